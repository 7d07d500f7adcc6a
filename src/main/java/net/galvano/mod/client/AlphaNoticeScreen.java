/*
 * Full-screen notice with a dark backdrop, a centred message and one OK button that closes it.
 * Layout is worked out from the current screen size in init, and render draws the backdrop first
 * so the button and text sit on top of it.
 */
package net.galvano.mod.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AlphaNoticeScreen extends Screen {

    public AlphaNoticeScreen() {
        super(Component.literal("RUN AWAY - Alpha Notice"));
    }

    @Override
    protected void init() {
        super.init();

        int buttonWidth = 100;
        int buttonHeight = 20;
        int x = (this.width - buttonWidth) / 2;
        // The button sits 40 below the middle, under the text block, which is centred 20 above the
        // middle.
        int y = this.height / 2 + 40;

        this.addRenderableWidget(Button.builder(
                Component.literal("OK"),
                button -> this.onClose()
        )
        .bounds(x, y, buttonWidth, buttonHeight)
        .build());
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a singleplayer world running while the notice is open.
        return false;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Alpha 0xD0 leaves the world faintly visible behind the text.
        guiGraphics.fill(0, 0, this.width, this.height, 0xD0000000);

        super.render(guiGraphics, mouseX, mouseY, partialTick);

        String message = "hello. this mod is still in alpha so there is no scremaer image im still learing. but there is song";
        int textWidth = this.font.width(message);
        int centerX = this.width / 2;
        int centerY = this.height / 2 - 20;

        // The message is split into two lines when it would leave less than a 20-pixel margin on
        // each side; with a width of 320 the limit is 280 pixels.
        if (textWidth > this.width - 40) {
            String line1 = "hello. this mod is still in alpha so there is no scremaer image";
            String line2 = "im still learing. but there is song";

            guiGraphics.drawCenteredString(this.font, line1, centerX, centerY - 10, 0xFFFFFF);
            guiGraphics.drawCenteredString(this.font, line2, centerX, centerY + 10, 0xFFFFFF);
        } else {
            guiGraphics.drawCenteredString(this.font, message, centerX, centerY, 0xFFFFFF);
        }
    }
}
