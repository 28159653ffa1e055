/*
 * Keeps the pulverizer's recipes in static state shared by every caller: a map keyed by [item id,
 * damage] for getRecipe and a list for getRecipeList, both filled through MachineRecipe.add. The
 * config flags and the overwrite setting are read only when a recipe is added, so they must be set
 * before either loader runs. Neither loader overwrites, so where both give the same key, the one
 * that runs first keeps it.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.crafting.IPulverizerManager;
import thermalexpansion.api.crafting.IPulverizerRecipe;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Pulverizer recipe registry, static and keyed by item id and damage like the crucible's.
 */
public class PulverizerManager implements IPulverizerManager {

    /**
     * All the data is static, so this instance only routes interface calls to the shared map and
     * list.
     */
    private static PulverizerManager instance = new PulverizerManager();

    /**
     * Once either overwrite method has run, allowOverwrite() no longer changes the setting.
     */
    private static boolean initialized = false;
    private static boolean allowOverwrite = false;

    private static Map recipeMap = new HashMap();
    private static List recipeList = new ArrayList();

    /* Set from the config in preInit, before the defaults load. */
    public static boolean recipeIngotsToDusts = true;
    public static boolean recipeSandstone = true;
    public static boolean recipeNetherrack = true;
    public static boolean recipeWool = false;
    public static boolean recipeReed = true;
    public static boolean recipeBone = true;
    public static boolean recipeBlazeRod = true;

    public static IPulverizerManager getInstance() {

        return instance;
    }

    /**
     * Takes effect only as the first setting: after any earlier call of either method it does
     * nothing, so a later allow never undoes a denial.
     */
    public static void allowOverwrite() {

        if (!initialized) {
            initialized = true;
            allowOverwrite = true;
        }
    }

    /**
     * Always applies, even after allowOverwrite, so the last deny wins.
     */
    public static void denyOverwrite() {

        initialized = true;
        allowOverwrite = false;
    }

    public static MachineRecipe getRecipe(ItemStack input) {

        return MachineRecipe.get(recipeMap, input);
    }

    public static void loadDefaultRecipes() {

        IPulverizerManager manager = getInstance();

        manager.addRecipe(80, new ItemStack(Block.cobblestone), new ItemStack(Block.sand), false);
        manager.addRecipe(80, new ItemStack(Block.gravel), new ItemStack(Item.flint), false);
        // sized copies the shared dust stack, so the count of 4 leaves
        // ThermalExpansion.dustObsidian itself unchanged.
        manager.addRecipe(160, new ItemStack(Block.obsidian), MachineRecipe.sized(ThermalExpansion.dustObsidian, 4), false);
        manager.addRecipe(160, new ItemStack(Block.ironOre), MachineRecipe.sized(ThermalExpansion.dustIron, 2), ThermalExpansion.dustNickel, 10, false);
        manager.addRecipe(160, new ItemStack(Block.goldOre), MachineRecipe.sized(ThermalExpansion.dustGold, 2), false);

        if (recipeIngotsToDusts) {
            manager.addRecipe(80, new ItemStack(Item.ironIngot), ThermalExpansion.dustIron, false);
            manager.addRecipe(80, new ItemStack(Item.goldIngot), ThermalExpansion.dustGold, false);
        }
        if (recipeSandstone) {
            manager.addRecipe(80, new ItemStack(Block.sandStone), new ItemStack(Block.sand, 2), false);
        }
        if (recipeNetherrack) {
            manager.addRecipe(80, new ItemStack(Block.netherrack), new ItemStack(Block.gravel), ThermalExpansion.crystalSulfur, 10, false);
        }
        if (recipeWool) {
            // The wildcard damage makes this single recipe match wool of every damage through
            // MachineRecipe.get.
            manager.addRecipe(80, new ItemStack(Block.cloth, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Item.silk, 4), false);
        }
        if (recipeReed) {
            manager.addRecipe(40, new ItemStack(Item.reed), new ItemStack(Item.sugar, 2), false);
        }
        if (recipeBone) {
            manager.addRecipe(40, new ItemStack(Item.bone), new ItemStack(Item.dyePowder, 6, 15), false);
        }
        if (recipeBlazeRod) {
            manager.addRecipe(80, new ItemStack(Item.blazeRod), new ItemStack(Item.blazePowder, 4), false);
        }
    }

    /**
     * Every "oreX" with a "dustX" gives two dusts; with recipeIngotsToDusts every "ingotX" gives
     * one. Existing recipes are kept.
     */
    public static void loadOreDictionaryRecipes() {

        // For "oreCopper" the suffix from index 3 gives "dustCopper"; for "ingotCopper" the suffix
        // from index 5 gives the same. Ores cost 160 and give 2 dusts; ingots cost 80 and give 1.
        for (String name : OreDictionary.getOreNames()) {
            boolean ore = name.startsWith("ore");

            // Skips names with neither prefix, and skips ingot names too while recipeIngotsToDusts
            // is off.
            if (!ore && !(name.startsWith("ingot") && recipeIngotsToDusts)) {
                continue;
            }
            String dustName = "dust" + name.substring(ore ? 3 : 5);

            if (OreDictionary.getOres(dustName).isEmpty()) {
                continue;
            }
            // Only the first dust registered under the name is used, copied so that the ore
            // dictionary's stack keeps its count.
            ItemStack dust = MachineRecipe.sized(OreDictionary.getOres(dustName).get(0), ore ? 2 : 1);

            for (ItemStack entry : OreDictionary.getOres(name)) {
                // Each entry is resized to 1 but keeps its damage, so an entry registered with the
                // wildcard damage matches every damage of its item; add's result is ignored.
                getInstance().addRecipe(ore ? 160 : 80, MachineRecipe.sized(entry, 1), dust, false);
            }
        }
    }

    /* IPulverizerManager */
    @Override
    public boolean addRecipe(int energy, ItemStack input, ItemStack primaryOutput, boolean overwrite) {

        return addRecipe(energy, input, primaryOutput, null, 0, overwrite);
    }

    @Override
    public boolean addRecipe(int energy, ItemStack input, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, boolean overwrite) {

        return MachineRecipe.add(recipeMap, recipeList, energy, input, primaryOutput, secondaryOutput, secondaryChance, overwrite, allowOverwrite, "Pulverizer");
    }

    @Override
    public IPulverizerRecipe[] getRecipeList() {

        // A new array in registration order; recipes replaced by an overwrite are no longer in it.
        return (IPulverizerRecipe[]) recipeList.toArray(new IPulverizerRecipe[0]);
    }

}
