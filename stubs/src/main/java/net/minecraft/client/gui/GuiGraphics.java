// Stand-in for Minecraft 1.21.1's GuiGraphics: prints each thing it draws.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.printf("[draw] fill %d %d to %d %d, #%08X%n", minX, minY, maxX, maxY, color);
    }

    public void fillGradient(int minX, int minY, int maxX, int maxY, int colorFrom, int colorTo) {
        System.out.printf("[draw] gradient %d %d to %d %d, #%08X to #%08X%n", minX, minY, maxX, maxY, colorFrom, colorTo);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        System.out.printf("[draw] text \"%s\" at %d %d, #%06X%n", text, x, y, color);
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // u, v and the texture size are ignored here; Minecraft uses them to choose the region of
        // the texture that is drawn.
        System.out.printf("[draw] blit %s at %d %d, %d x %d%n", texture(texture), x, y, width, height);
    }

    /** The texture's name, marked when the resources do not hold it. */
    public static String texture(ResourceLocation texture) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        return texture + (GuiGraphics.class.getClassLoader().getResource(path) == null ? " (missing texture)" : "");
    }
}
