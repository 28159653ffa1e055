/*
 * Checks that when the client loads mods without naming NotEnoughItems, the NEI plugin stays off
 * and registers no client tick handler. It then places a furnace and activates it as a player, and
 * checks that the client shows the plain furnace screen rather than one that implements the NEI
 * GUI handler.
 */
package thermalexpansion.plugins.nei;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.api.INEIGuiHandler;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.factory.gui.GuiFurnace;

class NEIAbsentTest {

	@Test
	void machineScreensArePlainWithoutNEI() {

		// No extra mod id is passed here, unlike the NEI-present test, so NEI counts as absent.
		Loader.loadMods(Side.CLIENT);
		World world = new World();
		EntityPlayerMP player = new EntityPlayerMP(world, "alice");
		Minecraft.getMinecraft().thePlayer = player;
		assertFalse(ProxyNEI.neiLoaded);
		assertFalse(TickRegistry.handlers.get(Side.CLIENT).contains(TickHandlerNEI.instance));

		ItemStack stack = ThermalExpansionFactory.furnace;
		((ItemBlock) stack.getItem()).onItemUse(stack.copy(), player, world, 0, 63, 0, 1, 0, 0, 0);
		// Using the item on the top face (side 1) of the block at y 63 puts the furnace at y 64,
		// which is the spot activated here.
		Block.blocksList[world.getBlockId(0, 64, 0)].onBlockActivated(world, 0, 64, 0, player, 1, 0, 0, 0);
		assertTrue(Minecraft.getMinecraft().currentScreen instanceof GuiFurnace);
		assertFalse(Minecraft.getMinecraft().currentScreen instanceof INEIGuiHandler);
	}

}
