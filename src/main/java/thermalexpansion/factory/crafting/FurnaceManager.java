/*
 * Keeps the powered furnace recipes, each mapping an input item to an output item at an energy
 * cost. They are stored in a static map keyed by item id and damage, plus a list in insertion
 * order, and the overwrite policy works as in the crucible manager. getOutput falls back to the
 * vanilla FurnaceRecipes smelting result when no recipe here matches, but getProcessEnergy returns
 * 0 for such inputs, so callers must handle vanilla-only items separately. For recipes here, both
 * lookups also require the supplied stack to hold at least the recipe's input stack size.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import thermalexpansion.api.crafting.IFurnaceManager;
import thermalexpansion.api.crafting.IFurnaceRecipe;
import thermalexpansion.core.utils.Utils;

import net.minecraft.block.Block;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceManager implements IFurnaceManager {

    public class FurnaceRecipe implements IFurnaceRecipe {

        final ItemStack input;
        final ItemStack output;
        final int energy;

        FurnaceRecipe(ItemStack input, ItemStack output, int energy) {

            this.input = input;
            this.output = output;
            this.energy = energy;
        }

        @Override
        public ItemStack getInput() {

            return input.copy();
        }

        @Override
        public ItemStack getOutput() {

            return output.copy();
        }

        @Override
        public int getEnergy() {

            return energy;
        }

    }

    private static FurnaceManager instance = new FurnaceManager();

    private static boolean initialized = false;
    private static boolean allowOverwrite = false;

    /**
     * Keyed by Arrays.asList(itemID, damage), which compares by element, so stack size and NBT do
     * not take part in matching.
     */
    private static Map recipeMap = new HashMap();
    private static List recipeList = new ArrayList();

    public static IFurnaceManager getInstance() {

        return instance;
    }

    public static void allowOverwrite() {

        // Only the first policy call can enable overwriting; denyOverwrite disables it at any
        // time.
        if (!initialized) {
            initialized = true;
            allowOverwrite = true;
        }
    }

    public static void denyOverwrite() {

        initialized = true;
        allowOverwrite = false;
    }

    public static ItemStack getOutput(ItemStack input) {

        if (input == null) {
            return null;
        }

        FurnaceRecipe recipe = (FurnaceRecipe) recipeMap.get(Arrays.asList(input.itemID, input.getItemDamage()));

        if (recipe == null) {
            // The vanilla fallback ignores stack size and returns a copy so the vanilla result is
            // not shared.
            ItemStack ret = FurnaceRecipes.getSmelting().getSmeltingResult(input);
            if (ret == null) {
                return null;
            }
            return ret.copy();
        }

        ItemStack ret = null;
        // A stack smaller than the recipe input yields null rather than falling back to vanilla.
        // The default recipes use size-1 inputs, so any non-empty stack qualifies for them.
        if (recipe.input.stackSize <= input.stackSize) {
            ret = recipe.getOutput();
        }
        return ret;
    }

    public static int getProcessEnergy(ItemStack input) {

        if (input == null) {
            return 0;
        }

        FurnaceRecipe recipe = (FurnaceRecipe) recipeMap.get(Arrays.asList(input.itemID, input.getItemDamage()));

        if (recipe == null) {
            // No recipe here means 0, even when vanilla smelting would accept the item.
            return 0;
        }

        int ret = 0;
        if (recipe.input.stackSize <= input.stackSize) {
            ret = recipe.getEnergy();
        }
        return ret;
    }

    public static void loadDefaultRecipes() {

        // Cactus costs 80 energy and the cooked foods 40 each. None overwrite an existing entry.
        getInstance().addRecipe(80, new ItemStack(Block.cactus), new ItemStack(Item.dyePowder, 1, 2), false);
        getInstance().addRecipe(40, new ItemStack(Item.porkRaw), new ItemStack(Item.porkCooked), false);
        getInstance().addRecipe(40, new ItemStack(Item.fishRaw), new ItemStack(Item.fishCooked), false);
        getInstance().addRecipe(40, new ItemStack(Item.beefRaw), new ItemStack(Item.beefCooked), false);
        getInstance().addRecipe(40, new ItemStack(Item.chickenRaw), new ItemStack(Item.chickenCooked), false);
        getInstance().addRecipe(40, new ItemStack(Item.potato), new ItemStack(Item.bakedPotato), false);
    }

    /* IFurnaceManager */
    @Override
    public boolean addRecipe(int energy, ItemStack input, ItemStack output, boolean overwrite) {

        // Unlike the crucible manager, there is no output amount check here.
        if (input == null || output == null || energy <= 0) {
            return false;
        }

        if (recipeMap.get(Arrays.asList(input.itemID, input.getItemDamage())) != null) {
            if (overwrite) {
                if (allowOverwrite) {
                    // Removes the old recipe object from the list, and the put below replaces it
                    // in the map.
                    recipeList.remove(recipeMap.get(Arrays.asList(input.itemID, input.getItemDamage())));
                    Utils.coreLog.log(Level.INFO, "A Powered Furnace recipe is being overwritten - this has been enabled in your configuration file.");
                } else {
                    Utils.coreLog.log(Level.WARNING, "A mod attempted to overwrite a Powered Furnace recipe. To allow this, enable the functionality in your configuration file.");
                    return false;
                }
            } else {
                return false;
            }
        }
        FurnaceRecipe recipe = new FurnaceRecipe(input, output, energy);
        recipeMap.put(Arrays.asList(input.itemID, input.getItemDamage()), recipe);
        recipeList.add(recipe);

        return true;
    }

    @Override
    public IFurnaceRecipe[] getRecipeList() {

        // Returns recipes in insertion order, with an overwritten recipe moved to the end.
        return (IFurnaceRecipe[]) recipeList.toArray(new FurnaceRecipe[0]);
    }

    /* INTERNAL */
    public static Map getRecipeMap() {

        // Returns the live static map, so changes made through it alter lookups but leave
        // recipeList untouched.
        return recipeMap;
    }

    @Override
    @Deprecated
    public boolean addRecipe(int energy, ItemStack input, ItemStack output) {

        // Never overwrites an existing recipe.
        return addRecipe(energy, input, output, false);
    }

}
