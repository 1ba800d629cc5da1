// Minecraft stand-in.
package net.minecraft;

public class class_1799 {
	final class_1792 item;
	int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * Empty stacks give null here; Minecraft gives the air item instead.
	 */
	public class_1792 method_7909() {
		return method_7960() ? null : item;
	}

	public class_1799 method_7972() {
		return new class_1799(item, count);
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public String toString() {
		return item.name + "x" + count;
	}
}
