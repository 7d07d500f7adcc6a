// Stand-in for Minecraft 1.21.1's EntityRenderer: a name tag is drawn only where shouldShowName allows.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation getTextureLocation(T entity);

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (shouldShowName(entity)) renderNameTag(entity, entity.getDisplayName(), poseStack, bufferSource, packedLight, partialTick);
    }

    /**
     * Minecraft also shows a custom name on the entity under the crosshair.
     */
    protected boolean shouldShowName(T entity) { return entity.shouldShowName(); }

    protected void renderNameTag(T entity, Component displayName, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTick) {
        // Prints the tag text rather than drawing it.
        System.out.println("[draw] name tag \"" + displayName.getString() + "\" over " + entity.getType());
    }
}
