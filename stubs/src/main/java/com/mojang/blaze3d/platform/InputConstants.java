// Stand-in for the game's InputConstants, written for this project.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type {
		KEYSYM
	}
}
