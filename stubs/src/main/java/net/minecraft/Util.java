// Stand-in for the game's Util, written for this project.
package net.minecraft;

public class Util {
	public static long m_137550_() {
		return System.nanoTime() / 1000000L;
	}
}
