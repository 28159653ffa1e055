// Stand-in for Minecraft 1.4.7's ICrafting: a watcher of a container (the player it updates).
package net.minecraft.inventory;

public interface ICrafting {
	void sendProgressBarUpdate(Container container, int id, int value);
}
