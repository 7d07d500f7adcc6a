/*
 * Defines a very large hostile monster that ignores water currents and never runs out of air. It
 * chases players by setting its velocity directly rather than relying only on pathfinding. On the
 * server it re-picks its target once a second. On every tick that the target is a live player, it
 * swims straight at them and plays a loud curse sound every 60 ticks.
 */
package net.galvano.mod.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LeviathanEntity extends Monster {
    /**
     * Counts ticks from 0, separately from tickCount, and is read only to space the curse sound 60
     * ticks apart.
     */
    private int curseSoundTick = 0;

    public LeviathanEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.noCulling = true; // Stays rendered even if outside player viewport
        // The entity starts with full air, and tick refills it on every tick after that.
        this.setAirSupply(this.getMaxAirSupply());
    }

    /**
     * SCALE 5.0 makes it five times its default size. The 150-block follow range matches the
     * target search radius in tick.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 500.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.22D)
                .add(Attributes.ATTACK_DAMAGE, 20.0D)
                .add(Attributes.FOLLOW_RANGE, 150.0D)
                .add(Attributes.SCALE, 5.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The melee goal still performs the attack, while tick overrides its movement toward the
        // target.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
    }

    @Override
    public boolean isPushedByFluid() {
        return false; // Ignores water currents
    }

    @Override
    public void tick() {
        super.tick();
        
        this.setAirSupply(this.getMaxAirSupply()); // Never runs out of air
        // The counter advances on both sides, but only the server branch reads it.
        this.curseSoundTick++;

        if (!this.level().isClientSide()) {
            // tickCount % 20 runs the target scan once every 20 ticks.
            if (this.tickCount % 20 == 0) {
                ServerPlayer player = null;
                // This takes the first qualifying player in list order within 150 blocks, not the
                // nearest one. If none qualify, player stays null and setTarget(null) clears any
                // earlier target.
                for (Player p : this.level().players()) {
                    if (p instanceof ServerPlayer sp && !sp.isCreative() && !sp.isSpectator() && this.distanceTo(sp) <= 150.0D) {
                        player = sp;
                        break;
                    }
                }
                this.setTarget(player);
            }

            if (this.getTarget() instanceof ServerPlayer target && target.isAlive()) {
                // Swim straight toward the target
                Vec3 dir = new Vec3(target.getX() - this.getX(), target.getY() - this.getY(), target.getZ() - this.getZ()).normalize();
                // Vertical speed is scaled lower than horizontal speed. For example, a direction
                // of (0.6, 0.8, 0) gives a velocity of (0.132, 0.12, 0).
                this.setDeltaMovement(dir.x * 0.22D, dir.y * 0.15D, dir.z * 0.22D);
                this.lookAt(target, 30.0F, 30.0F);

                // Loudly broadcast deep underwater curses
                if (this.curseSoundTick % 60 == 0) {
                    // A volume above 1 widens the distance at which the sound is heard, and pitch
                    // 0.5 lowers it. A null player argument means the target hears it too.
                    this.level().playSound(null, this.blockPosition(), SoundEvents.ELDER_GUARDIAN_CURSE, SoundSource.HOSTILE, 5.0F, 0.5F);
                }
            }
        }
    }
}
