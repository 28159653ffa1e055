package thermalexpansion.core;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.render.RenderItemComponent;
import thermalexpansion.core.utils.TickHandlerVersion;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.core.utils.VersionUtils;

import unnamed.bn;
import unnamed.qx;
import unnamed.ur;

public class ProxyCoreClient extends ProxyCore {

	public static RenderItemComponent rendererItemComponent = new RenderItemComponent();

	@Override
	public String getCurrentLanguage() {

		return bn.a().c();
	}

	@Override
	public void addName(ur item, String name) {

		LanguageRegistry.addName(item, Utils.localize(name));
	}

	@Override
	public void registerGuiInformation() {

		// Copies the config flags into GuiTE statics, so it reads whatever PropsCore holds when
		// called.
		GuiTE.enableGuiBorders = PropsCore.enableGuiBorders;
		GuiTE.enableInfoTabs = PropsCore.enableInfoTabs;
		GuiTE.enableTutorialTabs = PropsCore.enableTutorialTabs;
	}

	@Override
	public void registerRenderInformation() {

		MinecraftForgeClient.preloadTexture(PropsCore.textureBlocks);
		MinecraftForgeClient.preloadTexture("/thermalexpansion/gfx/item_textures.png");
		MinecraftForgeClient.preloadTexture("/thermalexpansion/gfx/liquid_textures.png");

		MinecraftForgeClient.registerItemRenderer(ThermalExpansion.itemComponent.cj, rendererItemComponent);
	}

	@Override
	public void registerTickHandlers() {

		// An outdated Minecraft suppresses the notice entirely. Otherwise a critical update is
		// announced even when the update notice is switched off.
		if (!VersionUtils.isMinecraftOutdated() && (PropsCore.enableUpdateNotice || VersionUtils.isCriticalUpdate())) {
			TickRegistry.registerScheduledTickHandler(TickHandlerVersion.instance, Side.CLIENT);
		}
	}

	/**
	 * The client proxy grants every player, so the server lookup in ProxyCore never runs here.
	 */
	@Override
	public boolean isOp(qx player) {

		return true;
	}

}
