// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

/**
 * Has no damage source or setAmount and cannot be canceled, unlike Forge's event.
 */
public class LivingDamageEvent extends LivingEvent {
	final float amount;

	public LivingDamageEvent(LivingEntity entity, float amount) {
		super(entity);
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}
}
