/*
 * Draws the oak stalker as a player-shaped model with its own skin, and keeps any name tag from
 * appearing above it.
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
import net.galvano.mod.entity.OakStalkerEntity;

public class OakStalkerEntityRenderer extends LivingEntityRenderer<OakStalkerEntity, PlayerModel<OakStalkerEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("runaway", "textures/entity/oak_stalker.png");

    public OakStalkerEntityRenderer(EntityRendererProvider.Context context) {
        // The false flag bakes the player layer with wide arms, so the texture uses the standard
        // player skin layout; the shadow radius is 0.5.
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(OakStalkerEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void renderNameTag(OakStalkerEntity entity, Component displayName, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTick) {
    }

    @Override
    protected boolean shouldShowName(OakStalkerEntity entity) {
        return false;
    }
}
