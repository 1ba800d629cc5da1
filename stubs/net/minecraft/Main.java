// Minecraft stand-in: plays one player's hits.
package net.minecraft;

public class Main {
	/**
	 * Minecraft's Main has no such method; this replays slot and hit arguments, reporting health
	 * per hit.
	 */
	public static String run(String... args) {
		class_1657 player = new class_1657();
		StringBuilder out = new StringBuilder();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			float hit;
			try {
				if (!pair[0].equals("hit")) {
					String[] item = pair[1].split("x(?=\\d+$)");
					class_1792 type = item[0].equals("totem") ? class_1802.field_8288 : new class_1792(item[0], null);
					player.inventory.slots[Integer.parseInt(pair[0])] = new class_1799(type, item.length > 1 ? Integer.parseInt(item[1]) : 1);
					continue;
				}
				hit = Float.parseFloat(pair[1]);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException("bad argument: " + arg);
			}
			player.damage(new class_1282(), hit);
			out.append(arg).append(": health ").append(player.health);
			for (int i = 0; i < 41; i++) {
				if (!player.inventory.slots[i].method_7960()) {
					out.append(' ').append(i).append('=').append(player.inventory.slots[i]);
				}
			}
			out.append('\n');
		}
		return out.toString();
	}
}
