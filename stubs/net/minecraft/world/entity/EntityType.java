// Stand-in for Minecraft's EntityType; not the game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public final class EntityType<T extends Entity> {
    final AttributeSupplier attributes;

    public EntityType(AttributeSupplier attributes) {
        this.attributes = attributes;
    }
}
