/*
 * Tests that, with the mod constructed once, a player's death event or damage at least equal to
 * health makes the mod move one totem from the inventory into the off hand. The move happens on
 * that player's second END tick. The old off-hand item goes into the first empty main slot, or is
 * dropped when there is none.
 */
package com.jalnerel.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.ForgeStart;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JalneRelModTest {
	/**
	 * A plain item that is never a totem, used both as the old off-hand item and to fill main
	 * slots.
	 */
	static final Item DIRT = new Item("dirt");

	@BeforeAll
	static void start() throws Exception {
		ForgeStart.loadMod();
	}

	// A player saved by the totem in the main hand, with one more in slot 5.
	static PlayerEntity player() {
		PlayerEntity player = new PlayerEntity();
		set(player, 0, Items.field_190929_cY);
		player.field_71071_by.func_70299_a(5, new ItemStack(Items.field_190929_cY, 2));
		return player;
	}

	static void set(PlayerEntity player, int slot, Item item) {
		player.field_71071_by.func_70299_a(slot, new ItemStack(item, 1));
	}

	static boolean totemInOffHand(PlayerEntity player) {
		return player.func_184592_cb().func_77973_b() == Items.field_190929_cY;
	}

	@Test
	void lethalHitMovesTheNextTotemOnTheSecondEndTick() {
		// 25 damage takes health from 20 to -5, so the slot 40 totem is used and health becomes 1.
		// The first tick changes nothing, and the second moves one of slot 5's two totems.
		assertEquals("hit=25: health 1.0 5=totemx2\ntick: health 1.0 5=totemx2\n"
				+ "tick: health 1.0 5=totemx1 40=totemx1\ntick: health 1.0 5=totemx1 40=totemx1\n",
				ForgeStart.run("40=totem", "5=totemx2", "hit=25", "tick", "tick", "tick"));
	}

	@Test
	void deathCountsOnlyThatPlayersEndTicks() {
		PlayerEntity player = player();
		// The death event is posted directly, so the next line empties slot 0 as a used totem
		// would.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		set(player, 0, null);
		// Neither this START tick nor the other player's tick may count, or the first
		// player.tick() below would already move the totem.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		new PlayerEntity().tick();
		player.tick();
		assertFalse(totemInOffHand(player));
		player.tick();
		assertTrue(totemInOffHand(player));
	}

	@Test
	void damageCountsWhenAtLeastTheHealth() {
		// 20 equals the starting health and counts; 19.5 leaves 0.5 health and must move nothing.
		for (float amount : new float[] {20, 19.5f}) {
			PlayerEntity player = player();
			MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(player, amount));
			set(player, 0, null);
			player.tick();
			player.tick();
			assertEquals(amount >= 20, totemInOffHand(player));
		}
	}

	@Test
	void oldOffHandItemGoesIntoTheInventoryOrIsDroppedWhenItIsFull() {
		assertTrue(ForgeStart.run("0=totem", "3=totemx2", "40=shield", "hit=25", "tick", "tick")
				.endsWith("tick: health 1.0 0=shieldx1 3=totemx1 40=totemx1\n"));
		PlayerEntity player = player();
		set(player, 40, DIRT);
		ItemStack shield = player.func_184592_cb();
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		// Slot 5 keeps the spare totem and every other main slot is filled, so the old off-hand
		// dirt must be dropped.
		for (int i = 0; i < 36; i++) {
			if (i != 5) {
				set(player, i, DIRT);
			}
		}
		player.tick();
		player.tick();
		assertTrue(totemInOffHand(player));
		assertEquals(List.of(shield), player.dropped);
	}
}
