// Stand-in for the game's PoseStack, written for this project: a stack of 2D translations and scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	/** Each entry is {translateX, translateY, scaleX, scaleY}. */
	private final Deque<float[]> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new float[] {0, 0, 1, 1});
	}

	public void m_85836_() {
		stack.push(stack.peek().clone());
	}

	public void m_85849_() {
		stack.pop();
	}

	/**
	 * Ignores z; the game's PoseStack translates along z too.
	 */
	public void m_252880_(float x, float y, float z) {
		float[] t = stack.peek();
		t[0] += x * t[2];
		t[1] += y * t[3];
	}

	public void m_85841_(float x, float y, float z) {
		float[] t = stack.peek();
		t[2] *= x;
		t[3] *= y;
	}

	/** Host side: a point of the current pose in screen pixels. */
	public float x(float x) {
		return stack.peek()[0] + x * stack.peek()[2];
	}

	public float y(float y) {
		return stack.peek()[1] + y * stack.peek()[3];
	}

	public float scale() {
		return stack.peek()[2];
	}
}
