// Stand-in for Minecraft 1.4.7's TextureFX: an animated texture tile computed each tick.
package net.minecraft.client.renderer.texturefx;

import net.minecraft.client.renderer.RenderEngine;

public class TextureFX {
	public byte[] imageData = new byte[1024];

	public TextureFX(int icon) {
	}

	public void onTick() {
	}

	public void bindImage(RenderEngine engine) {
	}
}
