// Stand-in for FML's TickRegistry: tick handlers per side, fired by tick(...) from runs and tests.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.IScheduledTickHandler;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;

public class TickRegistry {

	public static Map<Side, List<ITickHandler>> handlers = new EnumMap<Side, List<ITickHandler>>(Side.class);
	static Map<ITickHandler, Integer> countdown = new HashMap<ITickHandler, Integer>();

	static {
		handlers.put(Side.CLIENT, new ArrayList<ITickHandler>());
		handlers.put(Side.SERVER, new ArrayList<ITickHandler>());
	}

	public static void registerTickHandler(ITickHandler handler, Side side) {

		handlers.get(side).add(handler);
	}

	public static void registerScheduledTickHandler(IScheduledTickHandler handler, Side side) {

		handlers.get(side).add(handler);
		countdown.put(handler, handler.nextTickSpacing());
	}

	// One game tick: CLIENT (and CLIENTGUI with the open screen) on the client, SERVER on the server.
	public static void tick(Side side) {

		if (side == Side.CLIENT) {
			tick(side, TickType.CLIENT);
			Object screen = Minecraft.getMinecraft().currentScreen;
			if (screen != null) {
				tick(side, TickType.CLIENTGUI, screen);
			}
		} else {
			tick(side, TickType.SERVER);
		}
	}

	public static void tick(Side side, TickType type, Object... tickData) {

		EnumSet<TickType> types = EnumSet.of(type);
		for (ITickHandler handler : new ArrayList<ITickHandler>(handlers.get(side))) {
			if (!handler.ticks().contains(type)) {
				continue;
			}
			if (handler instanceof IScheduledTickHandler) {
				int left = countdown.get(handler) - 1;
				if (left > 0) {
					countdown.put(handler, left);
					continue;
				}
				countdown.put(handler, ((IScheduledTickHandler) handler).nextTickSpacing());
			}
			// tickStart and tickEnd run back to back here, while FML calls tickStart before the
			// game's own tick work and tickEnd after it.
			handler.tickStart(types, tickData);
			handler.tickEnd(types, tickData);
		}
	}
}
