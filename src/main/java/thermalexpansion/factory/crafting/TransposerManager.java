/*
 * Keeps the Liquid Transposer's recipes in two static registries, each a map for lookups and a
 * list for the recipe-list getters. Fill recipes are keyed by the input's id and damage plus the
 * liquid's itemID and itemMeta; extraction recipes by the input's id and damage. Both registries
 * go through MachineRecipe.put under one shared overwrite setting. Lookups here match exact damage
 * only, with no wildcard fallback. The static addFillRecipe links the two registries by also
 * adding the reverse extraction for a reversible container.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.crafting.ITransposerManager;
import thermalexpansion.api.crafting.ITransposerRecipe;
import thermalexpansion.core.PropsCore;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Liquid Transposer registry. Fill recipes are keyed by the input item and the liquid, extraction
 * recipes by the input item alone.
 */
public class TransposerManager implements ITransposerManager {

    private static TransposerManager instance = new TransposerManager();

    private static boolean initialized = false;
    private static boolean allowOverwrite = false;

    private static Map fillMap = new HashMap();
    private static Map extractionMap = new HashMap();
    private static List fillList = new ArrayList();
    private static List extractionList = new ArrayList();

    public static ITransposerManager getInstance() {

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
     * The liquid's amount is not in the key, so two fills of one item with different amounts of
     * the same liquid collide.
     */
    static List getFillKey(ItemStack input, LiquidStack liquid) {

        return Arrays.asList(input.itemID, input.getItemDamage(), liquid.itemID, liquid.itemMeta);
    }

    public static MachineRecipe getFillRecipe(ItemStack input, LiquidStack liquid) {

        if (input == null || liquid == null) {
            return null;
        }
        return (MachineRecipe) fillMap.get(getFillKey(input, liquid));
    }

    public static MachineRecipe getExtractionRecipe(ItemStack input) {

        if (input == null) {
            return null;
        }
        return (MachineRecipe) extractionMap.get(Arrays.asList(input.itemID, input.getItemDamage()));
    }

    public static void loadDefaultRecipes() {

        // Goes through addRecipe, so this bottle fill with 250 of water also gets its reverse
        // extraction.
        addRecipe(new ItemStack(Item.glassBottle), new ItemStack(Item.potion), new LiquidStack(PropsCore.WATER_ID, 250));
    }

    /**
     * A reversible container also gets the extraction recipe that gives the empty container back.
     */
    public static boolean addFillRecipe(int energy, LiquidContainerData data, boolean reversible) {

        // The fill goes first; if it is rejected or its key is taken, no extraction is added.
        if (!getInstance().addFillRecipe(energy, data.container, data.filled, data.stillLiquid, false)) {
            return false;
        }
        if (reversible) {
            // The extraction's result is not checked, so the return value reflects the fill alone;
            // the extraction stores chance 100.
            getInstance().addExtractionRecipe(energy, data.filled, data.container, data.stillLiquid, 100, false);
        }
        return true;
    }

    /**
     * A reversible fill at the energy of a non-bucket container.
     */
    public static boolean addRecipe(ItemStack input, ItemStack output, LiquidStack liquid) {

        // Energy 160; the data places output as the filled item and input as the container, so
        // both directions are registered.
        return addFillRecipe(160, new LiquidContainerData(liquid, output, input), true);
    }

    /* ITransposerManager */
    @Override
    public boolean addFillRecipe(int energy, ItemStack input, ItemStack output, LiquidStack liquid, boolean overwrite) {

        // Output is required for a fill, unlike for an extraction; a zero or negative liquid
        // amount is rejected.
        if (input == null || output == null || liquid == null || liquid.amount <= 0 || energy <= 0) {
            return false;
        }
        // Fill recipes always store chance 100.
        return MachineRecipe.put(fillMap, fillList, getFillKey(input, liquid), new MachineRecipe(input, null, output, null, liquid, 100, energy), overwrite, allowOverwrite,
                "Liquid Transposer");
    }

    @Override
    public boolean addExtractionRecipe(int energy, ItemStack input, ItemStack output, LiquidStack liquid, int chance, boolean overwrite) {

        // Output is not checked here and may be null; MachineRecipe.getOutput allows for that.
        if (input == null || liquid == null || liquid.amount <= 0 || energy <= 0) {
            return false;
        }
        return MachineRecipe.put(extractionMap, extractionList, Arrays.asList(input.itemID, input.getItemDamage()), new MachineRecipe(input, null, output, null, liquid, chance, energy),
                overwrite, allowOverwrite, "Liquid Transposer");
    }

    @Override
    public ITransposerRecipe[] getFillRecipeList() {

        return (ITransposerRecipe[]) fillList.toArray(new ITransposerRecipe[0]);
    }

    @Override
    public ITransposerRecipe[] getExtractionRecipeList() {

        return (ITransposerRecipe[]) extractionList.toArray(new ITransposerRecipe[0]);
    }

}
