// Minecraft stand-in.
package net.minecraft.item;

public class ItemStack {
	final Item item;
	int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * Empty stacks give null here; Minecraft gives the air item instead.
	 */
	public Item func_77973_b() {
		return func_190926_b() ? null : item;
	}

	public ItemStack func_77946_l() {
		return new ItemStack(item, count);
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public boolean func_190926_b() {
		return item == null || count <= 0;
	}

	public String toString() {
		return item.name + "x" + count;
	}
}
