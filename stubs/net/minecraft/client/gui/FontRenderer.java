// Stand-in for Minecraft 1.4.7's FontRenderer: measures text (6 px a char) and keeps every string drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public int FONT_HEIGHT = 9;
	public List<String> drawn = new ArrayList<String>();

	public int drawStringWithShadow(String text, int x, int y, int color) {
		return drawString(text, x, y, color);
	}

	public int drawString(String text, int x, int y, int color) {
		drawn.add(text);
		return x + getStringWidth(text);
	}

	public int getStringWidth(String text) {
		// Every char counts 6 px here and null gives 0; Minecraft measures each glyph's own width
		// and skips formatting codes.
		return text == null ? 0 : text.length() * 6;
	}

	public String trimStringToWidth(String text, int width) {
		int w = 0;
		for (int i = 0; i < text.length(); i++) {
			w += 6;
			if (w > width) {
				return text.substring(0, i);
			}
		}
		return text;
	}

	public void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
		for (Object line : listFormattedStringToWidth(text, wrapWidth)) {
			drawString((String) line, x, y, color);
			y += FONT_HEIGHT;
		}
	}

	public List listFormattedStringToWidth(String text, int wrapWidth) {
		List<String> lines = new ArrayList<String>();
		for (String para : text.split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ", -1)) {
				String next = line.isEmpty() ? word : line + " " + word;
				if (getStringWidth(next) <= wrapWidth || line.isEmpty() && word.isEmpty()) {
					line = next;
					continue;
				}
				if (!line.isEmpty()) {
					lines.add(line);
				}
				while (getStringWidth(word) > wrapWidth) {
					String part = trimStringToWidth(word, wrapWidth);
					if (part.isEmpty()) {
						part = word.substring(0, 1);
					}
					lines.add(part);
					word = word.substring(part.length());
				}
				line = word;
			}
			lines.add(line);
		}
		return lines;
	}
}
