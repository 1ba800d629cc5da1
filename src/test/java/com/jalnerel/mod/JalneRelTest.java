/*
 * Tests the Fabric build: the loader starts the mod once while System.err is captured. Hits played
 * through Launch.run show the mixin refilling the off hand with a totem within the same hit. Two
 * tests call JalneRel.onTotemUseAfter directly, on a player and on a non-player.
 */
package com.jalnerel.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Launch;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class JalneRelTest {
	/**
	 * Built with no death protection, so it is never used as a totem.
	 */
	static final class_1792 DIRT = new class_1792("dirt", null);

	static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

	@BeforeAll
	static void load() throws Throwable {
		PrintStream err = System.err;
		// load() runs the initializers only on its first call, so this is the one chance to
		// capture their message in LOG.
		System.setErr(new PrintStream(LOG, true));
		try {
			Launch.run();
		} finally {
			System.setErr(err);
		}
	}

	@Test
	void loaderStartsTheModAndTheMixinMovesTheNextTotem() throws Throwable {
		assertTrue(LOG.toString().contains("Smart Totem mod initialized"), LOG::toString);
		// 25 damage uses the slot 40 totem, and the mixin refills the off hand from slot 5 in the
		// same hit, leaving 3 - 1 = 2 there.
		assertEquals("hit=25: health 1.0 5=totemx2 40=totemx1\n", Launch.run("40=totem", "5=totemx3", "hit=25"));
	}

	@Test
	void totemFromMainHandPutsTheOldOffHandItemIntoTheInventory() throws Throwable {
		// The main-hand totem is checked and used first, so slot 0 is empty and takes the shield
		// moved out of the off hand.
		assertEquals("hit=25: health 1.0 0=shieldx1 3=totemx1 40=totemx1\n", Launch.run("0=totem", "3=totemx2", "40=shield", "hit=25"));
	}

	@Test
	void noTotemLeftChangesNothing() throws Throwable {
		assertEquals("hit=25: health 1.0 1=swordx1\n", Launch.run("40=totem", "1=sword", "hit=25"));
	}

	@Test
	void oldOffHandItemIsDroppedWhenTheInventoryIsFull() {
		class_1657 player = new class_1657();
		for (int i = 0; i < 36; i++) {
			// Slot 7 holds the only totems, and every other main slot is full, so the old off-hand
			// item cannot be inserted.
			player.method_31548().method_5447(i, new class_1799(i == 7 ? class_1802.field_8288 : DIRT, 2));
		}
		class_1799 shield = new class_1799(DIRT, 1);
		player.method_6122(class_1268.OFF_HAND, shield);
		JalneRel.onTotemUseAfter(new LivingUseTotemEvent.After(player, new class_1282()));
		assertSame(class_1802.field_8288, player.method_6079().method_7909());
		assertEquals("totemx1", player.method_31548().method_5438(7).toString());
		assertEquals(java.util.List.of(shield), player.dropped);
	}

	@Test
	void nonPlayerIsLeftAlone() {
		class_1309 entity = new class_1309();
		class_1799 sword = new class_1799(DIRT, 1);
		entity.method_6122(class_1268.OFF_HAND, sword);
		JalneRel.onTotemUseAfter(new LivingUseTotemEvent.After(entity, new class_1282()));
		assertSame(sword, entity.method_6079());
	}
}
