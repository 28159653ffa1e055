// Stand-in for Minecraft 1.4.7's GuiMainMenu: the title screen.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
