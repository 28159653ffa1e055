/*
 * This client-side proxy overrides GUI registration so that each screen class is paired with its
 * container, and it fills in render registration. Packet registration is inherited unchanged.
 * Rendering runs in a fixed order. It first registers sixteen redstone texture effects, then
 * builds the engine texture paths indexed by Engines.Types ordinal and preloads every path. It
 * builds the block renderers from those paths and binds them to the tile classes, then registers
 * item renderers for both block IDs and for the two frame items.
 */
package thermalexpansion.energy;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.render.RenderRegistry;
import thermalexpansion.core.render.TextureRedstoneFX;
import thermalexpansion.energy.gui.ContainerEnergyCell;
import thermalexpansion.energy.gui.ContainerEngineMagmatic;
import thermalexpansion.energy.gui.ContainerEngineSteam;
import thermalexpansion.energy.gui.GuiEnergyCell;
import thermalexpansion.energy.gui.GuiEngineMagmatic;
import thermalexpansion.energy.gui.GuiEngineSteam;
import thermalexpansion.energy.render.RenderBlockEnergyCell;
import thermalexpansion.energy.render.RenderBlockEngine;
import thermalexpansion.energy.render.RenderItemComponentEnergy;
import thermalexpansion.energy.render.RenderItemEnergyCell;
import thermalexpansion.energy.render.RenderItemEngine;
import thermalexpansion.energy.tileentity.TileEnergyCell;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import net.minecraft.client.renderer.RenderEngine;

public class ProxyEnergyClient extends ProxyEnergy {

	/**
	 * These stay null until registerRenderInformation runs, because they need the texture paths
	 * built there.
	 */
	public static RenderBlockEngine rendererEngine;
	public static RenderBlockEnergyCell rendererEnergyStorage;

	/**
	 * The item renderers take no arguments, so they are created when the class loads instead of
	 * during registration.
	 */
	public static RenderItemEngine rendererItemEngine = new RenderItemEngine();
	public static RenderItemEnergyCell rendererItemEnergyStorage = new RenderItemEnergyCell();
	public static RenderItemComponentEnergy rendererItemComponent = new RenderItemComponentEnergy();

	@Override
	public void registerGuiInformation() {

		// These are the same three tile classes as on the server, but each GUI id now also carries
		// the screen class.
		TileEngineSteam.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineSteam.class, ContainerEngineSteam.class));
		TileEngineMagmatic.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineMagmatic.class, ContainerEngineMagmatic.class));
		TileEnergyCell.setGuiId(GuiHandler.registerClientGuiTile(GuiEnergyCell.class, ContainerEnergyCell.class));
	}

	@Override
	public void registerRenderInformation() {

		RenderEngine renderEngine = FMLClientHandler.instance().getClient().renderEngine;
		// This creates one TextureRedstoneFX for each index from 0 to 15.
		for (int i = 0; i < 16; ++i) {
			renderEngine.registerTextureFX(new TextureRedstoneFX(i));
		}
		// The array has one slot per Engines.Types value and is read by ordinal. Every type
		// therefore needs a path set here, because the loop below preloads every slot.
		String[] textureEngine = new String[Engines.Types.values().length];
		textureEngine[Engines.Types.STEAM.ordinal()] = "/thermalexpansion/gfx/render/engine_steam.png";
		textureEngine[Engines.Types.MAGMATIC.ordinal()] = "/thermalexpansion/gfx/render/engine_magmatic.png";
		String textureEnergyStorage = "/thermalexpansion/gfx/render/energy_cell.png";

		for (int i = 0; i < Engines.Types.values().length; i++) {
			MinecraftForgeClient.preloadTexture(textureEngine[i]);
		}
		MinecraftForgeClient.preloadTexture(textureEnergyStorage);

		// The renderers are built after preloading and receive the same paths that were preloaded.
		rendererEngine = new RenderBlockEngine(textureEngine);
		rendererEnergyStorage = new RenderBlockEnergyCell(textureEnergyStorage);

		// Both engine tile classes share the single rendererEngine instance.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEngineSteam.class, rendererEngine);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEngineMagmatic.class, rendererEngine);
		ClientRegistry.bindTileEntitySpecialRenderer(TileEnergyCell.class, rendererEnergyStorage);

		// These renderers are keyed by block ID, so they apply to the item forms of the engine and
		// cell blocks.
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionEnergy.blockEngine.blockID, rendererItemEngine);
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionEnergy.blockEnergyStorage.blockID, rendererItemEnergyStorage);

		// Both frame items, empty and full, share one component renderer.
		RenderRegistry.addItemRenderer(ThermalExpansionEnergy.energyFrameEmpty, rendererItemComponent);
		RenderRegistry.addItemRenderer(ThermalExpansionEnergy.energyFrameFull, rendererItemComponent);
	}

}
