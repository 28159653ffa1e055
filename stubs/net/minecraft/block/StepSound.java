// Stand-in for Minecraft 1.4.7's StepSound: a block's sound name, volume and pitch.
package net.minecraft.block;

public class StepSound {
	public final String stepSoundName;
	public final float stepSoundVolume;
	public final float stepSoundPitch;

	public StepSound(String name, float volume, float pitch) {
		stepSoundName = name;
		stepSoundVolume = volume;
		stepSoundPitch = pitch;
	}
}
