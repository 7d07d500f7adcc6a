package net.galvano.mod.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Opened by ClientScreamerHandler. Opening it starts ScreamerOverlayGui, which draws the image
 * over the whole screen; the screen itself draws nothing and closes after 50 ticks.
 */
public class ScreamerScreen extends Screen {
    /**
     * As long as the blindness ScreamerOverlayHandler gives on the server.
     */
    private static final int DURATION_TICKS = 50;
    private int ticksOpen = 0;

    public ScreamerScreen() {
        super(Component.literal("Screamer"));
    }

    @Override
    protected void init() {
        super.init();
        ScreamerOverlayGui.triggerScreamer();
    }

    @Override
    public void tick() {
        this.ticksOpen++;
        if (this.ticksOpen >= DURATION_TICKS) {
            this.onClose();
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // No dim background: the overlay's image is all that shows.
    }
}
