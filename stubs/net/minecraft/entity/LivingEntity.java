// Minecraft stand-in.
package net.minecraft.entity;

public class LivingEntity {
	/**
	 * Every entity starts at 20 here; Minecraft starts each at its own maximum health.
	 */
	public float health = 20;

	public float func_110143_aJ() {
		return health;
	}
}
