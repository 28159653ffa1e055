/*
 * These tests check the energy tile entities against their rules directly, mostly without player
 * actions, in one server world that is built once. The engine's power falls as its store fills. An
 * engine shuts down and a wrench restarts it. A cell keeps its per-tick limits and obeys redstone.
 * The charging bench handles shift-clicks, steam fuel has set values, and engine, cell and
 * restrictor state survives NBT. Receptor is a BuildCraft power receptor that asks for exactly the
 * free space in its store, so the tests can read how much an engine or cell delivered.
 */
package thermalexpansion.energy.tileentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.PropsCore;
import thermalexpansion.energy.gui.ContainerChargingBench;

class EnergyRulesTest {

	static World world;

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.CLIENT);
		world = new World();
	}

	// Another mod's machine: takes MJ until its store is full.
	static class Receptor extends TileEntity implements IPowerReceptor {
		/**
		 * An empty anonymous subclass, so the stored energy and limits come entirely from
		 * PowerProvider's own code.
		 */
		PowerProvider provider = new PowerProvider() {
		};

		/**
		 * Ignores the argument, so the provider configured in receptor() is the one always
		 * returned.
		 */
		public void setPowerProvider(IPowerProvider p) {
		}

		public IPowerProvider getPowerProvider() {

			return provider;
		}

		public void doWork() {
		}

		public int powerRequest() {

			// Asks for the free space, cut down to an int; a store of 1000 holding 30 asks for
			// 970.
			return (int) (provider.getMaxEnergyStored() - provider.getEnergyStored());
		}
	}

	static Receptor receptor(int x, int y, int max) {

		Receptor receptor = new Receptor();
		// max is passed in two places; the tests rely on the receptor never holding more than max.
		receptor.provider.configure(0, 0, max, 0, max);
		world.setBlockTileEntity(x, y, 0, receptor);
		return receptor;
	}

	static TileEntity placeBlock(Block block, int y) {

		// Metadata 0 picks the block's first tile type: the steam engine for the engine block and
		// the cell for the storage block, as the casts below expect.
		world.setBlockAndMetadataWithNotify(0, y, 0, block.blockID, 0);
		return world.getBlockTileEntity(0, y, 0);
	}

	@Test
	void enginePowerFallsAsItsStoreFills() {

		TileEngineSteam engine = new TileEngineSteam();
		engine.isActive = true;
		// Pairs of stored energy and expected power: empty gives 4, 2400 gives 2.5 and 4000 gives
		// 1.
		float[][] cases = { { 0, 4 }, { 2400, 2.5F }, { 4000, 1 } };
		for (float[] c : cases) {
			engine.myProvider.setEnergyStored(c[0]);
			assertEquals(c[1], engine.getPower());
		}
		// A shut-down engine gives 0 power whatever it has stored.
		engine.isShutdown = true;
		assertEquals(0, engine.getPower());
	}

	@Test
	void engineFillsItsReceptorThenShutsDownAndTheWrenchRepairsIt() {

		Receptor receptor = receptor(0, 60, 1000);
		TileEngineSteam engine = (TileEngineSteam) placeBlock(ThermalExpansionEnergy.blockEngine, 61);
		// 4000 mB of water and two coal. The loop stops once the engine shuts down, or after 5000
		// ticks.
		engine.fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.WATER_ID, 4000), true);
		engine.setInventorySlotContents(0, new ItemStack(Item.coal, 2));
		for (int i = 0; i < 5000 && !engine.isShutdown; i++) {
			world.updateEntities();
		}
		assertEquals(1000, receptor.provider.getEnergyStored(), 0.01);
		assertTrue(engine.isShutdown);
		// The receptor is full at 1000, the engine keeps 4800 * 0.8 - 1 = 3839, and no fuel is
		// left burning.
		assertEquals(4800 * 0.8F - 1, engine.getEnergy(), 0.01);
		assertEquals(0, engine.fuelMJ);

		EntityPlayerMP player = new EntityPlayerMP(world, "p");
		player.inventory.setInventorySlotContents(0, ThermalExpansion.wrench.copy());
		// Clicking the engine with a wrench clears the shutdown.
		ThermalExpansionEnergy.blockEngine.onBlockActivated(world, 0, 61, 0, player, 1, 0, 0, 0);
		assertFalse(engine.isShutdown);
	}

	@Test
	void cellReceivesAndSendsAtItsLimitsUnderRedstoneControl() {

		TileEnergyCell cell = (TileEnergyCell) placeBlock(ThermalExpansionEnergy.blockEnergyStorage, 70);
		// Two offers of 500 in the same tick together add only 100. After one update, the next
		// offer adds another 100, for 200.
		cell.getPowerProvider().receiveEnergy(500, ForgeDirection.UP);
		cell.getPowerProvider().receiveEnergy(500, ForgeDirection.UP);
		assertEquals(100, cell.getEnergy());
		world.updateEntities();
		cell.getPowerProvider().receiveEnergy(500, ForgeDirection.UP);
		assertEquals(200, cell.getEnergy());

		Receptor receptor = receptor(1, 70, 10000);
		// With a send limit of 30 and redstone control switched off, one update moves exactly 30.
		cell.energySend = 30;
		cell.setRedstoneDisable(false);
		world.updateEntities();
		assertEquals(30, receptor.provider.getEnergyStored());
		// Once a lit torch stands on the cell, the next update sends nothing more.
		world.setBlock(0, 71, 0, Block.torchRedstoneActive.blockID);
		world.updateEntities();
		assertEquals(30, receptor.provider.getEnergyStored());
	}

	@Test
	void benchShiftClickCountsOnlyTheSlotsItShows() {

		TileChargingBench bench = new TileChargingBench();
		world.setBlockTileEntity(0, 80, 0, bench);
		EntityPlayerMP player = new EntityPlayerMP(world, "b");
		player.inventory.setInventorySlotContents(20, new ItemStack(Item.redstone, 4));
		// Shift-clicking container slot 14 must move the four redstone from player slot 20 into
		// player slot 0.
		new ContainerChargingBench(player.inventory, bench).transferStackInSlot(player, 14);
		assertEquals(4, player.inventory.getStackInSlot(0).stackSize);
	}

	@Test
	void steamFuelValues() {

		// The extra handler gives a diamond 200 burn time, which comes out as 300 steam energy.
		// Redstone gets 0 from every source and is no fuel.
		GameRegistry.registerFuelHandler(fuel -> fuel.itemID == Item.diamond.itemID ? 200 : 0);
		// Coal at damage 0 gives 4800 and damage 1 gives 3200, even though both are one item id.
		assertEquals(4800, TileEngineSteam.getItemEnergyValue(new ItemStack(Item.coal, 1, 0)));
		assertEquals(3200, TileEngineSteam.getItemEnergyValue(new ItemStack(Item.coal, 1, 1)));
		assertEquals(450, TileEngineSteam.getItemEnergyValue(new ItemStack(Block.planks)));
		assertEquals(150, TileEngineSteam.getItemEnergyValue(new ItemStack(Item.stick)));
		assertEquals(150, TileEngineSteam.getItemEnergyValue(new ItemStack(Block.sapling)));
		assertEquals(300, TileEngineSteam.getItemEnergyValue(new ItemStack(Item.diamond)));
		assertEquals(0, TileEngineSteam.getItemEnergyValue(new ItemStack(Item.redstone)));
	}

	@Test
	void engineCellAndRestrictorKeepTheirStateInNBT() {

		TileEngineSteam engine = new TileEngineSteam();
		engine.setFacing(3);
		engine.fuelMJ = 1234;
		engine.isShutdown = true;
		engine.myProvider.setEnergyStored(500);
		engine.fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.WATER_ID, 700), true);
		NBTTagCompound tag = new NBTTagCompound();
		engine.writeToNBT(tag);
		TileEngineSteam read = new TileEngineSteam();
		read.readFromNBT(tag);
		assertEquals(3, read.getFacing());
		assertEquals(1234, read.fuelMJ);
		assertTrue(read.isShutdown);
		assertEquals(500, read.getEnergy());
		// getScaledLiquid scaled to 4000 reads back the 700 mB of water that was put in.
		assertEquals(700, read.getScaledLiquid(PropsCore.WATER_ID, 4000));

		TileEnergyCell cell = new TileEnergyCell();
		cell.setEnergyStored(4321);
		cell.energySend = 7;
		cell.energyReceive = 9;
		tag = new NBTTagCompound();
		cell.writeToNBT(tag);
		TileEnergyCell readCell = new TileEnergyCell();
		readCell.readFromNBT(tag);
		assertEquals(4321, readCell.getEnergy());
		assertEquals(7, readCell.energySend);
		assertEquals(9, readCell.energyReceive);

		TileEnergyRestrictor restrictor = new TileEnergyRestrictor();
		restrictor.energySend[4] = 11;
		tag = new NBTTagCompound();
		restrictor.writeToNBT(tag);
		TileEnergyRestrictor readRestrictor = new TileEnergyRestrictor();
		readRestrictor.readFromNBT(tag);
		// The restrictor keeps its per-side send limits, here side 4.
		assertEquals(11, readRestrictor.energySend[4]);
	}
}
