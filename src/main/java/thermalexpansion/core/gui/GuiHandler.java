package thermalexpansion.core.gui;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Ids are handed out from 1 in registration order. The server registers containers and the client
 * registers GUIs with their containers; both sides must register in the same order.
 */
public class GuiHandler implements IGuiHandler {

	public static GuiHandler instance = new GuiHandler();

	static List<Class> guiClasses = new ArrayList<Class>();
	static List<Class> containerClasses = new ArrayList<Class>();

	public static int registerServerGuiTile(Class containerClass) {

		return registerClientGuiTile(null, containerClass);
	}

	public static int registerClientGuiTile(Class guiClass, Class containerClass) {

		guiClasses.add(guiClass);
		containerClasses.add(containerClass);
		return containerClasses.size();
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {

		if (id < 1 || id > containerClasses.size()) {
			return null;
		}
		return create(containerClasses.get(id - 1), player, world.getBlockTileEntity(x, y, z));
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {

		if (id < 1 || id > guiClasses.size() || guiClasses.get(id - 1) == null) {
			return null;
		}
		return create(guiClasses.get(id - 1), player, world.getBlockTileEntity(x, y, z));
	}

	/**
	 * Builds the element through its (InventoryPlayer, TileEntity) constructor; null when there is
	 * no tile.
	 */
	static Object create(Class theClass, EntityPlayer player, TileEntity tile) {

		if (tile == null) {
			return null;
		}
		for (Constructor constructor : theClass.getConstructors()) {
			Class[] params = constructor.getParameterTypes();

			if (params.length == 2 && params[0].isInstance(player.inventory) && params[1].isInstance(tile)) {
				try {
					return constructor.newInstance(player.inventory, tile);
				} catch (Exception e) {
					throw new RuntimeException("Cannot open " + theClass.getName(), e);
				}
			}
		}
		return null;
	}

}
