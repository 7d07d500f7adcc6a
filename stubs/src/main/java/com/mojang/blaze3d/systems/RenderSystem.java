// Stand-in for Blaze3D's RenderSystem: only the blend switch.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void defaultBlendFunc() {
    }
}
