/*
 * Holds one recipe for any of the four machine kinds, and supplies the registration and lookup
 * steps that all four managers share. Each manager keeps a map from a key list to a recipe, used
 * for lookups, and a list in registration order, used by the recipe-list getters. put keeps the
 * two in step. Keys are Arrays.asList values, so keys built from equal ids and damages are equal
 * as HashMap keys. Fields a machine does not use are left null.
 */
package thermalexpansion.factory.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.api.crafting.IPulverizerRecipe;
import thermalexpansion.api.crafting.ISawmillRecipe;
import thermalexpansion.api.crafting.ISmelterRecipe;
import thermalexpansion.api.crafting.ITransposerRecipe;
import thermalexpansion.core.utils.Utils;

import net.minecraft.item.ItemStack;

/**
 * The recipe of the pulverizer, sawmill, smelter and transposer managers. Getters return copies.
 */
public class MachineRecipe implements IPulverizerRecipe, ISawmillRecipe, ISmelterRecipe, ITransposerRecipe {

    final ItemStack input;
    final ItemStack secondaryInput;
    final ItemStack output;
    final ItemStack secondaryOutput;
    final LiquidStack liquid;
    /**
     * Stored as given with no range check; the defaults in this package use 0 to 100, and the
     * short addRecipe overloads store 0.
     */
    final int chance;
    final int energy;

    MachineRecipe(ItemStack input, ItemStack secondaryInput, ItemStack output, ItemStack secondaryOutput, LiquidStack liquid, int chance, int energy) {

        this.input = input;
        this.secondaryInput = secondaryInput;
        this.output = output;
        this.secondaryOutput = secondaryOutput;
        this.liquid = liquid;
        this.chance = chance;
        this.energy = energy;
    }

    static ItemStack copy(ItemStack stack) {

        return stack == null ? null : stack.copy();
    }

    /**
     * Copies, then replaces the count, so the shared stack keeps its own size; e.g.
     * sized(dustIron, 2) gives two dusts and leaves dustIron as it was. stack must not be null.
     */
    static ItemStack sized(ItemStack stack, int size) {

        ItemStack ret = stack.copy();
        ret.stackSize = size;
        return ret;
    }

    /**
     * Adds the recipe under the key with the overwrite rules of every manager: an existing key
     * fails silently without the flag, and with it logs and fails unless overwriting is allowed,
     * when the old recipe leaves the list.
     */
    static boolean put(Map map, List list, Object key, MachineRecipe recipe, boolean overwrite, boolean allowOverwrite, String machine) {

        if (map.get(key) != null) {
            if (!overwrite) {
                return false;
            }
            if (!allowOverwrite) {
                Utils.coreLog.log(Level.WARNING, "A mod attempted to overwrite a " + machine + " recipe. To allow this, enable the functionality in your configuration file.");
                return false;
            }
            // The old recipe goes first so that the list holds only the new one once map.put
            // replaces the entry.
            list.remove(map.get(key));
            Utils.coreLog.log(Level.INFO, "A " + machine + " recipe is being overwritten - this has been enabled in your configuration file.");
        }
        map.put(key, recipe);
        list.add(recipe);

        return true;
    }

    /**
     * The pulverizer's and sawmill's lookup: a recipe registered with the wildcard damage matches
     * every damage of its item.
     */
    static MachineRecipe get(Map map, ItemStack input) {

        if (input == null) {
            return null;
        }
        // Exact damage is tried first, so a specific recipe beats a wildcard one for the same
        // item; e.g. damage 3 tries [id, 3], then [id, WILDCARD_VALUE].
        MachineRecipe recipe = (MachineRecipe) map.get(Arrays.asList(input.itemID, input.getItemDamage()));
        return recipe != null ? recipe : (MachineRecipe) map.get(Arrays.asList(input.itemID, OreDictionary.WILDCARD_VALUE));
    }

    static boolean add(Map map, List list, int energy, ItemStack input, ItemStack output, ItemStack secondaryOutput, int chance, boolean overwrite, boolean allowOverwrite, String machine) {

        if (input == null || output == null || energy <= 0) {
            return false;
        }
        // The key uses the input's damage as given, so an input registered with WILDCARD_VALUE
        // becomes the fallback that get finds.
        return put(map, list, Arrays.asList(input.itemID, input.getItemDamage()), new MachineRecipe(input, null, output, secondaryOutput, null, chance, energy), overwrite, allowOverwrite, machine);
    }

    @Override
    public ItemStack getInput() {

        return input.copy();
    }

    @Override
    public ItemStack getPrimaryInput() {

        return input.copy();
    }

    @Override
    public ItemStack getSecondaryInput() {

        return secondaryInput.copy();
    }

    @Override
    public ItemStack getOutput() {

        // copy, because a transposer extraction recipe may hold a null output.
        return copy(output);
    }

    @Override
    public ItemStack getPrimaryOutput() {

        return output.copy();
    }

    @Override
    public ItemStack getSecondaryOutput() {

        return copy(secondaryOutput);
    }

    @Override
    public LiquidStack getLiquid() {

        return liquid.copy();
    }

    @Override
    public int getChance() {

        // getChance and getSecondaryOutputChance return the same field, so one value serves every
        // interface.
        return chance;
    }

    @Override
    public int getSecondaryOutputChance() {

        return chance;
    }

    @Override
    public int getEnergy() {

        return energy;
    }

}
