// Stand-in for the game's NarrationElementOutput, written for this project: there is no narrator.
package net.minecraft.client.gui.narration;

/**
 * Declares no methods, unlike the game's interface.
 */
public interface NarrationElementOutput {
}
