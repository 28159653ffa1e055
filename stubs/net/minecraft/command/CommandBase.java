// Stand-in for Minecraft 1.4.7's CommandBase: the base of a chat command.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
}
