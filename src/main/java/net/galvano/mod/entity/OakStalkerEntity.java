/*
 * Defines a melee monster that hunts players with standard goals and adds distance-driven footstep
 * sounds and block breaking in its server tick. Each tick it finds the nearest player within 28
 * blocks. That distance sets how often and how loudly a wooden sound plays, and within 20 blocks
 * the monster speeds up and destroys the blocks ahead of it. soundTimer carries the count between
 * ticks.
 */
package net.galvano.mod.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class OakStalkerEntity extends Monster {
    /**
     * Counts ticks since the last footstep sound and is reset to 0 each time one plays.
     */
    private int soundTimer = 0;

    public OakStalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // This call and the two overrides below keep any name tag from showing.
        this.setCustomNameVisible(false); // No floating name
    }

    /**
     * STEP_HEIGHT 1.5 lets it climb rises of one and a half blocks without jumping. The 0.22 speed
     * is one of the two values tick switches between.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 80.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.22D)
                .add(Attributes.ATTACK_DAMAGE, 12.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D)
                .add(Attributes.STEP_HEIGHT, 1.5D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Priority 1 puts chasing ahead of wandering (2) and looking around (3). The true flag
        // keeps it following the target even when the target is out of sight.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3D, true));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
        // Passing false means targets are picked without needing line of sight.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public boolean shouldShowName() {
        return false;
    }

    @Override
    public boolean hasCustomName() {
        // Reporting no custom name makes any name set on the entity count as absent wherever
        // hasCustomName is checked.
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide()) {
            // The 28-block range is separate from the 48-block follow range. Beyond 28 blocks the
            // stalker stays silent and breaks nothing, even while chasing.
            Player target = this.level().getNearestPlayer(this, 28.0D);
            if (target != null) {
                double distance = this.distanceTo(target);

                // Sound interval grows with distance
                // Closer = faster footsteps
                int interval = Math.max(2, (int) distance);

                this.soundTimer++;
                if (this.soundTimer >= interval) {
                    this.soundTimer = 0;

                    // Wooden tick foley
                    // Volume decreases inversely with distance
                    float volume = Math.min(2.5F, (float) (20.0D / (distance + 1.0D)));
                    // Pitch ranges from 0.8 up to just under 1.0.
                    float pitch = 0.8F + (this.random.nextFloat() * 0.2F);

                    this.level().playSound(null, this.blockPosition(), SoundEvents.WOOD_PLACE, SoundSource.HOSTILE, volume, pitch);
                }

                // Block-breaking behavior (only run when a player is nearby)
                if (distance < 20.0D) {
                    // The base value persists between ticks. It only returns to 0.22 while a
                    // player is between 20 and 28 blocks away, so if every player leaves the
                    // 28-block range the stalker keeps 0.27.
                    this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.27D);

                    // Break the block directly in front and the one above it
                    BlockPos frontPos = this.blockPosition().relative(this.getDirection());
                    BlockState targetState = this.level().getBlockState(frontPos);
                    // The block above is only broken when the front block passes this check, and
                    // it is never bedrock either.
                    if (!targetState.isAir() && !targetState.is(Blocks.BEDROCK)) {
                        // false means the destroyed block drops no items.
                        this.level().destroyBlock(frontPos, false);
                        if (!this.level().getBlockState(frontPos.above()).is(Blocks.BEDROCK)) {
                            this.level().destroyBlock(frontPos.above(), false);
                        }
                    }
                } else {
                    this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.22D);
                }
            }
        }
    }
}
