// Stand-in for Minecraft 1.21.1's LivingEntity: attributes, health, effects, air and damage.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(base)));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.SCALE).add(Attributes.STEP_HEIGHT);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }

    public float getHealth() { return health; }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    @Override public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any same effect outright and never ticks effects down, where Minecraft merges
        // instances and may refuse one.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    /** Lowers health and posts LivingDamageEvent.Post on the game bus. */
    @Override public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || !isAlive()) return false;
        // The full amount comes off at once, unlike Minecraft, where armor, absorption and
        // invulnerability ticks can lessen or block it.
        health = Math.max(0.0F, health - amount);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount));
        return true;
    }

    /** Air falls by one a tick while the eyes are in water; at -20 it is set to 0 and drowning hurts for 2. */
    @Override public void baseTick() {
        super.baseTick();
        // A stored water breathing effect does not stop the air from falling here, as it does in
        // Minecraft.
        if (isEyeInFluid(FluidTags.WATER)) {
            setAirSupply(getAirSupply() - 1);
            if (getAirSupply() == -20) {
                setAirSupply(0);
                hurt(new DamageSource(DamageTypes.DROWN, null), 2.0F);
            }
        } else if (getAirSupply() < getMaxAirSupply()) {
            setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
        }
    }

    @Override public void tick() {
        super.tick();
        if (!level().isClientSide()) serverAiStep();
        move();
    }

    protected void serverAiStep() {
    }
}
