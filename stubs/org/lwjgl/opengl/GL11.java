// Stand-in for LWJGL's GL11: the OpenGL constants and calls the mod uses; keeps the translation and display lists' vertices, draws nothing.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.Tessellator;

public final class GL11 {

	public static double[] offset = new double[3];
	public static List<double[]> compiling;
	static LinkedList<double[]> stack = new LinkedList<double[]>();
	static Map<Integer, List<double[]>> lists = new HashMap<Integer, List<double[]>>();

	public static final int GL_COMPILE = 0x1300;
	public static final int GL_LIGHTING = 0xB50;

	public static void glNewList(int list, int mode) {
		compiling = new ArrayList<double[]>();
		lists.put(list, compiling);
	}

	public static void glEndList() {
		compiling = null;
	}

	public static void glCallList(int list) {
		for (double[] v : lists.containsKey(list) ? lists.get(list) : new ArrayList<double[]>()) {
			Tessellator.instance.addVertexWithUV(v[0], v[1], v[2], 0, 0);
		}
	}

	public static void glPushMatrix() {
		stack.push(offset.clone());
	}

	/**
	 * An empty stack throws NoSuchElementException here; OpenGL only flags a stack underflow
	 * error.
	 */
	public static void glPopMatrix() {
		offset = stack.pop();
	}

	public static void glTranslated(double x, double y, double z) {
		offset[0] += x;
		offset[1] += y;
		offset[2] += z;
	}

	public static void glTranslatef(float x, float y, float z) {
		glTranslated(x, y, z);
	}

	/**
	 * Ignored here, unlike OpenGL, which scales the current matrix.
	 */
	public static void glScalef(float x, float y, float z) {
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}
}
