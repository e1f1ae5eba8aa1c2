package net.selbedex.forgesimpleindicatorcoordinates;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

/**
 * Adds /sic → opens the settings GUI on the server (which NetworkHooks sends the client as a
 * GUI-open packet).
 */
public class SicCommand {

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// The command takes no arguments and has no permission requirement.
		dispatcher.register(Commands.m_82127_("sic").executes(SicCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
		// Non-player sources, such as the console, are ignored silently.
		if (arguments.getSource().m_81373_() instanceof ServerPlayer player) {
			OpenGuiProcProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
		}
		// Always reports success, even when no GUI was opened.
		return 1;
	}
}
