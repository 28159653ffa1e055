package thermalexpansion.core.command;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import unnamed.aa;
import unnamed.w;

public class CommandTE extends w {

	public static CommandTE instance = new CommandTE();

	/**
	 * Call from the server-starting event. It registers the single shared instance.
	 */
	public static void initCommands(FMLServerStartingEvent event) {

		event.registerServerCommand(instance);
	}

	public CommandTE() {

	}

	@Override
	public String c() {

		return "te";
	}

	@Override
	public void b(aa sender, String[] astring) {

	}
}
