package com.jalnerel.mod;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/**
 * Carries data from the mixin hooks to the handlers in JalneRel. Before is built right after the
 * shrink call in checkTotemDeathProtection, and After only once that method returns true.
 */
public class LivingUseTotemEvent {
    public static class Before {
        private final class_1297 entity;
        private final class_1282 source;
        private final class_1799 totem;
        private final class_1268 hand;
        /**
         * Starts false and is read by the mixin only after JalneRel.onTotemUseBefore returns, so
         * setting it later has no effect.
         */
        private boolean isCancelled = false;
        
        public Before(class_1309 entity, class_1282 source, class_1799 totem, class_1268 hand) {
            this.entity = entity;
            this.source = source;
            this.totem = totem;
            this.hand = hand;
        }
        
        public class_1297 getEntity() {
            return entity;
        }
        
        public class_1282 getSource() {
            return source;
        }
        
        public class_1799 getTotem() {
            return totem;
        }
        
        public class_1268 getHandHolding() {
            return hand;
        }
        
        public boolean isCancelled() {
            return isCancelled;
        }
        
        public void setCancelled(boolean cancelled) {
            this.isCancelled = cancelled;
        }
    }
    
    public static class After {
        private final class_1297 entity;
        private final class_1282 source;
        
        public After(class_1309 entity, class_1282 source) {
            this.entity = entity;
            this.source = source;
        }
        
        public class_1297 getEntity() {
            return entity;
        }
        
        public class_1282 getSource() {
            return source;
        }
    }
}
