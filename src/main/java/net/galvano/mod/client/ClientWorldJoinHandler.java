/*
 * Shows the alpha notice each time the client player logs in to a world or server, replacing
 * whatever screen is open at that moment.
 */
package net.galvano.mod.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.galvano.mod.RunAwayMod;

@EventBusSubscriber(modid = RunAwayMod.MOD_ID, value = Dist.CLIENT)
public class ClientWorldJoinHandler {

    @SubscribeEvent
    public static void onClientWorldJoin(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft mc = Minecraft.getInstance();
        
        // Schedule the screen to open on the client thread
        mc.execute(() -> {
            mc.setScreen(new AlphaNoticeScreen());
        });
    }
}
