// Stand-in for Minecraft's Attributes; not the game.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String MAX_HEALTH = "max_health";
}
