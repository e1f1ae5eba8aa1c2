package net.selbedex.forgesimpleindicatorcoordinates;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import example.ExampleHost;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables.PlayerVariables;

/** The example host with the mod loaded in a game folder of the test's, and what it printed. */
final class Game {
	final ExampleHost host;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	Game(Path gameDir) throws Exception {
		// Set before the host is built, because the host resolves its player file from the game
		// folder while it is constructed.
		System.setProperty("fml.gameDir", gameDir.toString());
		// Auto-flushing, so each line's output is in the buffer when run returns.
		host = new ExampleHost(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	/** Runs the lines and returns what they printed. */
	String run(String... lines) throws Exception {
		// Cleared so the result holds only what these lines printed.
		out.reset();
		for (String line : lines)
			host.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	PlayerVariables server() {
		// Null when the player has no such capability.
		return host.player().getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElse(null);
	}

	PlayerVariables client() {
		return host.minecraft.f_91074_.getCapability(ForgesimpleindicatorcoordinatesModVariables.PLAYER_VARIABLES).orElse(null);
	}

	Screen screen() {
		return host.minecraft.f_91080_;
	}

	String screenName() {
		return screen() == null ? "none" : screen().getClass().getSimpleName();
	}

	/** After a frame, the open screen's widget whose text starts with the label. */
	AbstractWidget widget(String label) throws Exception {
		host.frame(null);
		// The frame first lays the screen out, so the widgets and their positions are current.
		return screen().m_6702_().stream().filter(w -> w.m_6035_().getString().startsWith(label)).findFirst()
				.orElseThrow(() -> new AssertionError("no widget " + label + " on " + screenName()));
	}

	/** Clicks the middle of a widget, on a screen scrolled down by the given offset. */
	String click(String label, int scrolled) throws Exception {
		AbstractWidget w = widget(label);
		// Aims at the widget's horizontal middle and 4 pixels below its top; a widget at 100,60
		// that is 50 wide is clicked at 125,64.
		return run("click " + (w.m_252754_() + w.m_5711_() / 2) + " " + (w.m_252907_() + 4 - scrolled));
	}

	String click(String label) throws Exception {
		return click(label, 0);
	}

	/** Every setting of the player, by field name. */
	static Map<String, Object> fields(PlayerVariables vars) throws IllegalAccessException {
		Map<String, Object> values = new LinkedHashMap<>();
		// Only public instance fields count; used to compare all settings before and after a call.
		for (Field f : PlayerVariables.class.getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				values.put(f.getName(), f.get(vars));
		return values;
	}
}
