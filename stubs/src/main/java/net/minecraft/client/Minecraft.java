// Stand-in for Minecraft 1.21.1's Minecraft: the singleplayer client's player, level, sounds, screens and frames.
package net.minecraft.client;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Queue;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final PrintStream UNPRINTED = new PrintStream(OutputStream.nullOutputStream());
    private static Minecraft instance;
    private final Window window = new Window(427, 240);
    private final SoundManager soundManager = new SoundManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Queue<Runnable> pendingRunnables = new ArrayDeque<>();
    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }

    public SoundManager getSoundManager() { return soundManager; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    /** Queues work for the next client tick. */
    public void execute(Runnable runnable) { pendingRunnables.add(runnable); }

    /** Opens the screen at the window's gui-scaled size; null closes the open one. */
    public void setScreen(Screen screen) {
        if (this.screen != null) System.out.println("[screen] closed " + this.screen.getTitle().getString());
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            System.out.println("[screen] opened " + screen.getTitle().getString());
        }
    }

    public boolean isPaused() { return screen != null && screen.isPauseScreen(); }

    /** One client tick: the queued work, the open screen's tick, then the client player's tick unless paused. */
    public void tick() {
        for (Runnable runnable; (runnable = pendingRunnables.poll()) != null; ) runnable.run();
        if (screen != null) screen.tick();
        if (player != null && !isPaused()) player.tick();
    }

    /** One frame: RenderGuiEvent.Post, the level's entities, then the open screen; printed only when asked. */
    public void renderFrame(boolean print) {
        PrintStream out = System.out;
        if (!print) System.setOut(UNPRINTED);
        try {
            GuiGraphics guiGraphics = new GuiGraphics();
            NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics));
            for (Entity entity : level.entitiesForRendering()) {
                entityRenderDispatcher.render(entity, new PoseStack(), new MultiBufferSource() { }, 0xF000F0);
            }
            if (screen != null) screen.render(guiGraphics, 0, 0, 0.0F);
        } finally {
            System.setOut(out);
        }
    }
}
