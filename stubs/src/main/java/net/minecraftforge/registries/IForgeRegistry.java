// Stand-in for Forge's IForgeRegistry, written for this project.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
