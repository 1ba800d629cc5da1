// Minecraft stand-in.
package net.minecraft;

public class class_1297 {
	/**
	 * Every instance gets the fixed name Player here; in Minecraft this returns the entity's own
	 * name.
	 */
	public class_2561 method_5477() {
		return () -> "Player";
	}
}
