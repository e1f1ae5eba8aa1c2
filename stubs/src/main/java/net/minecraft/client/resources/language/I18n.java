// Stand-in for the game's I18n, written for this project.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
	public static boolean m_118936_(String key) {
		return Language.has(key);
	}
}
