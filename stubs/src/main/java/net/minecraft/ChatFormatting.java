// Stand-in for the game's ChatFormatting, written for this project: the colours the code names.
package net.minecraft;

public enum ChatFormatting {
	GRAY('7'), WHITE('f');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
