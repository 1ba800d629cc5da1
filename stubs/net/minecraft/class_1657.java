// Minecraft stand-in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	final class_1661 inventory = new class_1661();
	public final List<class_1799> dropped = new ArrayList<>();

	public class_1661 method_31548() {
		return inventory;
	}

	// The hands are inventory slots 0 (main) and 40 (off).
	class_1799 getStackInHand(class_1268 hand) {
		// The main hand is always slot 0 here; Minecraft uses the selected hotbar slot.
		return inventory.method_5438(hand.ordinal() * 40);
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		inventory.method_5447(hand.ordinal() * 40, stack);
	}

	public void method_7328(class_1799 stack, boolean retainOwnership) {
		dropped.add(stack);
	}
}
