package net.galvano.mod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.galvano.mod.RunAwayMod;
import net.galvano.mod.registry.ModSounds;
import net.galvano.mod.world.DimensionKeys;

/**
 * Static fields keep the playing instances between ticks, so a track is only restarted, never
 * stacked.
 */
@EventBusSubscriber(modid = RunAwayMod.MOD_ID, value = Dist.CLIENT)
public class ClientMusicHandler {
    private static SimpleSoundInstance currentMusic = null;
    private static SimpleSoundInstance currentSiren = null;

    @SubscribeEvent
    public static void onClientTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The event also fires for the server's player, on the integrated server's thread; only the
        // client's own tick touches the sounds, which then depend on mc.player and mc.level alone.
        if (!event.getEntity().level().isClientSide()) return;
        if (mc.player == null || mc.level == null) return;

        ResourceKey<Level> currentDim = mc.level.dimension();

        // The siren plays exactly while the Final Level's sounds do, so on a trip straight between
        // the Final Level and another world with music, the old track (and siren) stop first.
        if (currentMusic != null && (currentSiren != null) != currentDim.equals(DimensionKeys.FINAL_LEVEL)) {
            mc.getSoundManager().stop(currentMusic);
            currentMusic = null;
            if (currentSiren != null) mc.getSoundManager().stop(currentSiren);
            currentSiren = null;
        }
        
        // 1. Logika dla wymiarów Maze, Oak World i Ocean World
        if (currentDim.equals(DimensionKeys.OAK_MAZE_LEVEL) ||
            currentDim.equals(DimensionKeys.OAK_WORLD_LEVEL) ||
            currentDim.equals(DimensionKeys.OCEAN_WORLD_LEVEL)) {

            // isActive turns false once a track ends, so this check makes the track loop. It also
            // starts the track on entry from another dimension.
            if (currentMusic == null || !mc.getSoundManager().isActive(currentMusic)) {
                currentMusic = SimpleSoundInstance.forMusic(ModSounds.HORROR_LV1.get());
                mc.getSoundManager().play(currentMusic);
            }
        } 
        // 2. Logika dla Final Level (Sirena w tle)
        else if (currentDim.equals(DimensionKeys.FINAL_LEVEL)) {
            // Muzyka
            if (currentMusic == null || !mc.getSoundManager().isActive(currentMusic)) {
                currentMusic = SimpleSoundInstance.forMusic(ModSounds.FINAL_LEVEL.get());
                mc.getSoundManager().play(currentMusic);
            }
            // Sirena
            if (currentSiren == null || !mc.getSoundManager().isActive(currentSiren)) {
                currentSiren = SimpleSoundInstance.forMusic(ModSounds.SIREN.get());
                mc.getSoundManager().play(currentSiren);
            }
        } 
        else {
            // Outside the listed dimensions, both sounds are stopped and cleared, so re-entering
            // starts them fresh.
            if (currentMusic != null) {
                mc.getSoundManager().stop(currentMusic);
                currentMusic = null;
            }
            if (currentSiren != null) {
                mc.getSoundManager().stop(currentSiren);
                currentSiren = null;
            }
        }
    }
}
