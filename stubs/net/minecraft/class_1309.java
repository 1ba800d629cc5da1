// Minecraft stand-in.
package net.minecraft;

public class class_1309 extends class_1297 {
	public float health = 20;
	final class_1799[] hands = {new class_1799(null, 0), new class_1799(null, 0)};

	public class_1799 method_6047() {
		return getStackInHand(class_1268.MAIN_HAND);
	}

	public class_1799 method_6079() {
		return getStackInHand(class_1268.OFF_HAND);
	}

	class_1799 getStackInHand(class_1268 hand) {
		return hands[hand.ordinal()];
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands[hand.ordinal()] = stack;
	}

	public void damage(class_1282 source, float amount) {
		health -= amount;
		if (health <= 0) {
			checkTotemDeathProtection(source);
		}
	}

	/**
	 * Only health is reset to 1 here; Minecraft also refuses sources that bypass invulnerability
	 * and applies the protection's death effects.
	 */
	public boolean checkTotemDeathProtection(class_1282 source) {
		class_1799 used = null;
		class_10216 deathProtection = null;
		for (class_1268 hand : class_1268.values()) {
			class_1799 stack = getStackInHand(hand);
			deathProtection = stack.method_7960() ? null : stack.item.deathProtection;
			if (deathProtection != null) {
				used = stack.method_7972();
				stack.method_7934(1);
				break;
			}
		}
		if (used != null) {
			health = 1;
		}
		return deathProtection != null;
	}
}
