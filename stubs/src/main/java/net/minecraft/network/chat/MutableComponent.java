// Stand-in for the game's MutableComponent, written for this project: text resolved through the language table, a colour and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	/** The literal text, or the translation key when args is not null. */
	private final String text;
	private final Object[] args;
	private ChatFormatting style;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public MutableComponent m_130940_(ChatFormatting style) {
		this.style = style;
		return this;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	private String contents() {
		if (args == null)
			return text;
		// Any String.format specifier works here and a bad one throws, while the game takes only
		// %s forms.
		return String.format(Language.get(text),
				Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(contents());
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	@Override
	public String formatted() {
		StringBuilder out = new StringBuilder(style == null ? "" : style.toString()).append(contents());
		siblings.forEach(s -> out.append(s.formatted()));
		return out.toString();
	}
}
