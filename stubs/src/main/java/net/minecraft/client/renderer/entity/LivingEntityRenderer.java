// Stand-in for Minecraft 1.21.1's LivingEntityRenderer: draws the entity with its texture; like the host's, it shows names.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        System.out.printf("[draw] %s at %.1f %.1f %.1f with %s%n", entity.getType(), entity.getX(), entity.getY(), entity.getZ(), GuiGraphics.texture(getTextureLocation(entity)));
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * Always true here, while Minecraft hides the camera entity's name and follows team name-tag
     * visibility rules.
     */
    @Override protected boolean shouldShowName(T entity) { return true; }
}
