/*
 * Defines a hostile mob's health, speed, damage and reach, and the AI it runs each tick.
 * createAttributes supplies the attribute builder for the entity type. registerGoals fills two
 * selectors: the target selector picks a player, and the goal selector's melee goal then chases
 * and hits that target, while floating, strolling and looking fill the idle time.
 */
package net.galvano.mod.entity;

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

/**
 * Oak World's monster, spawned by OakWorldGenerator. It hunts players with the same goals as the
 * Oak Stalker, without the stalker's footsteps and digging.
 */
public class ErrorOakEntity extends Monster {

    public ErrorOakEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Each hit deals 10 of damage against 60 health; a follow range of 40 bounds how far away a
     * targeted player is still pursued.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.FOLLOW_RANGE, 40.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win: floating at priority 0 keeps it swimming up in water even mid-chase.
        // The melee goal runs at 1.2 times base speed and, with true, keeps following a target it
        // has lost sight of.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, true));
        // Strolling at 0.8 speed and looking at players within 16 blocks only run while no
        // higher-priority goal holds the mob.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
        // mustSee is false, so a player is picked as target without line of sight.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }
}
