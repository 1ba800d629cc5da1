// Minecraft stand-in.
package net.minecraft;

public class class_1792 {
	final String name;
	/**
	 * Death protection is fixed per item here; Minecraft reads it from each stack's components.
	 */
	final class_10216 deathProtection;

	public class_1792(String name, class_10216 deathProtection) {
		this.name = name;
		this.deathProtection = deathProtection;
	}
}
