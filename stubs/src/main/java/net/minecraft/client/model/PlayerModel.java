// Stand-in for Minecraft 1.21.1's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * The slim flag is dropped here, while Minecraft keeps it for the slim-armed player model.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }
}
