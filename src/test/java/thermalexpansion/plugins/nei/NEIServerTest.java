/*
 * Checks that, on a server with NotEnoughItems named, activating a water generator, an energy cell
 * and a liquid teleporter opens their server-side containers. Each machine is placed by using its
 * item on a block top and then activated by the same player. The test reads the container from the
 * player's open container.
 */
package thermalexpansion.plugins.nei;

import static org.junit.jupiter.api.Assertions.assertSame;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.energy.gui.ContainerEnergyCell;
import thermalexpansion.factory.gui.ContainerWaterGen;
import thermalexpansion.transport.gui.ContainerTeleport;

class NEIServerTest {

	@Test
	void serverRegistersTheContainersInTheClientOrder() {

		Loader.loadMods(Side.SERVER, "NotEnoughItems");
		World world = new World();
		EntityPlayerMP player = new EntityPlayerMP(world, "alice");
		ItemStack[] stacks = { ThermalExpansionFactory.waterGen, ThermalExpansionEnergy.energyStorage, ThermalExpansionTransport.teleportLiquid };
		Class[] containers = { ContainerWaterGen.class, ContainerEnergyCell.class, ContainerTeleport.class };

		for (int i = 0; i < stacks.length; i++) {
			((ItemBlock) stacks[i].getItem()).onItemUse(stacks[i].copy(), player, world, i * 2, 63, 0, 1, 0, 0, 0);
			// i * 2 gives x = 0, 2 and 4, leaving a gap so no machine touches another.
			Block.blocksList[world.getBlockId(i * 2, 64, 0)].onBlockActivated(world, i * 2, 64, 0, player, 1, 0, 0, 0);
			// The exact container class is required, and it is read from the player's open
			// container after each activation.
			assertSame(containers[i], player.openContainer.getClass());
		}
	}

}
