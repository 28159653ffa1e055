/*
 * Renders and handles a collapsible configuration tab for a teleport tile, showing its access
 * level and operating mode and letting clicks cycle them. draw paints the background and tab icon,
 * then, once the tab is fully opened, reads the tile's access and mode to pick icons and localized
 * labels. handleMouseClicked changes those same tile fields and hands the result to setTileInfo.
 * The tile and player name given to the constructor are shared by both paths, and the player is
 * compared with the tile owner to gate access changes.
 */
package thermalexpansion.transport.gui;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import net.minecraft.client.gui.Gui;

public class TabTeleportConfig extends Tab {

	public static String TUTORIAL_TELEPORT_CONFIG = "The Configuration tab determines the privacy settings and operation mode for this device.";
	
	TileTeleportRoot myTile;
	String myPlayer;
	
	int headerColor = 0xe1c92f;
	int subheaderColor = 0xaaafb8;
	int textColor = 0x000000;
	
	public TabTeleportConfig(Gui gui, TileTeleportRoot tile, String playerName) {

		super(gui);
		
		myPlayer = playerName;
		myTile = tile;
		// Size of the opened tab; overlayColor also tints the button outlines drawn in
		// drawBackground.
		maxHeight = 92;
		maxWidth = 100;
		overlayColor = 0x089e4c;
	}
	
	@Override
	public void draw(int i, int j) {

		drawBackground(i, j);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 5, i + 2, j + 2);

		if(!isFullyOpened()) return;
		
		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.configuration"), i + 20, j + 6, headerColor);

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.access") + ":", i + 8, j + 42, subheaderColor);
		
		if (myTile.isPublic()) {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 67, i + 24, j + 20);
			tabFontRenderer.drawString(Utils.localize("gui.accessPublic"), i + 16, j + 54, textColor);
		} else if (myTile.isFriends()) {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 68, i + 24, j + 20);
			tabFontRenderer.drawString(Utils.localize("gui.accessFriends"), i + 16, j + 54, textColor);
		} else {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 69, i + 24, j + 20);
			tabFontRenderer.drawString(Utils.localize("gui.accessPrivate"), i + 16, j + 54, textColor);
		}
		// A player who is not the owner gets icon 63 drawn over the access icon at the same spot,
		// matching the owner check that ignores their access clicks.
		if (!myTile.owner.equals(myPlayer)) {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 63, i + 24, j + 20);
		}
	
		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.mode") + ":", i + 8, j + 66, subheaderColor);
		
		// Going by the labels, mode 0 is send, 1 is receive and any other value is
		// send-and-receive.
		if (myTile.mode == 0) {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 70, i + 60, j + 20);
			tabFontRenderer.drawString(Utils.localize("gui.modeSend"), i + 16, j + 78, textColor);
		} else if (myTile.mode == 1) {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 71, i + 60, j + 20);
			tabFontRenderer.drawString(Utils.localize("gui.modeRecv"), i + 16, j + 78, textColor);
		} else {
			drawIcon("/thermalexpansion/gfx/gui/icons.png", 72, i + 60, j + 20);
			tabFontRenderer.drawString(Utils.localize("gui.modeSendRecv"), i + 16, j + 78, textColor);
		}
	}
	
	@Override
	protected void drawBackground(int i, int j) {

		super.drawBackground(i, j);
		
		if(!isFullyOpened()) return;

		// outlines of buttons
		float colorR = ((overlayColor >> 16) & 0xFF)/255F*0.6F;
		float colorG = ((overlayColor >> 8) & 0xFF)/255F*0.6F;
		float colorB = (overlayColor & 0xFF)/255F*0.6F;
		// Each channel is scaled to 60 percent, for example green 0x9e = 158 gives 158/255*0.6 ≈
		// 0.37, darkening the overlay colour for the 64x24 outline.
		GL11.glColor4f(colorR, colorG, colorB, 1F);
		myGui.drawTexturedModalRect(i + 18, j + 16, 16, 20, 64, 24);
	}

	@Override
	public String getTooltip() {

		// A collapsed tab shows its title as the tooltip, while an opened tab shows none.
		if(!isFullyOpened()) return Utils.localize("gui.configuration");

		return null;
	}
	
	@Override
	public boolean handleMouseClicked(int x, int y, int mouseButton) {

		if(!isFullyOpened()) return false;
		
		// move into tab coordinates
		x -= currentShiftX;
		y -= currentShiftY;

		// ignore clicks outside the button area
		if(x < 18 || x > 82 || y < 16 || y > 40) return false;
		// The access button is the 16-pixel square at (24,20), the same spot where draw places its
		// icon.
		if (24 <= x && x < 40) {
			if (20 <= y && y < 36) {
				if (myTile.owner.equals(myPlayer)) {
					if (mouseButton == 0) {
						// Steps of 2 with the wrap below move access between 0 and 2: from 0 a
						// left click gives 2, and from 2 it gives 4, which resets to 0; from 0 a
						// right click gives -2, which becomes 2.
						myTile.access += 2;
						tabSoundManager.playSoundFX("random.click", 1F, 0.8F);
					} else if (mouseButton == 1) {
						myTile.access -= 2;
						tabSoundManager.playSoundFX("random.click", 1F, 0.6F);
					}
					if (myTile.access > 2) {
						myTile.access = 0;
					} else if (myTile.access < 0) {
						myTile.access = 2;
					}
					// Runs after each accepted access click, passing the tile's current frequency
					// along with the changed value.
					myTile.setTileInfo(myTile.frequency);
				}
			}
		}
		if (60 <= x && x < 76) {
			if (20 <= y && y < 36) {
				if (mouseButton == 0) {
					// A left click cycles the mode 0, 1, 2, 0 and a right click cycles it
					// backward; unlike access, any player can change it.
					myTile.mode++;
					tabSoundManager.playSoundFX("random.click", 1F, 0.8F);
				} else if (mouseButton == 1) {
					myTile.mode--;
					tabSoundManager.playSoundFX("random.click", 1F, 0.6F);
				}
				if (myTile.mode > 2) {
					myTile.mode = 0;
				}
				if (myTile.mode < 0) {
					myTile.mode = 2;
				}
				myTile.setTileInfo(myTile.frequency);
			}
		}
		
		// Any click inside the outlined area is consumed, even one that falls between the two
		// buttons.
		return true;
	}	
	
}
