// Minecraft stand-in.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;

public class PlayerEntity extends LivingEntity {
	public interface Text {
		String getString();
	}

	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final List<ItemStack> dropped = new ArrayList<>();

	public ItemStack func_184614_ca() {
		return field_71071_by.func_70301_a(0);
	}

	public ItemStack func_184592_cb() {
		return field_71071_by.func_70301_a(40);
	}

	public Text func_200200_C_() {
		return () -> "Player";
	}

	public void func_71019_a(ItemStack stack, boolean traceItem) {
		dropped.add(stack);
	}

	public void hurt(float amount) {
		MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, amount));
		health -= amount;
		if (health <= 0) {
			// Posted before the totem check, even when a totem then saves the player; in Forge the
			// death event follows only a failed totem check.
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
			for (ItemStack hand : List.of(func_184614_ca(), func_184592_cb())) {
				if (hand.func_77973_b() == Items.field_190929_cY) {
					hand.func_190918_g(1);
					health = 1;
					break;
				}
			}
		}
	}

	public void tick() {
		for (TickEvent.Phase phase : TickEvent.Phase.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, this));
		}
	}
}
