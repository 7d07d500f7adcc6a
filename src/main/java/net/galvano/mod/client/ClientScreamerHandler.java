/*
 * Reacts to damage done to the local player by one of three mod creatures by playing a scream
 * sound and opening a screamer screen.
 */
package net.galvano.mod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.galvano.mod.RunAwayMod;
import net.galvano.mod.entity.ErrorOakEntity;
import net.galvano.mod.entity.OakStalkerEntity;
import net.galvano.mod.entity.RunAwayEntity;
import net.galvano.mod.registry.ModSounds;

@EventBusSubscriber(modid = RunAwayMod.MOD_ID, value = Dist.CLIENT)
public class ClientScreamerHandler {

    @SubscribeEvent
    public static void onClientPlayerDamage(LivingDamageEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Matching by UUID rather than by reference also catches the server-side copy of the
        // player in singleplayer, since that is the entity the event carries there.
        if (event.getEntity().getUUID().equals(mc.player.getUUID())) {
            Entity attacker = event.getSource().getEntity();
            
            // A source with no entity, such as fall damage, yields null, which fails every
            // instanceof test, so only hits from these creatures trigger the scare.
            if (attacker instanceof OakStalkerEntity || 
                attacker instanceof RunAwayEntity ||
                attacker instanceof ErrorOakEntity) {
                
                // Dźwięk i otwarcie ekranu w wątku klienta (in singleplayer this event fires on the
                // server thread)
                mc.execute(() -> {
                    mc.getSoundManager().play(SimpleSoundInstance.forUI(ModSounds.JAKES_SCREAMER.get(), 1.0F, 10.0F));
                    mc.setScreen(new ScreamerScreen());
                });
            }
        }
    }
}
