// Stand-in for Minecraft 1.4.7's ICommand: a chat command.
package net.minecraft.command;

public interface ICommand {
	String getCommandName();

	void processCommand(ICommandSender sender, String[] args);
}
