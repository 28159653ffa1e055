/*
 * Draws a scrollable, bordered box of text lines on a GUI and maps mouse clicks back to the line
 * under the cursor. startLine is the index of the first visible line, and draw, the scroll methods
 * and click all read it.
 */
package thermalexpansion.core.gui;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class GuiTextArea extends Gui {

	public List textLines = new LinkedList();
	public int linesToShow = 5;
	public int width = 60;
	public int lineHeight = 20;
	/**
	 * Only the initial value; the constructor recomputes height from the real font.
	 */
	public int height = linesToShow * lineHeight;
	public int xPos = 0;
	public int yPos = 0;
	public final FontRenderer fRend;
	public int startLine = 0;

	public static final int X_OFFSET = 4;
	public static final int Y_OFFSET = 2;

	public GuiTextArea(FontRenderer fontRenderer, int x, int y, int shownLines, int theWidth) {

		this.fRend = fontRenderer;
		this.lineHeight = fontRenderer.FONT_HEIGHT + 1;
		this.xPos = x;
		this.yPos = y;
		this.width = theWidth;
		this.linesToShow = shownLines;
		// For example, with a font height of 9 the line height is 10, so 5 lines give a height of
		// 52.
		this.height = ((linesToShow * lineHeight) + Y_OFFSET);
	}

	public void draw() {

		// The grey rectangle is one pixel larger on every side, and the black fill drawn over it
		// leaves a one-pixel border.
		this.drawRect(this.xPos - 1, this.yPos - 1, this.xPos + this.width + 1, this.yPos + this.height + 1, 0xFFA0A0A0);
		this.drawRect(this.xPos, this.yPos, this.xPos + this.width, this.yPos + this.height, 0xFF000000);

		for (int i = startLine; i < linesToShow + startLine; i++) {

			// Skips window slots past the end of the list, so short lists leave blank rows.
			if (textLines.size() > i) {
				// Each line is cut to the box width instead of wrapping.
				String lineToDraw = this.fRend.trimStringToWidth((String) textLines.get(i), this.width);
				this.fRend.drawStringWithShadow(lineToDraw, this.xPos + X_OFFSET, this.yPos + Y_OFFSET + (this.lineHeight * (i - startLine)), 0xE0E0E0);
			}
		}
	}

	public void addLine(String theLine) {

		textLines.add(theLine);
	}

	/**
	 * Advances the window toward later lines; with 7 lines and 5 shown, startLine stops at 2.
	 */
	public void moveUp() {

		startLine++;
		if (startLine > textLines.size() - linesToShow) {
			startLine = textLines.size() - linesToShow;
		}
		// This is needed when the list is shorter than the window, for example 3 lines give 3 - 5
		// = -2, which is reset to 0.
		if (startLine < 0) {
			startLine = 0;
		}
	}

	public void moveDown() {

		startLine--;
		if (startLine < 0) {
			startLine = 0;
		}
	}

	/**
	 * Picks a row within the visible window; with a line height of 10, a click 25 pixels below myY
	 * selects row 2, which is list index startLine + 2.
	 */
	public String click(int mouseX, int mouseY, int myY) {

		int newY = mouseY - myY;
		int selectedLine = newY / lineHeight;
		if (textLines.size() > selectedLine + startLine) {
			return (String) textLines.get(selectedLine + startLine);
		} else {
			return "";
		}
	}

}
