// Stand-in for FML's ClientRegistry: keeps the tile entity special renderer bindings.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public class ClientRegistry {

	public static Map<Class<?>, TileEntitySpecialRenderer> specialRenderers = new LinkedHashMap<Class<?>, TileEntitySpecialRenderer>();

	public static void bindTileEntitySpecialRenderer(Class<?> tileEntityClass, TileEntitySpecialRenderer specialRenderer) {

		specialRenderers.put(tileEntityClass, specialRenderer);
	}
}
