// Stand-in for NeoForge's LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;
    /**
     * Keeps one damage figure; NeoForge's Post also reports the original damage and each
     * reduction.
     */
    private final float damage;

    protected LivingDamageEvent(LivingEntity entity, DamageSource source, float damage) {
        this.entity = entity;
        this.source = source;
        this.damage = damage;
    }

    public LivingEntity getEntity() { return entity; }

    public DamageSource getSource() { return source; }

    public float getNewDamage() { return damage; }

    public static class Post extends LivingDamageEvent {
        public Post(LivingEntity entity, DamageSource source, float damage) {
            super(entity, source, damage);
        }
    }
}
