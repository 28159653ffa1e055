/*
 * Keeps the crucible recipes, each turning an input item into a liquid at an energy cost, in
 * static state shared through the single instance. Recipes are keyed in recipeMap by item id and
 * damage, and recipeList keeps them in insertion order for getRecipeList. The overwrite policy is
 * fixed by whichever of allowOverwrite or denyOverwrite runs first, though a later denyOverwrite
 * still turns it off. addRecipe checks its arguments, then either rejects a duplicate key or
 * replaces the old recipe, depending on the caller's flag and that policy. Stack size is not part
 * of the key, so lookups match any quantity of the same item and damage.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.crafting.ICrucibleManager;
import thermalexpansion.api.crafting.ICrucibleRecipe;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.Utils;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CrucibleManager implements ICrucibleManager {

    public class CrucibleRecipe implements ICrucibleRecipe {

        final ItemStack input;
        final LiquidStack output;
        final int energy;

        CrucibleRecipe(ItemStack input, LiquidStack output, int energy) {

            this.input = input;
            this.output = output;
            this.energy = energy;
        }

        @Override
        public ItemStack getInput() {

            // Both getters return copies, so callers cannot alter the stacks stored in the recipe.
            return input.copy();
        }

        @Override
        public LiquidStack getOutput() {

            return output.copy();
        }

        @Override
        public int getEnergy() {

            return energy;
        }

    }

    private static CrucibleManager instance = new CrucibleManager();

    private static boolean initialized = false;
    private static boolean allowOverwrite = false;

    /**
     * Keys are Arrays.asList(itemID, damage) lists, which compare by element, so a freshly built
     * list with the same id and damage finds the stored entry.
     */
    private static Map recipeMap = new HashMap();
    private static List recipeList = new ArrayList();

    public static ICrucibleManager getInstance() {

        return instance;
    }

    /**
     * Has effect only while no policy has been set, so calling it after denyOverwrite leaves
     * overwriting off.
     */
    public static void allowOverwrite() {

        if (!initialized) {
            initialized = true;
            allowOverwrite = true;
        }
    }

    public static void denyOverwrite() {

        // Always applies, even after allowOverwrite has run.
        initialized = true;
        allowOverwrite = false;
    }

    public static CrucibleRecipe getRecipe(ItemStack input) {

        if (input == null) {
            return null;
        }

        return (CrucibleRecipe) recipeMap.get(Arrays.asList(input.itemID, input.getItemDamage()));
    }

    public static boolean recipeExists(ItemStack input) {

        if (input == null) {
            // A null input reports true, unlike getRecipe, which returns null for it.
            return true;
        }

        return recipeMap.get(Arrays.asList(input.itemID, input.getItemDamage())) != null;
    }

    public static void loadDefaultRecipes() {

        // The cost is 6/5 of lavaMJ in integer arithmetic, multiplied before dividing, and capped
        // at 36000. For example, lavaMJ 20000 gives 24000, while 40000 gives 48000, which is
        // capped to 36000.
        int defaultCost = PropsCore.lavaMJ * 6 / 5;
        if (defaultCost > 36000) {
            defaultCost = 36000;
        }
        getInstance().addRecipe(defaultCost, new ItemStack(Block.cobblestone), new LiquidStack(PropsCore.LAVA_ID, 1000), false);
        getInstance().addRecipe(defaultCost, new ItemStack(Block.stone), new LiquidStack(PropsCore.LAVA_ID, 1000), false);
        getInstance().addRecipe(defaultCost, new ItemStack(Block.obsidian), new LiquidStack(PropsCore.LAVA_ID, 1000), false);
        getInstance().addRecipe(60, new ItemStack(Item.snowball, 4), new LiquidStack(PropsCore.WATER_ID, 500), false);
        getInstance().addRecipe(60, new ItemStack(Block.blockSnow), new LiquidStack(PropsCore.WATER_ID, 500), false);
        getInstance().addRecipe(120, new ItemStack(Block.ice), new LiquidStack(PropsCore.WATER_ID, 1000), false);
        getInstance().addRecipe(1200, new ItemStack(Item.redstone), new LiquidStack(ThermalExpansion.itemLiquid.itemID, 25, 0), false);
        getInstance().addRecipe(2400, new ItemStack(Item.enderPearl), new LiquidStack(ThermalExpansion.itemLiquid.itemID, 250, 64), false);
    }

    /* ICrucibleManager */
    @Override
    public boolean addRecipe(int energy, ItemStack input, LiquidStack output, boolean overwrite) {

        // Rejects a null input or output, a non-positive liquid amount, and a non-positive energy
        // cost.
        if (input == null || output == null || output.amount <= 0 || energy <= 0) {
            return false;
        }

        // For an existing key, a false overwrite flag or a disallowed overwrite returns false and
        // the old recipe stays. An allowed overwrite drops the old recipe from the list here, and
        // the put below replaces it in the map.
        if (recipeExists(input)) {
            if (overwrite) {
                if (allowOverwrite) {
                    recipeList.remove(getRecipe(input));
                    Utils.coreLog.log(Level.INFO, "A Magma Crucible recipe is being overwritten - this has been enabled in your configuration file.");
                } else {
                    Utils.coreLog.log(Level.WARNING, "A mod attempted to overwrite a Magma Crucible recipe. To allow this, enable the functionality in your configuration file.");
                    return false;
                }
            } else {
                return false;
            }
        }
        // Stores the caller's stacks by reference; copies are made only on the way out.
        CrucibleRecipe recipe = new CrucibleRecipe(input, output, energy);
        recipeMap.put(Arrays.asList(input.itemID, input.getItemDamage()), recipe);
        recipeList.add(recipe);

        return true;
    }

    @Override
    public ICrucibleRecipe[] getRecipeList() {

        // Returns the recipes in insertion order, with an overwritten recipe moved to the end.
        return (ICrucibleRecipe[]) recipeList.toArray(new CrucibleRecipe[0]);
    }

    @Override
    @Deprecated
    public boolean addRecipe(int energy, ItemStack input, LiquidStack output) {

        // Never overwrites an existing recipe.
        return addRecipe(energy, input, output, false);
    }

}
