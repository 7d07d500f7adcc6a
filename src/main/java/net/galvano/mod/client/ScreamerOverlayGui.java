/*
 * Paints a screamer image over the whole HUD for a fixed number of rendered frames after
 * triggerScreamer is called.
 */
package net.galvano.mod.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.galvano.mod.RunAwayMod;

@EventBusSubscriber(modid = RunAwayMod.MOD_ID, value = Dist.CLIENT)
public class ScreamerOverlayGui {
    private static final ResourceLocation SCREAMER_TEXTURE = ResourceLocation.fromNamespaceAndPath(RunAwayMod.MOD_ID, "textures/gui/screamer.png");
    /**
     * Frames left to draw; zero means idle, and each HUD render pass takes one off.
     */
    private static int screamerFrames = 0;

    public static void triggerScreamer() {
        // A new trigger restarts the count rather than adding to it; at 60 frames per second, 50
        // frames last about 0.83 seconds.
        screamerFrames = 50;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (screamerFrames > 0) {
            screamerFrames--;
            
            Minecraft mc = Minecraft.getInstance();
            GuiGraphics guiGraphics = event.getGuiGraphics();
            
            int width = mc.getWindow().getGuiScaledWidth();
            int height = mc.getWindow().getGuiScaledHeight();
            
            // Blending lets the texture's transparency show the game beneath; it is switched off
            // again afterwards so later rendering starts from the default state.
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Rozciąganie tekstury na cały ekran
            guiGraphics.blit(SCREAMER_TEXTURE, 0, 0, 0.0F, 0.0F, width, height, width, height);
            RenderSystem.disableBlend();
        }
    }
}
