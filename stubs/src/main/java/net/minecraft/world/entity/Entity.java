// Stand-in for the game's Entity with Forge's capabilities, written for this project.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
	private final Level level;
	private final UUID uuid;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private boolean removed;

	public Entity(Level level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// A removed entity's capabilities are invalid until it is revived.
		if (removed || !cap.isRegistered())
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public float m_146908_() {
		return yRot;
	}

	public Direction m_6350_() {
		return Direction.fromYRot(yRot);
	}

	public UUID m_20148_() {
		return uuid;
	}

	public Level m_9236_() {
		return level;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public void m_213846_(Component message) {
	}

	public void revive() {
		removed = false;
	}

	/** Host side: moves the entity and turns it. */
	public void setPos(double x, double y, double z, float yRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
	}

	/** Host side: the entity dies and is removed. */
	public void kill() {
		removed = true;
	}

	/** Host side: the entity's saved data, each serializable capability under "ForgeCaps". */
	public CompoundTag save() {
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((name, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable && serializable.serializeNBT() instanceof CompoundTag tag)
				caps.m_128365_(name.toString(), tag);
		});
		// Only the capabilities are saved here; the game's entity also writes its position,
		// rotation, UUID and more beside ForgeCaps.
		CompoundTag tag = new CompoundTag();
		tag.m_128365_("ForgeCaps", caps);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void load(CompoundTag tag) {
		// Only ForgeCaps is read back; the game's entity also restores its position, rotation and
		// other fields from the tag.
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((name, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable && caps.m_128441_(name.toString()))
				((INBTSerializable<CompoundTag>) serializable).deserializeNBT(caps.m_128469_(name.toString()));
		});
	}
}
