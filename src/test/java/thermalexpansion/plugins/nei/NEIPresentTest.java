/*
 * Checks that with NotEnoughItems loaded, machine screens open as NEI-aware classes that hide
 * NEI's item panel. It also checks that the plugin's client tick hooks fill the NEI API's
 * hidden-item list and damage-variant table. The loop places, opens and then clears each machine
 * at the same spot, so the next one can go there. The last part checks when the hooks refill the
 * list: after the list is cleared, ticking in the same world leaves it empty, and ticking after a
 * new client world is set fills it again.
 */
package thermalexpansion.plugins.nei;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.API;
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

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.plugins.nei.gui.factory.GuiFurnaceNEI;
import thermalexpansion.plugins.nei.gui.transport.GuiTeleportNEI;

class NEIPresentTest {

	@Test
	void machineScreensAreNEIVariantsAndHooksRunOnWorldChange() {

		Loader.loadMods(Side.CLIENT, "NotEnoughItems");
		World world = new World();
		EntityPlayerMP player = new EntityPlayerMP(world, "alice");
		Minecraft mc = Minecraft.getMinecraft();
		mc.thePlayer = player;
		assertTrue(ProxyNEI.neiLoaded);

		ItemStack[] stacks = { ThermalExpansionFactory.furnace, ThermalExpansionTransport.teleportItem };
		Class[] screens = { GuiFurnaceNEI.class, GuiTeleportNEI.class };

		for (int i = 0; i < stacks.length; i++) {
			((ItemBlock) stacks[i].getItem()).onItemUse(stacks[i].copy(), player, world, 0, 63, 0, 1, 0, 0, 0);
			Block.blocksList[world.getBlockId(0, 64, 0)].onBlockActivated(world, 0, 64, 0, player, 1, 0, 0, 0);
			// assertSame on the class demands the exact NEI screen class; a subclass would fail.
			assertSame(screens[i], mc.currentScreen.getClass());
			// The first argument is null; the returned visibility data must have the item panel
			// turned off.
			VisiblityData data = ((INEIGuiHandler) mc.currentScreen).modifyVisiblity(null, new VisiblityData());
			assertFalse(data.showItemPanel);
			// Block id 0 empties the spot so the next stack can be placed at the same position.
			world.setBlockWithNotify(0, 64, 0, 0);
		}
		// The client world is set and the screen closed before the first tick that is expected to
		// fill the NEI lists.
		mc.theWorld = world;
		mc.displayGuiScreen(null);
		TickRegistry.tick(Side.CLIENT);
		assertTrue(API.hiddenItems.contains(ThermalExpansion.itemLiquid.itemID));
		// The teleport frame's damage value must be listed among the component item's damage
		// variants.
		assertTrue(API.itemDamageVariants.get(ThermalExpansion.itemComponent.itemID).contains(ThermalExpansionTransport.teleportFrameFull.getItemDamage()));

		API.hiddenItems.clear();
		// Ticking again in the unchanged world does not refill the cleared list.
		TickRegistry.tick(Side.CLIENT);
		assertTrue(API.hiddenItems.isEmpty());
		mc.theWorld = new World(true);
		TickRegistry.tick(Side.CLIENT);
		assertFalse(API.hiddenItems.isEmpty());
	}

}
