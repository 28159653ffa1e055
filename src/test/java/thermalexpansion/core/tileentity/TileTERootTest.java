package thermalexpansion.core.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

class TileTERootTest {

	@Test
	void redstoneControlRules() {

		World world = new World();
		TileTERoot tile = new TileTERoot();
		world.setBlockTileEntity(0, 64, 0, tile);

		// Default: redstone ignored, runs with or without a signal.
		assertTrue(tile.redstoneControlOrDisable());
		world.setBlockAndMetadata(1, 64, 0, Block.lever.blockID, 8);
		assertTrue(tile.redstoneControlOrDisable());

		tile.setRedstoneDisable(false);
		tile.setRedstoneState(true);
		assertTrue(tile.redstoneControlOrDisable());
		tile.setRedstoneState(false);
		assertFalse(tile.redstoneControlOrDisable());

		world.setBlockAndMetadata(1, 64, 0, Block.lever.blockID, 0);
		assertTrue(tile.redstoneControlOrDisable());
		tile.setRedstoneState(true);
		assertFalse(tile.redstoneControlOrDisable());
	}

	@Test
	void inventoryAndRedstoneSurviveNBT() {

		TileInventory tile = new TileInventory();
		tile.inventory = new ItemStack[3];
		tile.inventory[2] = new ItemStack(Block.cobblestone, 5);
		tile.setRedstoneDisable(false);
		tile.setRedstoneState(true);

		NBTTagCompound tag = new NBTTagCompound();
		tile.writeToNBT(tag);

		TileInventory copy = new TileInventory();
		copy.inventory = new ItemStack[3];
		copy.readFromNBT(tag);

		assertNull(copy.inventory[0]);
		assertEquals(Block.cobblestone.blockID, copy.inventory[2].itemID);
		assertEquals(5, copy.inventory[2].stackSize);
		assertFalse(copy.getRedstoneDisable());
		assertTrue(copy.getRedstoneState());
	}

}
