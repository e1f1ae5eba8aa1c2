// Stand-in for the game's language table, written for this project: read from assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
	private static final Map<String, String> TABLE = new HashMap<>();

	public static void load(String modid) {
		var stream = Language.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json");
		if (stream == null)
			return;
		try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			JsonParser.parseReader(reader).getAsJsonObject().entrySet()
					.forEach(e -> TABLE.put(e.getKey(), e.getValue().getAsString()));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** The translation, or the key itself when the table lacks it. */
	public static String get(String key) {
		return TABLE.getOrDefault(key, key);
	}

	public static boolean has(String key) {
		return TABLE.containsKey(key);
	}
}
