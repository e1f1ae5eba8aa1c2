// Stand-in for Forge's FMLPaths, written for this project: the game folder is the working directory, or the
// folder the system property fml.gameDir names.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR, CONFIGDIR;

	public Path get() {
		Path game = Path.of(System.getProperty("fml.gameDir", ".")).toAbsolutePath().normalize();
		Path path = this == GAMEDIR ? game : game.resolve("config");
		try {
			return Files.createDirectories(path);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
