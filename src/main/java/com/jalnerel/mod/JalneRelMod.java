/*
 * Watches player damage and death events and, when either of the two hand stacks holds the item
 * the logs call a totem, schedules a one-shot TotemReplacer for that player. The replacer waits
 * until that player's second end-phase tick, then moves one totem from the inventory into the slot
 * the code treats as the offhand. The mod instance and each replacer subscribe themselves to the
 * Forge event bus, and a replacer unregisters itself once it has run. All classes share one static
 * logger.
 */
package com.jalnerel.mod;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("jalnerel")
public class JalneRelMod {
    private static final Logger LOGGER = LogManager.getLogger();

    public JalneRelMod() {
        LOGGER.info("Smart Totem mod initialized");
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            
            // 检查玩家是否装备了不死图腾
            if (player.func_184614_ca().func_77973_b() == Items.field_190929_cY || 
                player.func_184592_cb().func_77973_b() == Items.field_190929_cY) {
                
                LOGGER.info("Player {} death event with totem detected", player.func_200200_C_().getString());
                
                // 在随后的游戏刻检查并替换图腾
                MinecraftForge.EVENT_BUS.register(new TotemReplacer(player));
            }
        }
    }
    
    @SubscribeEvent
    public void onPlayerDamage(LivingDamageEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            
            // 检查玩家是否即将死亡并使用图腾
            float currentHealth = player.func_110143_aJ();
            // Matches hits that would bring health to zero or below, e.g. 4.0 damage at 4.0
            // health, so one lethal hit can register a replacer here and another in onLivingDeath,
            // and each runs the same hand check and scan.
            if (event.getAmount() >= currentHealth && 
                (player.func_184614_ca().func_77973_b() == Items.field_190929_cY || 
                 player.func_184592_cb().func_77973_b() == Items.field_190929_cY)) {
                
                LOGGER.debug("Detected potential totem use from damage event");
                MinecraftForge.EVENT_BUS.register(new TotemReplacer(player));
            }
        }
    }
    
    /**
     * Listener bound to one player, alive only from registration until its second qualifying tick.
     */
    private static class TotemReplacer {
        private final PlayerEntity player;
        /**
         * Counts only END-phase ticks of this player; identity and phase checks skip all other
         * tick events.
         */
        private int tickCount = 0;
        
        public TotemReplacer(PlayerEntity player) {
            this.player = player;
        }
        
        @SubscribeEvent
        public void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if (event.player == player && event.phase == TickEvent.Phase.END) {
                tickCount++;
                
                // 在该玩家第二个游戏刻结束时检查并替换图腾，然后注销
                if (tickCount >= 2) {
                    equipNewTotemIfAvailable(player);
                    MinecraftForge.EVENT_BUS.unregister(this);
                }
            }
        }
        
        /**
         * Returns early when either hand already holds a totem; otherwise takes one totem from the
         * first matching slot in index order.
         */
        private void equipNewTotemIfAvailable(PlayerEntity player) {
            // 手中已有图腾时无需装备
            if (isTotemInHand(player)) {
                LOGGER.debug("Player already has a totem equipped");
                return;
            }
            
            // 在玩家背包中查找图腾并自动装备
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                ItemStack itemStack = player.field_71071_by.func_70301_a(i);
                
                if (itemStack.func_77973_b() == Items.field_190929_cY) {
                    LOGGER.info("Found totem in inventory slot {}, equipping to offhand", i);
                    
                    // 将图腾移到副手
                    ItemStack totemStack = itemStack.func_77946_l();
                    itemStack.func_190918_g(1);
                    player.field_71071_by.func_70299_a(i, itemStack);
                    
                    // 设置副手物品
                    totemStack.func_190920_e(1);
                    // The old offhand stack must be read before index 0 of field_184439_c is
                    // overwritten, or it could not be returned afterwards.
                    ItemStack offhandItem = player.func_184592_cb();
                    player.field_71071_by.field_184439_c.set(0, totemStack);
                    
                    // 如果副手原来有物品，将其放回包裹
                    if (!offhandItem.func_190926_b()) {
                        // When func_70441_a reports failure, the old stack is handed to
                        // func_71019_a instead of being left unplaced.
                        if (!player.field_71071_by.func_70441_a(offhandItem)) {
                            player.func_71019_a(offhandItem, false);
                        }
                    }
                    
                    LOGGER.info("Successfully equipped new totem for player {}", player.func_200200_C_().getString());
                    // Returning here means at most one totem moves per run.
                    return;
                }
            }
            
            // 如果没有找到图腾，记录信息
            LOGGER.info("No more totems found in inventory for player {}", player.func_200200_C_().getString());
        }
        
        /**
         * Uses the same two-stack comparison as both event handlers.
         */
        private boolean isTotemInHand(PlayerEntity player) {
            return player.func_184614_ca().func_77973_b() == Items.field_190929_cY || 
                   player.func_184592_cb().func_77973_b() == Items.field_190929_cY;
        }
    }
}
