/*
 * Keeps the sawmill's recipes in static shared state: a [item id, damage] map for getRecipe and a
 * list for getRecipeList. Both are filled through MachineRecipe.add, under the same first-setting
 * overwrite rule as the pulverizer. Unlike the pulverizer's, its defaults have no config flags.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.crafting.ISawmillManager;
import thermalexpansion.api.crafting.ISawmillRecipe;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Sawmill recipe registry, laid out as the pulverizer's.
 */
public class SawmillManager implements ISawmillManager {

    private static SawmillManager instance = new SawmillManager();

    private static boolean initialized = false;
    private static boolean allowOverwrite = false;

    private static Map recipeMap = new HashMap();
    private static List recipeList = new ArrayList();

    public static ISawmillManager getInstance() {

        return instance;
    }

    public static void allowOverwrite() {

        // Only the first overwrite setting counts; a later allow does nothing.
        if (!initialized) {
            initialized = true;
            allowOverwrite = true;
        }
    }

    public static void denyOverwrite() {

        initialized = true;
        allowOverwrite = false;
    }

    public static MachineRecipe getRecipe(ItemStack input) {

        return MachineRecipe.get(recipeMap, input);
    }

    public static void loadDefaultRecipes() {

        // Log damages 0 to 3 each give six planks of the same damage, plus sawdust at chance 100.
        for (int i = 0; i < 4; i++) {
            getInstance().addRecipe(80, new ItemStack(Block.wood, 1, i), new ItemStack(Block.planks, 6, i), ThermalExpansion.sawdust, 100, false);
        }
        getInstance().addRecipe(80, new ItemStack(Block.bookShelf), new ItemStack(Block.planks, 3), new ItemStack(Item.book, 3), 100, false);
        // With the wildcard damage, this one recipe covers every plank damage that has no exact
        // recipe.
        getInstance().addRecipe(40, new ItemStack(Block.planks, 1, OreDictionary.WILDCARD_VALUE), new ItemStack(Item.stick, 3), ThermalExpansion.sawdust, 25, false);
    }

    /**
     * Every "plankWood" entry without a recipe gives three sticks.
     */
    public static void loadOreDictionaryRecipes() {

        // Without overwriting, an entry whose [id, damage] key already holds a recipe keeps the
        // old one; the result is ignored.
        for (ItemStack entry : OreDictionary.getOres("plankWood")) {
            getInstance().addRecipe(40, MachineRecipe.sized(entry, 1), new ItemStack(Item.stick, 3), ThermalExpansion.sawdust, 25, false);
        }
    }

    /* ISawmillManager */
    @Override
    public boolean addRecipe(int energy, ItemStack input, ItemStack primaryOutput, boolean overwrite) {

        return addRecipe(energy, input, primaryOutput, null, 0, overwrite);
    }

    @Override
    public boolean addRecipe(int energy, ItemStack input, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, boolean overwrite) {

        return MachineRecipe.add(recipeMap, recipeList, energy, input, primaryOutput, secondaryOutput, secondaryChance, overwrite, allowOverwrite, "Sawmill");
    }

    @Override
    public ISawmillRecipe[] getRecipeList() {

        return (ISawmillRecipe[]) recipeList.toArray(new ISawmillRecipe[0]);
    }

}
