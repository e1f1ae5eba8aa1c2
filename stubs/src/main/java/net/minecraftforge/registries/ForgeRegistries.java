// Stand-in for Forge's ForgeRegistries, written for this project.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;

public class ForgeRegistries {
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>() {
	};
}
