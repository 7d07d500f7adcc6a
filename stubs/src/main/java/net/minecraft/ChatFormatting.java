// Stand-in for Minecraft 1.21.1's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    ;

    public static String stripFormatting(String text) {
        return text == null ? null : text.replaceAll("§.", "");
    }
}
