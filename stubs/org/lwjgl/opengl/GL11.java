// Stand-in for LWJGL's GL11: the OpenGL constants and calls the mod uses; drawing does nothing.
package org.lwjgl.opengl;

public final class GL11 {

	public static final int GL_COMPILE = 0x1300;
	public static final int GL_LIGHTING = 0xB50;

	public static void glNewList(int list, int mode) {
	}

	public static void glEndList() {
	}

	public static void glCallList(int list) {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glTranslated(double x, double y, double z) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}
}
