/*
 * Client-side registration for the transport blocks: it pairs the teleporter container with its
 * GUI screen and sets up every renderer. registerRenderInformation builds texture path arrays
 * indexed by type ordinal, preloads each path, and then hands the arrays to the two block
 * renderers. Those renderers are bound to the tile classes, while the item renderers are bound by
 * block ID or through RenderRegistry. The renderer fields are static, so every tile of a bound
 * class shares one renderer instance.
 */
package thermalexpansion.transport;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.render.RenderRegistry;
import thermalexpansion.transport.gui.ContainerTeleport;
import thermalexpansion.transport.gui.GuiTeleport;
import thermalexpansion.transport.render.RenderBlockConduit;
import thermalexpansion.transport.render.RenderBlockTeleport;
import thermalexpansion.transport.render.RenderItemComponentTransport;
import thermalexpansion.transport.render.RenderItemConduit;
import thermalexpansion.transport.render.RenderItemTeleport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

/**
 * Client proxy. It pairs the teleporter container with its GUI and sets up the renderers.
 */
public class ProxyTransportClient extends ProxyTransport {

	/**
	 * Stay null until registerRenderInformation runs; they are created there because they need the
	 * texture paths.
	 */
	public static RenderBlockConduit			rendererConduit;
	public static RenderBlockTeleport			rendererTeleport;

	/**
	 * Created when the class loads, because, unlike the block renderers, they take no texture
	 * arguments.
	 */
	public static RenderItemConduit				rendererItemConduit		= new RenderItemConduit();
	public static RenderItemTeleport			rendererItemTeleport	= new RenderItemTeleport();
	public static RenderItemComponentTransport	rendererItemComponent	= new RenderItemComponentTransport();

	@Override
	public void registerGuiInformation() {

		// Registers the GuiTeleport screen together with ContainerTeleport and stores the returned
		// ID on TileTeleportRoot, so opening a teleporter on the client shows this screen.
		TileTeleportRoot.setGuiId(GuiHandler.registerClientGuiTile(GuiTeleport.class, ContainerTeleport.class));
	}

	@Override
	public void registerRenderInformation() {

		// Sized by the number of conduit types; each entry sits at its type's ordinal, which is
		// also the conduit block metadata.
		String[] textureConduit = new String[Conduits.Types.values().length];
		textureConduit[Conduits.Types.ENERGY.ordinal()] = "/thermalexpansion/gfx/render/conduit_energy.png";
		textureConduit[Conduits.Types.LIQUID.ordinal()] = "/thermalexpansion/gfx/render/conduit_liquid.png";

		// One more entry than there are types: the last is the empty frame.
		String[] textureTeleport = new String[Teleporters.Types.values().length + 1];
		textureTeleport[Teleporters.Types.ENERGY.ordinal()] = "/thermalexpansion/gfx/render/teleport_energy.png";
		textureTeleport[Teleporters.Types.LIQUID.ordinal()] = "/thermalexpansion/gfx/render/teleport_liquid.png";
		textureTeleport[Teleporters.Types.ITEM.ordinal()] = "/thermalexpansion/gfx/render/teleport_item.png";
		// The frame texture goes at index values().length, which is 3 for the three teleporter
		// types, directly after the type textures.
		textureTeleport[Teleporters.Types.values().length] = "/thermalexpansion/gfx/render/teleport_frame.png";

		// Every path is preloaded before any renderer that draws with it is created.
		for (int i = 0; i < textureConduit.length; i++) {
			MinecraftForgeClient.preloadTexture(textureConduit[i]);
		}
		for (int i = 0; i < textureTeleport.length; i++) {
			MinecraftForgeClient.preloadTexture(textureTeleport[i]);
		}
		rendererConduit = new RenderBlockConduit(textureConduit);
		rendererTeleport = new RenderBlockTeleport(textureTeleport);

		// Both conduit tile classes share one renderer, which receives the textures for all
		// conduit types.
		ClientRegistry.bindTileEntitySpecialRenderer(TileConduitEnergy.class, rendererConduit);
		ClientRegistry.bindTileEntitySpecialRenderer(TileConduitLiquid.class, rendererConduit);
		// All three teleporter tile classes share one renderer, which receives the type textures
		// plus the frame texture.
		ClientRegistry.bindTileEntitySpecialRenderer(TileTeleportEnergy.class, rendererTeleport);
		ClientRegistry.bindTileEntitySpecialRenderer(TileTeleportLiquid.class, rendererTeleport);
		ClientRegistry.bindTileEntitySpecialRenderer(TileTeleportItem.class, rendererTeleport);

		// Registered by block ID, these draw the conduit and teleporter items in inventories and
		// in hand.
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionTransport.blockConduit.blockID, rendererItemConduit);
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionTransport.blockTeleport.blockID, rendererItemTeleport);

		// The component items go through RenderRegistry instead, and the three of them share one
		// renderer.
		RenderRegistry.addItemRenderer(ThermalExpansionTransport.conduitEnergyEmpty, rendererItemComponent);
		RenderRegistry.addItemRenderer(ThermalExpansionTransport.teleportFrameEmpty, rendererItemComponent);
		RenderRegistry.addItemRenderer(ThermalExpansionTransport.teleportFrameFull, rendererItemComponent);
	}

}
