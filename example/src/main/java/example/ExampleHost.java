// The example host, written for this project: it does the game's and Forge's part for the mod (loading it, firing
// its events, one player on an integrated server) and drives it from typed lines. It is not the game.
package example;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The constructor builds the whole mod state and logs the player in, so run and frame can be
 * called as soon as it returns; run and frame then share the current server player, its client
 * copy, the open screen and the last pointer position.
 */
public class ExampleHost {
	public static final String MODID = "forgesimpleindicatorcoordinates";
	private static final String PACKAGE = "net.selbedex.forgesimpleindicatorcoordinates";
	/**
	 * nameUUIDFromBytes is name-based, so the id is the same on every run and for every new player
	 * after a death or relog; the ping entry keyed by it keeps matching.
	 */
	private static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes());

	public final Minecraft minecraft = new Minecraft();
	private final PrintStream out;
	private final Level serverLevel = new Level(false);
	private final Level clientLevel = new Level(true);
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private final List<KeyMapping> keys;
	/**
	 * Resolved once while the host is built, so the game folder must be chosen before
	 * construction; logIn reads this file and save overwrites it.
	 */
	private final Path playerFile = FMLPaths.GAMEDIR.get().resolve("player.dat");
	private ServerPlayer player;
	/**
	 * The last pointer position, kept between lines so a later frame draws the screen with it.
	 */
	private int mouseX;
	private int mouseY;

	public ExampleHost(PrintStream out) throws Exception {
		this.out = out;
		// A fresh global bus per host, so listeners of an earlier host in the same JVM are not
		// called again.
		MinecraftForge.EVENT_BUS = new EventBus();
		IEventBus modBus = new FMLJavaModLoadingContext().getModEventBus();
		List<Class<?>> classes = modClasses();
		// Subscriber classes go on the bus their annotation names before any @Mod class is built,
		// so they already hear the setup events posted below.
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		// Each @Mod class needs a public no-argument constructor; getConstructor throws otherwise
		// and the host is not built.
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
		modBus.post(clientSetup);
		// Work that listeners queued during client setup runs only here, after every listener has
		// seen the event.
		clientSetup.runQueuedWork();
		RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
		modBus.post(keyMappings);
		// Kept for key(), which presses the mappings bound to a typed key code.
		keys = keyMappings.mappings;
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
		Language.load(MODID);
		// The client level is set before logIn, which builds the client player in it.
		minecraft.f_91073_ = clientLevel;
		logIn();
	}

	/** Every class of the mod's package, found in the class path's folders. */
	private static List<Class<?>> modClasses() throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		ClassLoader loader = ExampleHost.class.getClassLoader();
		// One URL per class-path root that holds the package folder; Path.of needs a URI that
		// names a file-system path.
		for (URL url : Collections.list(loader.getResources(PACKAGE.replace('.', '/')))) {
			Path root = Path.of(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					// A file "client/screens/Foo.class" under the root becomes
					// "client.screens.Foo.class".
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
					// Dropping the 6 characters of ".class" gives the name to load; false leaves
					// static initializers to run at first use.
					classes.add(Class.forName(PACKAGE + "." + name.substring(0, name.length() - 6), false, loader));
				}
			}
		}
		return classes;
	}

	public ServerPlayer player() {
		return player;
	}

	/** A new server player, with the saved data when given, and its client player where the old one stood. */
	private void newPlayers(CompoundTag data) {
		ServerPlayer next = new ServerPlayer(serverLevel, PLAYER_ID);
		next.chat = message -> out.println("chat: " + message.getString());
		// Saved data is loaded first, but when an old player exists its position then replaces the
		// loaded one.
		if (data != null)
			next.load(data);
		if (player != null)
			placeLike(next, player);
		player = next;
		// Runs last because it reads the player field just set.
		newClientPlayer();
	}

	private void newClientPlayer() {
		// The client player is built from the current server player and replaces the client's one;
		// "dim" uses this alone, keeping the server player.
		LocalPlayer client = new LocalPlayer(clientLevel, player);
		placeLike(client, player);
		minecraft.f_91074_ = client;
	}

	private static void placeLike(Entity entity, Entity other) {
		entity.setPos(other.m_20185_(), other.m_20186_(), other.m_20189_(), other.m_146908_());
	}

	private void logIn() throws IOException {
		CompoundTag data = null;
		if (Files.exists(playerFile)) {
			try (DataInputStream in = new DataInputStream(Files.newInputStream(playerFile))) {
				data = CompoundTag.read(in);
			}
		}
		newPlayers(data);
		// Posted after the new players are in place, so listeners see them.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	private void save() throws IOException {
		try (DataOutputStream o = new DataOutputStream(Files.newOutputStream(playerFile))) {
			player.save().write(o);
		}
	}

	/** Runs one typed line, then one tick; false once the line is quit. */
	public boolean run(String line) throws Exception {
		// Kept to print a line only when the screen changed by the end of this line and its tick.
		Screen before = minecraft.f_91080_;
		// An empty line gives the single word "" and falls to the unknown-line branch; missing or
		// non-numeric arguments throw out of run.
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
			case "cmd" -> {
				try {
					// "cmd sic" runs "sic"; only syntax errors are printed, other exceptions
					// propagate.
					commands.execute(line.trim().substring(3).trim(), new CommandSourceStack(player));
				} catch (CommandSyntaxException e) {
					out.println("error: " + e.getMessage());
				}
			}
			case "key" -> key(Integer.parseInt(a[1]));
			case "click" -> {
				mouse(a[1], a[2]);
				// Each call is guarded again because the previous one may have closed the screen.
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_6375_(mouseX, mouseY, 0);
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_6348_(mouseX, mouseY, 0);
			}
			case "drag" -> {
				mouse(a[1], a[2]);
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_6375_(mouseX, mouseY, 0);
				// For "drag 10 10 200 100" the drag call gets deltas 190 and 90.
				int fromX = mouseX, fromY = mouseY;
				mouse(a[3], a[4]);
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_7979_(mouseX, mouseY, 0, mouseX - fromX, mouseY - fromY);
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_6348_(mouseX, mouseY, 0);
			}
			case "scroll" -> {
				mouse(a[1], a[2]);
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_6050_(mouseX, mouseY, Double.parseDouble(a[3]));
			}
			case "frame" -> frame(a.length > 1 ? Path.of(a[1]) : null);
			case "tp" -> {
				player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Float.parseFloat(a[4]));
				// The client copy follows the server player's new position.
				placeLike(minecraft.f_91074_, player);
			}
			case "time" -> {
				serverLevel.setDayTime(Long.parseLong(a[1]));
				// Both levels get the same time so either side reads the same value.
				clientLevel.setDayTime(Long.parseLong(a[1]));
			}
			case "fps" -> minecraft.fps = Integer.parseInt(a[1]);
			case "ping" -> minecraft.connection.players.put(PLAYER_ID, new PlayerInfo(Integer.parseInt(a[1])));
			case "die" -> {
				// Order matters: the death event sees the dead player still current, then the new
				// player exists before Clone and the respawn event are posted.
				ServerPlayer dead = player;
				MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dead));
				dead.kill();
				newPlayers(null);
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
			}
			case "dim" -> {
				newClientPlayer();
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
			}
			case "relog" -> {
				// Saving first lets logIn read back the current state.
				save();
				minecraft.m_91152_(null);
				logIn();
			}
			case "quit" -> {
				save();
				// Returns before tick, so "quit" runs no tick.
				return false;
			}
			default -> out.println("error: unknown line: " + line);
		}
		// Every line, even an unknown one, is followed by a tick.
		tick();
		if (minecraft.f_91080_ != before)
			out.println("screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
		return true;
	}

	private void mouse(String x, String y) {
		mouseX = Integer.parseInt(x);
		mouseY = Integer.parseInt(y);
	}

	/** With no screen open a key reaches the key mappings bound to it and the input event; else the screen. */
	private void key(int key) {
		if (minecraft.f_91080_ != null) {
			minecraft.f_91080_.m_7933_(key, 0, 0);
			return;
		}
		// Bound mappings are pressed only while the input event is posted and released right
		// after.
		keys.stream().filter(k -> k.keyCode() == key).forEach(k -> k.press(true));
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
		keys.stream().filter(k -> k.keyCode() == key).forEach(k -> k.press(false));
	}

	private void tick() {
		// Player START, player END, then client END, once per line.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** Draws one frame: the open screen, or else the HUD; prints each drawn string and writes the PNG when named. */
	public GuiGraphics frame(Path png) throws IOException {
		GuiGraphics g = new GuiGraphics(minecraft.window.m_85445_(), minecraft.window.m_85446_());
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_88315_(g, mouseX, mouseY, 0);
		else
			MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(minecraft.window, g));
		// Every drawn string is printed, in draw order, whether or not a PNG is written.
		g.texts.forEach(t -> out.println("text " + t.x() + " " + t.y() + " " + t.text()));
		if (png != null)
			ImageIO.write(g.image, "png", png.toFile());
		return g;
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// End of input is treated as "quit", so the player is saved.
		for (String line = in.readLine(); host.run(line == null ? "quit" : line); line = in.readLine())
			;
	}
}
