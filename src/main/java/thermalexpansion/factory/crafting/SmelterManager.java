/*
 * Keeps the Induction Smelter's recipes in static shared state: a map keyed by [first id, first
 * damage, second id, second damage] and a list in registration order. addRecipe stores each pair
 * under one key only. getRecipe still finds it with the inputs in either order, trying exact and
 * wildcard damages within each order. The overwrite setting and the loaders follow the
 * pulverizer's pattern.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.crafting.ISmelterManager;
import thermalexpansion.api.crafting.ISmelterRecipe;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Induction Smelter recipe registry. The key holds both inputs; lookups try either order.
 */
public class SmelterManager implements ISmelterManager {

    private static SmelterManager instance = new SmelterManager();

    private static boolean initialized = false;
    private static boolean allowOverwrite = false;

    private static Map recipeMap = new HashMap();
    private static List recipeList = new ArrayList();

    public static ISmelterManager getInstance() {

        return instance;
    }

    public static void allowOverwrite() {

        if (!initialized) {
            initialized = true;
            allowOverwrite = true;
        }
    }

    public static void denyOverwrite() {

        initialized = true;
        allowOverwrite = false;
    }

    /**
     * Order matters: getKey(a, b) and getKey(b, a) differ unless both stacks share id and damage.
     */
    static List getKey(ItemStack first, ItemStack second) {

        return Arrays.asList(first.itemID, first.getItemDamage(), second.itemID, second.getItemDamage());
    }

    public static MachineRecipe getRecipe(ItemStack first, ItemStack second) {

        // Every recipe needs both inputs, so a null input never matches.
        if (first == null || second == null) {
            return null;
        }
        MachineRecipe recipe = get(first, second);
        // The swapped order is tried only when the given order finds nothing.
        return recipe != null ? recipe : get(second, first);
    }

    // As the pulverizer's lookup: each input also matches a recipe registered with the wildcard damage.
    static MachineRecipe get(ItemStack first, ItemStack second) {

        int[] damage = { first.getItemDamage(), OreDictionary.WILDCARD_VALUE };
        MachineRecipe recipe = null;

        // i & 1 picks the first input's damage and i < 2 the second's, so the tries run
        // exact/exact, wildcard/exact, exact/wildcard, wildcard/wildcard, stopping at the first
        // hit; e.g. damages 3 and 7 try (3,7), (W,7), (3,W), (W,W).
        for (int i = 0; i < 4 && recipe == null; i++) {
            recipe = (MachineRecipe) recipeMap.get(Arrays.asList(first.itemID, damage[i & 1], second.itemID, i < 2 ? second.getItemDamage() : OreDictionary.WILDCARD_VALUE));
        }
        return recipe;
    }

    public static void loadDefaultRecipes() {

        ISmelterManager manager = getInstance();
        ItemStack sand = new ItemStack(Block.sand);

        // Two iron dusts and one nickel dust give three invar ingots; counts live in the stored
        // stacks, while the key holds only ids and damages.
        manager.addRecipe(160, MachineRecipe.sized(ThermalExpansion.dustIron, 2), ThermalExpansion.dustNickel, MachineRecipe.sized(ThermalExpansion.ingotInvar, 3), false);
        manager.addRecipe(160, new ItemStack(Item.ironIngot, 2), ThermalExpansion.ingotNickel, MachineRecipe.sized(ThermalExpansion.ingotInvar, 3), false);
        manager.addRecipe(160, ThermalExpansion.dustGold, ThermalExpansion.dustSilver, MachineRecipe.sized(ThermalExpansion.ingotElectrum, 2), false);
        manager.addRecipe(160, new ItemStack(Item.goldIngot), ThermalExpansion.ingotSilver, MachineRecipe.sized(ThermalExpansion.ingotElectrum, 2), false);
        manager.addRecipe(400, ThermalExpansion.dustObsidian, new ItemStack(Block.glass), new ItemStack(ThermalExpansionFactory.blockGlass), false);

        // Ore with sand gives two ingots, plus rich slag at chance 5.
        manager.addRecipe(320, new ItemStack(Block.ironOre), sand, new ItemStack(Item.ironIngot, 2), ThermalExpansion.slagRich, 5, false);
        manager.addRecipe(320, new ItemStack(Block.goldOre), sand, new ItemStack(Item.goldIngot, 2), ThermalExpansion.slagRich, 5, false);
    }

    /**
     * Every "oreX" with an "ingotX" smelts with sand into two ingots, sometimes with rich slag.
     */
    public static void loadOreDictionaryRecipes() {

        for (String name : OreDictionary.getOreNames()) {
            // Skips non-ore names and ores with no matching ingot; e.g. "oreTin" needs entries
            // under "ingotTin".
            if (!name.startsWith("ore") || OreDictionary.getOres("ingot" + name.substring(3)).isEmpty()) {
                continue;
            }
            // The first registered ingot, copied at size 2, serves every entry of this ore name.
            ItemStack ingot = MachineRecipe.sized(OreDictionary.getOres("ingot" + name.substring(3)).get(0), 2);

            for (ItemStack entry : OreDictionary.getOres(name)) {
                // Same energy and slag chance as the iron and gold defaults; since overwrite is
                // false, keys already taken keep their recipe.
                getInstance().addRecipe(320, MachineRecipe.sized(entry, 1), new ItemStack(Block.sand), ingot, ThermalExpansion.slagRich, 5, false);
            }
        }
    }

    /* ISmelterManager */
    @Override
    public boolean addRecipe(int energy, ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, boolean overwrite) {

        return addRecipe(energy, primaryInput, secondaryInput, primaryOutput, null, 0, overwrite);
    }

    @Override
    public boolean addRecipe(int energy, ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, boolean overwrite) {

        if (primaryInput == null || secondaryInput == null || primaryOutput == null || energy <= 0) {
            return false;
        }
        // A recipe already held in the other order keeps its key.
        List key = recipeMap.containsKey(getKey(secondaryInput, primaryInput)) ? getKey(secondaryInput, primaryInput) : getKey(primaryInput, secondaryInput);

        // When the pair is already stored in the other order, put sees that key as taken, so a
        // swapped duplicate is handled as an overwrite and is never stored twice.
        return MachineRecipe.put(recipeMap, recipeList, key, new MachineRecipe(primaryInput, secondaryInput, primaryOutput, secondaryOutput, null, secondaryChance, energy), overwrite,
                allowOverwrite, "Induction Smelter");
    }

    @Override
    public ISmelterRecipe[] getRecipeList() {

        return (ISmelterRecipe[]) recipeList.toArray(new ISmelterRecipe[0]);
    }

}
