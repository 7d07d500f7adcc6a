/*
 * Reacts to damage a player has taken from any of three mob types. It plays a loud screamer sound
 * at the player and applies blindness and darkness for 50 ticks. Damage from any other source,
 * including other mobs and players, is ignored.
 */
package net.galvano.mod.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.entity.RunAwayEntity;
import net.galvano.mod.registry.ModSounds;

@EventBusSubscriber(modid = "runaway")
public class ScreamerOverlayHandler {
    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // getEntity is the entity credited with the damage, so a hit counts even when the
            // direct source is some other object.
            if (event.getSource().getEntity() instanceof OakStalkerEntity ||
                event.getSource().getEntity() instanceof RunAwayEntity ||
                event.getSource().getEntity() instanceof ErrorOakEntity) {
                
                // Play the screamer sound loudly at the player's position
                player.level().playSound(null, player.blockPosition(), 
                    ModSounds.JAKES_SCREAMER.get(), 
                    SoundSource.HOSTILE, 10.0F, 1.0F);
                
                // Blind and darken the player's vision
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50, 5, false, false, false));
                // Amplifier 5 is effect level 6. The three false flags make the effect non-ambient
                // and hide both its particles and its HUD icon.
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 50, 5, false, false, false));
            }
        }
    }
}
