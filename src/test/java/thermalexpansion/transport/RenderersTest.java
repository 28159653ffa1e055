package thermalexpansion.transport;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeDirection;

import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;

class RenderersTest {

	@Test
	void registeredRenderersAndTextureEffectsRun() throws Exception {
		Loader.loadMods(Side.CLIENT);
		World world = new World();
		EntityPlayerMP player = new EntityPlayerMP(world, "alice");
		ItemStack stack = ThermalExpansionTransport.conduitEnergy;
		((ItemBlock) stack.getItem()).onItemUse(stack.copy(), player, world, 0, 63, 0, 1, 0, 0, 0);
		TileConduitEnergy conduit = (TileConduitEnergy) world.getBlockTileEntity(0, 64, 0);
		conduit.getPowerProvider().receiveEnergy(200, ForgeDirection.UP);

		assertTrue(ClientRegistry.specialRenderers.containsKey(TileConduitEnergy.class));
		assertTrue(ClientRegistry.specialRenderers.containsKey(TileTeleportItem.class));
		for (Map.Entry<Class<?>, TileEntitySpecialRenderer> entry : ClientRegistry.specialRenderers.entrySet()) {
			TileEntity tile = entry.getKey() == TileConduitEnergy.class ? conduit : (TileEntity) entry.getKey().newInstance();
			tile.worldObj = world;
			entry.getValue().renderTileEntityAt(tile, 0, 0, 0, 0);
		}

		int rendered = 0;
		for (Map.Entry<Integer, IItemRenderer> entry : MinecraftForgeClient.customItemRenderers.entrySet()) {
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			Item.itemsList[entry.getKey()].getSubItems(entry.getKey(), null, stacks);
			for (ItemStack sub : stacks) {
				for (IItemRenderer.ItemRenderType type : IItemRenderer.ItemRenderType.values()) {
					if (entry.getValue().handleRenderType(sub, type)) {
						entry.getValue().renderItem(type, sub);
						rendered++;
					}
				}
			}
		}
		assertTrue(rendered > 0);
		assertTrue(MinecraftForgeClient.customItemRenderers.containsKey(ThermalExpansionTransport.blockTeleport.blockID));

		assertTrue(Minecraft.getMinecraft().renderEngine.textureList.size() >= 16);
		Minecraft.getMinecraft().renderEngine.updateDynamicTextures();
	}

}
