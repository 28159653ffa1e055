// Stand-in for Minecraft 1.4.7's SoundManager: plays nothing.
package net.minecraft.client.audio;

public class SoundManager {
	public void playSoundFX(String name, float volume, float pitch) {
	}
}
