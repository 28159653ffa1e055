/*
 * Client-side proxy that replaces the base proxy's empty hooks with client work: reading the
 * current language, registering localized item names, copying GUI toggles from PropsCore into
 * GuiTE, preloading textures with an item renderer, and scheduling the version tick handler. It
 * also overrides isOp to always return true instead of consulting the server's ops list.
 */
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

import net.minecraft.util.StringTranslate;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ProxyCoreClient extends ProxyCore {

	/**
	 * One shared renderer instance, created when the class loads and handed to Forge in
	 * registerRenderInformation.
	 */
	public static RenderItemComponent rendererItemComponent = new RenderItemComponent();

	@Override
	public String getCurrentLanguage() {

		return StringTranslate.getInstance().getCurrentLanguage();
	}

	@Override
	public void addName(ItemStack item, String name) {

		// The name is treated as a localization key: it is translated first, and the result is
		// registered as the item's display name.
		LanguageRegistry.addName(item, Utils.localize(name));
	}

	@Override
	public void registerGuiInformation() {

		// Copies PropsCore's current values once per call, so later changes to PropsCore are not
		// seen by GuiTE until this runs again.
		GuiTE.enableGuiBorders = PropsCore.enableGuiBorders;
		GuiTE.enableInfoTabs = PropsCore.enableInfoTabs;
		GuiTE.enableTutorialTabs = PropsCore.enableTutorialTabs;
	}

	@Override
	public void registerRenderInformation() {

		MinecraftForgeClient.preloadTexture(PropsCore.textureBlocks);
		MinecraftForgeClient.preloadTexture(PropsCore.textureItems);
		MinecraftForgeClient.preloadTexture("/thermalexpansion/gfx/liquid_textures.png");

		// Binds the renderer to the item ID, so ThermalExpansion.itemComponent must already exist
		// when this runs.
		MinecraftForgeClient.registerItemRenderer(ThermalExpansion.itemComponent.itemID, rendererItemComponent);
	}

	@Override
	public void registerTickHandlers() {

		// Registers only when Minecraft is not outdated and either update notices are enabled or
		// the update is critical, so a critical update is shown even with notices off.
		if (!VersionUtils.isMinecraftOutdated() && (PropsCore.enableUpdateNotice || VersionUtils.isCriticalUpdate())) {
			TickRegistry.registerScheduledTickHandler(TickHandlerVersion.instance, Side.CLIENT);
		}
	}

	@Override
	public boolean isOp(EntityPlayer player) {

		return true;
	}

}
