// Stand-in for Minecraft's AttributeInstance; not the game.
package net.minecraft.world.entity.ai.attributes;

public final class AttributeInstance {
    private double baseValue;

    AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    /**
     * Minecraft's version also marks the instance dirty.
     */
    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}
