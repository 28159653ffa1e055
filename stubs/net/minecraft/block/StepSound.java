// Stand-in for Minecraft 1.4.7's StepSound: the sound a block makes (plays nothing here).
package net.minecraft.block;

public class StepSound {
}
