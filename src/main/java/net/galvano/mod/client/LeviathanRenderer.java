/*
 * Renders the leviathan with the player model and its ocean texture through the humanoid mob
 * renderer.
 */
package net.galvano.mod.client;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.galvano.mod.RunAwayMod;
import net.galvano.mod.entity.LeviathanEntity;

public class LeviathanRenderer extends HumanoidMobRenderer<LeviathanEntity, PlayerModel<LeviathanEntity>> {
    private static final ResourceLocation LEVIATHAN_TEXTURE = ResourceLocation.fromNamespaceAndPath(RunAwayMod.MOD_ID, "textures/entity/ocean_leviathan.png");

    public LeviathanRenderer(EntityRendererProvider.Context ctx) {
        // The 2.5 shadow radius is five times that of the oak renderers; name tags are left on
        // here, unlike in the other creature renderers.
        super(ctx, new PlayerModel<LeviathanEntity>(ctx.bakeLayer(ModelLayers.PLAYER), false), 2.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(LeviathanEntity entity) {
        return LEVIATHAN_TEXTURE;
    }
}
