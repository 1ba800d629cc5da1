// Minecraft stand-in.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public class PlayerInventory {
	final List<ItemStack> slots = new ArrayList<>();
	public final List<ItemStack> field_184439_c;

	public PlayerInventory() {
		while (slots.size() < 41) {
			slots.add(new ItemStack(null, 0));
		}
		field_184439_c = slots.subList(40, 41);
	}

	public int func_70302_i_() {
		return slots.size();
	}

	public ItemStack func_70301_a(int slot) {
		return slots.get(slot);
	}

	public void func_70299_a(int slot, ItemStack stack) {
		slots.set(slot, stack);
	}

	// The first empty main slot (0 to 35) takes it.
	public boolean func_70441_a(ItemStack stack) {
		// Never merges into a matching stack; Minecraft fills those before empty slots.
		for (int i = 0; i < 36; i++) {
			if (slots.get(i).func_190926_b()) {
				slots.set(i, stack);
				return true;
			}
		}
		return false;
	}
}
