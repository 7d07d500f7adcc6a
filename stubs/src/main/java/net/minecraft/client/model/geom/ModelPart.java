// Stand-in for Minecraft 1.21.1's ModelPart: the stand-in draws no geometry.
package net.minecraft.client.model.geom;

public class ModelPart {
}
