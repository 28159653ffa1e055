// Stand-in for Minecraft 1.4.7's RenderEngine: texture ids by path (missing paths logged), binding does nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texturefx.TextureFX;

public class RenderEngine {
	private final Map<String, Integer> textureMap = new HashMap<String, Integer>();
	public List<TextureFX> textureList = new ArrayList<TextureFX>();

	public int getTexture(String path) {
		Integer id = textureMap.get(path);
		if (id == null) {
			if (RenderEngine.class.getResource(path) == null) {
				System.out.println("RenderEngine: missing texture " + path);
			}
			// Ids just count up here; Minecraft loads the image into a GL texture.
			id = textureMap.size() + 1;
			textureMap.put(path, id);
		}
		return id;
	}

	public void bindTexture(int id) {
	}

	public void registerTextureFX(TextureFX fx) {
		textureList.add(fx);
		fx.onTick();
	}

	public void updateDynamicTextures() {
		for (TextureFX fx : textureList) {
			fx.onTick();
			fx.bindImage(this);
		}
	}
}
