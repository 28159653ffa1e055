// Stand-in for Minecraft 1.4.7's Minecraft client: the one client with its player, world and screen.
package net.minecraft.client;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft theMinecraft = new Minecraft();
	public EntityPlayer thePlayer;
	public World theWorld;
	public GuiScreen currentScreen;
	public RenderEngine renderEngine = new RenderEngine();
	public FontRenderer fontRenderer = new FontRenderer();
	public SoundManager sndManager = new SoundManager();

	public static Minecraft getMinecraft() {
		return theMinecraft;
	}

	public void displayGuiScreen(GuiScreen screen) {
		if (screen == null && theWorld == null) {
			screen = new GuiMainMenu();
		}
		currentScreen = screen;
		if (screen != null) {
			// The size is fixed at 427 by 240 here; Minecraft uses the scaled window size.
			screen.setWorldAndResolution(this, 427, 240);
		}
	}
}
