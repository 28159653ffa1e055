/*
 * Checks the rules of energy conduit grids and energy teleporters in one server world that is
 * built once for all tests. The helpers place a block by using its item on the top of the block
 * below, so each tile lands at the requested coordinates. Each test uses its own y or z range and
 * its own frequency (5, 7 or 8), so tests sharing the world do not touch. Grids are checked for
 * joining, splitting and sharing energy, loss and small input. Teleporters are checked for linking
 * by frequency, owner, access and mode, and for round-robin delivery.
 */
package thermalexpansion.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;

class TransportRulesTest {

	static World world;
	static EntityPlayerMP alice;
	static EntityPlayerMP bob;

	@BeforeAll
	static void load() {

		Loader.loadMods(Side.SERVER);
		world = new World();
		alice = new EntityPlayerMP(world, "alice");
		bob = new EntityPlayerMP(world, "bob");
		Minecraft.getMinecraft().thePlayer = alice;
	}

	static Object place(EntityPlayerMP player, ItemStack stack, int x, int y, int z) {

		((ItemBlock) stack.getItem()).onItemUse(stack.copy(), player, world, x, y - 1, z, 1, 0.5F, 0.5F, 0.5F);
		// The tile is read back at y itself, one above the block the item was used on.
		return world.getBlockTileEntity(x, y, z);
	}

	static TileEnergyCell cell(int x, int y, int z) {

		TileEnergyCell cell = (TileEnergyCell) place(alice, ThermalExpansionEnergy.energyStorage, x, y, z);
		// Setting energySend to 0 stops the cell pushing energy out, so its stored energy only
		// rises and can be compared exactly.
		cell.energySend = 0;
		return cell;
	}

	static TileTeleportEnergy teleport(EntityPlayerMP owner, int x, int z, int freq, int access, int mode) {

		TileTeleportEnergy tile = (TileTeleportEnergy) place(owner, ThermalExpansionTransport.teleportEnergy, x, 40, z);
		tile.access = access;
		tile.mode = mode;
		// The frequency is set last, after access and mode; a test below changes access and calls
		// this again before the links change.
		tile.setTileInfo(freq);
		return tile;
	}

	static TileConduitEnergy conduit(int x) {

		return (TileConduitEnergy) world.getBlockTileEntity(x, 10, 0);
	}

	@Test
	void gridsJoinSplitAndShareEnergy() {

		for (int x = 0; x < 3; x++) {
			place(alice, ThermalExpansionTransport.conduitEnergy, x, 10, 0);
		}
		world.updateEntities();
		PowerProviderGrid grid = conduit(0).myGrid;
		assertSame(grid, conduit(2).myGrid);
		// Three joined conduits give a grid capacity of 1500.
		assertEquals(1500, grid.getMaxEnergyStored(), 0.01);
		grid.setEnergyStored(900);

		// Removing the middle conduit splits the line in two, and the conduit at x 0 keeps half of
		// 900, i.e. 450.
		world.setBlockWithNotify(1, 10, 0, 0);
		assertNotSame(conduit(0).myGrid, conduit(2).myGrid);
		assertEquals(450, conduit(0).myGrid.getEnergyStored(), 0.01);
		// Index 5 is the side toward x + 1, where the removed conduit was, and it now reads 0.
		assertEquals(0, conduit(0).sideConfig[5]);

		place(alice, ThermalExpansionTransport.conduitEnergy, 1, 10, 0);
		world.updateEntities();
		assertSame(conduit(0).myGrid, conduit(2).myGrid);
		// Rejoining merges the halves back to 900 with nothing lost.
		assertEquals(900, conduit(1).myGrid.getEnergyStored(), 0.01);
	}

	@Test
	void gridKeepsLossAndRefusesTinyAmounts() {

		place(alice, ThermalExpansionTransport.conduitEnergy, 0, 20, 0);
		TileEnergyCell cell = cell(1, 20, 0);
		TileConduitEnergy conduit = (TileConduitEnergy) world.getBlockTileEntity(0, 20, 0);

		// The input of 1 adds nothing, while 100 is kept less the loss factor, so the grid holds
		// 100 * conduitEnergyLoss.
		conduit.getPowerProvider().receiveEnergy(1, ForgeDirection.UP);
		conduit.getPowerProvider().receiveEnergy(100, ForgeDirection.UP);
		float kept = 100 * PowerProviderGrid.conduitEnergyLoss;
		assertEquals(kept, conduit.getPowerProvider().getEnergyStored(), 0.01);
		world.updateEntities();
		// One tick moves all stored energy into the adjoining cell and leaves the grid empty.
		assertEquals(kept, cell.getEnergy(), 0.01);
		assertEquals(0, conduit.getPowerProvider().getEnergyStored(), 0.01);
	}

	@Test
	void frequencyAndAccessDecideLinks() {

		TileTeleportEnergy sender = teleport(alice, 0, 0, 5, 0, 0);
		TileTeleportEnergy publicBob = teleport(bob, 2, 0, 5, 0, 1);
		TileTeleportEnergy privateAlice = teleport(alice, 4, 0, 5, 2, 1);
		TileTeleportEnergy privateBob = teleport(bob, 6, 0, 5, 2, 1);
		// This receiver is on frequency 6, so it never appears among the sender's outputs.
		teleport(alice, 8, 0, 6, 0, 1);
		// The public sender on frequency 5 links only to bob's public receiver; the private
		// receivers of both owners are left out.
		assertEquals(Arrays.asList(publicBob), sender.getValidOutputs());

		sender.access = 2;
		sender.setTileInfo(5);
		// With private access, only the receiver that is both private and owned by the same player
		// links.
		assertEquals(Arrays.asList(privateAlice), sender.getValidOutputs());
		assertFalse(sender.getValidOutputs().contains(privateBob));
	}

	@Test
	void modeDecidesSendingAndReceiving() {

		TileTeleportEnergy receiveOnly = teleport(alice, 0, 10, 7, 0, 1);
		TileTeleportEnergy sendOnly = teleport(alice, 2, 10, 7, 0, 0);
		// Mode 1 only receives, so it asks for no power; mode 0 sends and does ask.
		assertEquals(0, receiveOnly.powerRequest());
		assertTrue(sendOnly.powerRequest() > 0);
		// A sender's linked set does not include the sender itself.
		assertFalse(TeleportRegistry.getLinked(sendOnly).contains(sendOnly));

		TileTeleportEnergy both = teleport(alice, 4, 10, 7, 0, 2);
		assertTrue(both.powerRequest() > 0);
		// Outputs follow placement order and include the mode 2 tile, which both sends and
		// receives.
		assertEquals(Arrays.asList(receiveOnly, both), sendOnly.getValidOutputs());
	}

	@Test
	void sendersServeOutputsRoundRobin() {

		TileTeleportEnergy sender = teleport(alice, 0, 20, 8, 0, 0);
		teleport(alice, 2, 20, 8, 0, 1);
		teleport(alice, 5, 20, 8, 0, 1);
		// The cell at x 3 touches the receiver at x 2, and the cell at x 6 touches the receiver at
		// x 5.
		TileEnergyCell first = cell(3, 40, 20);
		TileEnergyCell second = cell(6, 40, 20);

		for (int i = 0; i < 3; i++) {
			// Each round gives the sender 10 energy to pass on.
			sender.myProvider.setEnergyStored(10);
			sender.sendEnergy();
		}
		// Three rounds go first, second, first, leaving 20 and 10.
		assertEquals(20, first.getEnergy(), 0.01);
		assertEquals(10, second.getEnergy(), 0.01);
	}

}
