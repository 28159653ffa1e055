// Stand-in for FML's NetworkRegistry: GUI handlers per mod and packet handlers per channel.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class NetworkRegistry {

	static final NetworkRegistry INSTANCE = new NetworkRegistry();

	public Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	public Map<String, List<IPacketHandler>> packetHandlers = new HashMap<String, List<IPacketHandler>>();

	public static NetworkRegistry instance() {

		return INSTANCE;
	}

	/**
	 * Handlers are keyed by the mod object itself here; FML looks up the mod's container and
	 * throws for an object that is not a loaded mod.
	 */
	public void registerGuiHandler(Object mod, IGuiHandler handler) {

		guiHandlers.put(mod, handler);
	}

	public void registerChannel(IPacketHandler handler, String channelName) {

		List<IPacketHandler> list = packetHandlers.get(channelName);
		if (list == null) {
			list = new ArrayList<IPacketHandler>();
			packetHandlers.put(channelName, list);
		}
		list.add(handler);
	}

	public Object getServerGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {

		IGuiHandler handler = guiHandlers.get(mod);
		return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
	}

	public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {

		IGuiHandler handler = guiHandlers.get(mod);
		return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
	}
}
