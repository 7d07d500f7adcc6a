/*
 * Draws the error oak creature as a player-shaped model wearing its own texture, with name tags
 * turned off.
 */
package net.galvano.mod.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.galvano.mod.entity.ErrorOakEntity;

public class ErrorOakEntityRenderer extends LivingEntityRenderer<ErrorOakEntity, PlayerModel<ErrorOakEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("runaway", "textures/entity/error_oak.png");

    public ErrorOakEntityRenderer(EntityRendererProvider.Context context) {
        // Bakes the vanilla player layer with classic wide arms (the false flag), so the texture
        // must follow the player skin layout; 0.5 is the shadow radius.
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(ErrorOakEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void renderNameTag(ErrorOakEntity entity, Component displayName, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTick) {
    }

    @Override
    protected boolean shouldShowName(ErrorOakEntity entity) {
        return false;
    }
}
