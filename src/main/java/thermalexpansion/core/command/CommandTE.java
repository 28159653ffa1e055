/*
 * Declares a server command named "te" and registers its single shared instance through the
 * server-starting event passed to initCommands.
 */
package thermalexpansion.core.command;

import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.CommandBase;

public class CommandTE extends CommandBase {

	/**
	 * Every call to initCommands registers this same object.
	 */
	public static CommandTE instance = new CommandTE();

	public static void initCommands(FMLServerStartingEvent event) {

		event.registerServerCommand(instance);
	}

	public CommandTE() {

	}

	@Override
	public String getCommandName() {

		return "te";
	}

	@Override
	public void processCommand(ICommandSender sender, String[] args) {

	}
}
