// Stand-in for Minecraft 1.4.7's ICommandSender: who runs a command and gets its chat.
package net.minecraft.command;

public interface ICommandSender {
	void sendChatToPlayer(String message);
}
