/*
 * Writes a PlayerVariables object into a sync message, reads it back and checks that every public
 * field survives.
 */
package net.selbedex.forgesimpleindicatorcoordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables.PlayerVariables;
import net.selbedex.forgesimpleindicatorcoordinates.network.ForgesimpleindicatorcoordinatesModVariables.PlayerVariablesSyncMessage;

class PlayerVariablesSyncTest {
	@Test
	void everyChangedSettingComesBackThroughTheSyncMessage() throws Exception {
		PlayerVariables vars = new PlayerVariables();
		int n = 0;
		// Each number gets a value of its own, so two keys swapped between save and load show too.
		for (Field f : PlayerVariables.class.getFields()) {
			if (f.getType() == double.class)
				f.setDouble(vars, f.getDouble(vars) + 1 + n++);
			else
				f.setBoolean(vars, !f.getBoolean(vars));
		}
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		PlayerVariablesSyncMessage.buffer(new PlayerVariablesSyncMessage(vars), buffer);
		assertEquals(Game.fields(vars), Game.fields(new PlayerVariablesSyncMessage(buffer).data()));
	}
}
