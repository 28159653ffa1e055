/*
 * Regenerates a 16 by 16 RGBA image on every tick, bound onto the liquid texture sheet.
 */
package thermalexpansion.core.render;

import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.client.renderer.texturefx.TextureFX;
import net.minecraftforge.client.ForgeHooksClient;

/**
 * Animated redstone for liquid texture cell 0 to 15 (a cell's charge stage): a red that pulses,
 * brighter for higher stages.
 */
public class TextureRedstoneFX extends TextureFX {

	int stage;
	int ticks = 0;

	public TextureRedstoneFX(int stage) {

		// The stage doubles as the texture index that the frame replaces.
		super(stage);
		this.stage = stage;
	}

	@Override
	public void onTick() {

		ticks++;

		for (int i = 0; i < 256; i++) {
			// The phase grows with ticks and with column plus row, so the pulse sweeps diagonally;
			// at pixel 17 (column 1, row 1) and tick 10 it is sin(2.4).
			double wave = Math.sin((ticks + i % 16 + i / 16) * 0.2D);
			float bright = (0.3F + 0.7F * stage / 15.0F) * (float) (0.85D + 0.15D * wave);

			imageData[i * 4] = (byte) (bright * 255);
			imageData[i * 4 + 1] = (byte) (bright * 40);
			imageData[i * 4 + 2] = (byte) (bright * 20);
			imageData[i * 4 + 3] = (byte) 255;
		}
	}

	@Override
	public void bindImage(RenderEngine renderEngine) {

		ForgeHooksClient.bindTexture("/thermalexpansion/gfx/liquid_textures.png", 0);
	}

}
