/*
 * Draws the RunAway monster with the vanilla player model and its own texture, with name tags
 * suppressed.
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
import net.galvano.mod.entity.RunAwayEntity;

/**
 * Renderer dla potwora RunAway.
 */
public class RunAwayEntityRenderer extends LivingEntityRenderer<RunAwayEntity, PlayerModel<RunAwayEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("runaway", "textures/entity/runaway.png");

    public RunAwayEntityRenderer(EntityRendererProvider.Context context) {
        // Wide-armed player model, so the texture follows the player skin layout; the 0.8 shadow
        // radius is larger than the 0.5 used for the oak creatures.
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0.8f);
    }

    @Override
    public ResourceLocation getTextureLocation(RunAwayEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void renderNameTag(RunAwayEntity entity, Component displayName, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTick) {
    }

    @Override
    protected boolean shouldShowName(RunAwayEntity entity) {
        return false;
    }
}
