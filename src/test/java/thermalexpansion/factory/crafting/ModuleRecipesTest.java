/*
 * Registers vanilla item stacks under IC2 and Forestry API names, and a water capsule as a liquid
 * container, before loading the mods with IC2 and Forestry named. It then checks the transposer
 * and sawmill recipes that loading built from them. Everything is registered first, because the
 * asserts look for these exact stack objects in the recipes.
 */
package thermalexpansion.factory.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.jupiter.api.Test;

import thermalexpansion.core.PropsCore;

class ModuleRecipesTest {

	@Test
	void ic2CellsAndForestryLogsAndCapsulesGetRecipesWhenThoseModsArePresent() {

		// Distinct vanilla items fill the other mods' registries, so assertSame can tell which
		// registered stack a recipe used.
		ItemStack cell = new ItemStack(Item.bone), lavaCell = new ItemStack(Item.book), capsule = new ItemStack(Item.flint);
		ItemStack waterCapsule = new ItemStack(Item.blazePowder), beeswax = new ItemStack(Item.sugar);
		ic2.api.Items.items.put("cell", cell);
		ic2.api.Items.items.put("lavaCell", lavaCell);
		forestry.api.core.BlockInterface.blocks.put("log2", new ItemStack(Block.stone));
		forestry.api.core.BlockInterface.blocks.put("planks", new ItemStack(Block.planks));
		forestry.api.core.ItemInterface.items.put("waxCapsule", capsule);
		forestry.api.core.ItemInterface.items.put("beeswax", beeswax);
		LiquidContainerRegistry.registerLiquid(new LiquidContainerData(new LiquidStack(PropsCore.WATER_ID, 1000), waterCapsule, capsule));

		Loader.loadMods(Side.SERVER, "IC2", "Forestry");

		// An empty cell fills with lava into the registered lava cell, and extracting the lava
		// cell gives back the empty cell.
		assertSame(lavaCell, TransposerManager.getFillRecipe(cell, new LiquidStack(PropsCore.LAVA_ID, 1)).output);
		assertSame(cell, TransposerManager.getExtractionRecipe(lavaCell).output);
		// Water has no fill recipe for the IC2 cell.
		assertNull(TransposerManager.getFillRecipe(cell, new LiquidStack(PropsCore.WATER_ID, 1)));

		// The wax capsule fills with water for 80 energy. Extracting the water capsule gives
		// beeswax at chance 20.
		assertEquals(80, TransposerManager.getFillRecipe(capsule, new LiquidStack(PropsCore.WATER_ID, 1)).getEnergy());
		assertSame(beeswax, TransposerManager.getExtractionRecipe(waterCapsule).output);
		assertEquals(20, TransposerManager.getExtractionRecipe(waterCapsule).getChance());

		// The log registered as log2, at damage 2, saws into 6 planks at damage 6. toString
		// compares count, item and damage.
		assertEquals(new ItemStack(Block.planks, 6, 6).toString(), SawmillManager.getRecipe(new ItemStack(Block.stone, 1, 2)).getPrimaryOutput().toString());
	}

}
