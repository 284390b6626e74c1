// Stand-in for Minecraft's MobEffectInstance; not the game.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
