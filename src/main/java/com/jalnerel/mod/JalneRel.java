/*
 * Initializes the mod and handles the events the mixin raises around checkTotemDeathProtection.
 * When a totem use succeeds for a class_1657, the after-handler logs it. Unless either hand
 * already holds class_1802.field_8288, it scans inventory slots for the first stack of that item
 * and moves one into slot 40. Whatever slot 40 held before goes through method_7394, or to
 * method_7328 if that returns false. The before-handler is empty, so it never cancels an event.
 */
package com.jalnerel.mod;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JalneRel implements ModInitializer {
	public static final String MOD_ID = "jalnerel";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Smart Totem mod initialized");
	}

	// Event handler for totem usage before processing
	public static void onTotemUseBefore(LivingUseTotemEvent.Before event) {
	}

	// Event handler for totem usage after processing
	public static void onTotemUseAfter(LivingUseTotemEvent.After event) {
		if (event.getEntity() instanceof class_1657 player) {
			LOGGER.info("Player {} used a totem", player.method_5477().getString());
			equipNewTotemIfAvailable(player);
		}
	}
	
	// Try to equip a new totem from player's inventory
	private static void equipNewTotemIfAvailable(class_1657 player) {
		// Returning here keeps a totem already held in either hand from being replaced or
		// duplicated.
		if (isTotemInHand(player)) {
			LOGGER.debug("Player already has a totem equipped");
			return;
		}
		
		// The first matching slot wins and the method returns at once, so with matches in slots 3
		// and 7, only slot 3 is touched.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 itemStack = player.method_31548().method_5438(i);
			
			if (itemStack.method_7909() == class_1802.field_8288) {
				LOGGER.info("Found totem in inventory slot {}, equipping to offhand", i);
				
				class_1799 totemStack = itemStack.method_7972();
				
				itemStack.method_7934(1);
				player.method_31548().method_5447(i, itemStack);
				
				totemStack.method_7939(1);
				// This is read before the write to slot 40, so the stack held there before the
				// swap can still be handled below.
				class_1799 offhandItem = player.method_6079();
				// Slot 40 is the offhand slot
				player.method_31548().method_5447(40, totemStack);
				
				// An empty previous stack is ignored, and method_7328 runs only when method_7394
				// returns false.
				if (!offhandItem.method_7960() && !player.method_31548().method_7394(offhandItem)) {
					player.method_7328(offhandItem, false);
				}
				
				LOGGER.info("Successfully equipped new totem for player {}", player.method_5477().getString());
				return;
			}
		}
		
		LOGGER.info("No more totems found in inventory for player {}", player.method_5477().getString());
	}
	
	// Check if a player already has a totem equipped
	private static boolean isTotemInHand(class_1657 player) {
		// Either hand counts, so a totem in the main hand also stops the refill.
		return player.method_6047().method_7909() == class_1802.field_8288 || 
			   player.method_6079().method_7909() == class_1802.field_8288;
	}
}
