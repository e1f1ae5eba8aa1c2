// Stand-in for the game's Component, written for this project: literal, translatable and empty text.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	/** The text with the § colour codes of its style, as it is drawn. */
	String formatted();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return new MutableComponent(key, args);
	}

	static MutableComponent m_237119_() {
		return m_237113_("");
	}
}
