// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

/**
 * Unlike Forge's, extends no Event.
 */
public class LivingEvent {
	final LivingEntity entity;

	public LivingEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntityLiving() {
		return entity;
	}
}
