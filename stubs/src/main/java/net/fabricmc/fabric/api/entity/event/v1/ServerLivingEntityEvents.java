/*
 * Damage and death events only; Fabric API's class also has MOB_CONVERSION, fired when a mob
 * converts into another.
 */
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/** Stand-in for Fabric API's living entity damage and death events. */
public final class ServerLivingEntityEvents {
    private ServerLivingEntityEvents() {}

    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(l -> (v, k, m) -> l.stream().allMatch(c -> c.allowDamage(v, k, m)));
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(l -> (v, k, b, a, e) -> l.forEach(c -> c.afterDamage(v, k, b, a, e)));
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(l -> (v, k, m) -> l.stream().allMatch(c -> c.allowDeath(v, k, m)));
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(l -> (v, k) -> l.forEach(c -> c.afterDeath(v, k)));

    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    public interface AfterDamage {
        void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked);
    }

    public interface AllowDeath {
        boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount);
    }

    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}
