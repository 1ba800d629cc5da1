// Minecraft stand-in.
package net.minecraft;

public class class_1661 {
	final class_1799[] slots = new class_1799[41];

	public class_1661() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new class_1799(null, 0);
		}
	}

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		slots[slot] = stack;
	}

	// The first empty main slot (0 to 35) takes it.
	public boolean method_7394(class_1799 stack) {
		// Never merges into a matching stack; Minecraft fills those before empty slots.
		for (int i = 0; i < 36; i++) {
			if (slots[i].method_7960()) {
				slots[i] = stack;
				return true;
			}
		}
		return false;
	}
}
