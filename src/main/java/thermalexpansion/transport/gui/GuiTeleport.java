/*
 * Renders the teleporter screen: a title, the current frequency and its name, a scrollable list of
 * named frequencies, and a typed input line. Each frame rebuilds the list from
 * TeleportRegistry.getNameList, so renamed frequencies show up at once. A click on a list line
 * parses its leading number and tunes the tile to it, while a click on the strip beside the list
 * scrolls. Keystrokes build the input line, and Enter parses it into a frequency and an optional
 * name and passes both to the tile through setTileInfo.
 */
package thermalexpansion.transport.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.GuiTextArea;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.gui.TabTutorial;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

/**
 * Lists the named frequencies of the teleporter's scope. A click on a line tunes to it; typing
 * "frequency name" and Enter tunes and names a frequency.
 */
public class GuiTeleport extends GuiTE {

	private static String		TEXTURE	= ThermalExpansionTransport.pathGuiTransport + "teleport.png";

	public static final String	INFO	= "Links to every teleporter of its kind on the same frequency.\n\nClick a frequency to tune in, or type a number and a name and press Enter.\n\nWrench while sneaking to dismantle.";

	TileTeleportRoot			myTile;
	GuiTextArea					freqList;
	/**
	 * The text typed after "> "; it is capped at 24 characters and cleared by every Enter.
	 */
	String						input	= "";

	public GuiTeleport(InventoryPlayer inventory, TileEntity entity) {

		// Builds its own client-side ContainerTeleport around the same tile.
		super(new ContainerTeleport(inventory, entity));

		myTile = (TileTeleportRoot) entity;
		freqList = new GuiTextArea(Minecraft.getMinecraft().fontRenderer, 0, 0, 8, 148);

		addTab(new TabRedstone(this, myTile));
		// The config tab receives the viewing player's username.
		addTab(new TabTeleportConfig(this, myTile, inventory.player.username));

		if (enableInfoTabs) {
			addTab(new TabInfo(this, INFO));
		}
		if (enableTutorialTabs) {
			addTab(new TabTutorial(this, TabTeleportConfig.TUTORIAL_TELEPORT_CONFIG));
		}
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		// j and k are the top-left corner of the centred window; the list is positioned relative
		// to that corner.
		int j = (width - xSize) / 2;
		int k = (height - ySize) / 2;

		drawTexturedModalRect(j, k, 0, 0, xSize, ySize);

		freqList.xPos = j + 8;
		freqList.yPos = k + 30;
		// Fetched again on every frame rather than cached.
		freqList.textLines = TeleportRegistry.getNameList(myTile);
		freqList.draw();
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		fontRenderer.drawString(Utils.localize(myTile.getUnlocalizedName()), getCenteredOffset(Utils.localize(myTile.getUnlocalizedName())), 6, 0x404040);

		// A frequency of -1 shows as "-"; otherwise the number appears followed by its name, or by
		// nothing when it is unnamed.
		String freq = myTile.frequency == -1 ? "-" : myTile.frequency + " " + TeleportRegistry.getName(myTile);
		fontRenderer.drawString("Frequency: " + freq, 8, 18, 0x404040);
		fontRenderer.drawString("> " + input, 8, ySize - 16, 0x404040);

		super.drawGuiContainerForegroundLayer(x, y);
	}

	@Override
	protected void mouseClicked(int x, int y, int mouseButton) {

		int right = freqList.xPos + freqList.width;

		if (x >= freqList.xPos && x < right && y >= freqList.yPos && y < freqList.yPos + freqList.height) {
			// An empty string comes back when no line sits under the click.
			String line = freqList.click(x, y, freqList.yPos);

			if (line.length() > 0) {
				mc.sndManager.playSoundFX("random.click", 1.0F, 0.8F);
				// Lines have the form "frequency name", so the text before the first space is the
				// number; for example, "12 Base" tunes to 12.
				myTile.setTileInfo(Integer.parseInt(line.substring(0, line.indexOf(' '))));
			}
		} else if (x >= right && x < right + 12 && y >= freqList.yPos && y < freqList.yPos + freqList.height) {
			// The strip beside the list scrolls: upper half up, lower half down.
			if (y < freqList.yPos + freqList.height / 2) {
				freqList.moveDown();
			} else {
				freqList.moveUp();
			}
		}
		// Always passed on, so clicks on the tabs still reach them.
		super.mouseClicked(x, y, mouseButton);
	}

	@Override
	protected void keyTyped(char c, int key) {

		// LWJGL key code 28 is Enter and 14 is Backspace.
		if (key == 28) {
			applyInput();
		} else if (key == 14) {
			if (input.length() > 0) {
				input = input.substring(0, input.length() - 1);
			}
		} else if (c >= ' ' && c != 127 && input.length() < 24) {
			input += c;
		} else {
			// Every other key, such as Escape, goes to the default handling.
			super.keyTyped(c, key);
		}
	}

	void applyInput() {

		// Splits into at most two parts, so "12 My Base" gives frequency 12 and the name "My
		// Base".
		String[] parts = input.trim().split(" ", 2);

		try {
			// Text that is empty or not numeric throws here and is ignored, leaving the tile
			// unchanged.
			int freq = Integer.parseInt(parts[0]);

			// Negative numbers are dropped, keeping the tunable range at 0 or above.
			if (freq >= 0) {
				myTile.setTileInfo(freq, parts.length > 1 ? parts[1].trim() : "");
			}
		} catch (NumberFormatException e) {
		}
		// The input is cleared whether or not parsing succeeded.
		input = "";
	}

}
