// Stand-in for Minecraft 1.4.7's GLAllocation: hands out display list ids.
package net.minecraft.client.renderer;

public class GLAllocation {
	private static int nextList = 1;

	public static synchronized int generateDisplayLists(int count) {
		int id = nextList;
		nextList += count;
		return id;
	}
}
