// Stand-in for the game's Block, written for this project.
package net.minecraft.world.level.block;

public class Block {
}
