// Stand-in for Minecraft 1.21.1's Mob: goals, target, melee hit and ambient sound.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.isClientSide()) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    protected void registerGoals() {
    }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) { this.target = target; }

    protected SoundEvent getAmbientSound() { return null; }

    /** On the server a living mob may play its ambient sound each tick, the likelier the longer since the last (80 ticks apart at least). */
    @Override public void baseTick() {
        super.baseTick();
        if (!level().isClientSide() && isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent sound = getAmbientSound();
            // Plays as hostile at volume and pitch 1, where Minecraft uses the mob's own sound
            // source, volume and a random pitch.
            if (sound != null) level().playSound(null, blockPosition(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    public boolean doHurtTarget(Entity target) {
        return target.hurt(new DamageSource(DamageTypes.MOB_ATTACK, this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
        // Turns straight to the target, ignoring both limits and leaving pitch alone; Minecraft
        // turns by at most those steps.
        setYRot((float) Math.toDegrees(Math.atan2(entity.getZ() - getZ(), entity.getX() - getX())) - 90.0F);
    }

    @Override protected void serverAiStep() {
        targetSelector.tick();
        goalSelector.tick();
    }
}
