// Forge stand-in: constructs the @Mod class, then plays one player's hits and ticks.
package net.minecraftforge.fml;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class ForgeStart {
	public static void main(String[] args) throws Exception {
		loadMod();
		try {
			System.out.print(run(args));
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	public static Object loadMod() throws Exception {
		// Only constructs the class by name. Forge's loader finds @Mod classes by their annotation
		// and then fires lifecycle events, none of which happens here.
		return Class.forName("com.jalnerel.mod.JalneRelMod").getConstructor().newInstance();
	}

	public static String run(String... args) {
		PlayerEntity player = new PlayerEntity();
		StringBuilder out = new StringBuilder();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			float hit;
			try {
				if (!arg.equals("tick") && !pair[0].equals("hit")) {
					String[] item = pair[1].split("x(?=\\d+$)");
					Item type = item[0].equals("totem") ? Items.field_190929_cY : new Item(item[0]);
					player.field_71071_by.func_70299_a(Integer.parseInt(pair[0]), new ItemStack(type, item.length > 1 ? Integer.parseInt(item[1]) : 1));
					continue;
				}
				hit = arg.equals("tick") ? 0 : Float.parseFloat(pair[1]);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException("bad argument: " + arg);
			}
			if (arg.equals("tick")) {
				player.tick();
			} else {
				player.hurt(hit);
			}
			out.append(arg).append(": health ").append(player.health);
			for (int i = 0; i < 41; i++) {
				if (!player.field_71071_by.func_70301_a(i).func_190926_b()) {
					out.append(' ').append(i).append('=').append(player.field_71071_by.func_70301_a(i));
				}
			}
			out.append('\n');
		}
		return out.toString();
	}
}
