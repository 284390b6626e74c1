// Stand-in for Minecraft's Mob, with LivingEntity's health members; not the game.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends Entity {
    public int deathTime;
    public int hurtTime;
    protected boolean dead;

    private final Map<String, AttributeInstance> attributes;
    private float health;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.attributes = type.attributes.instances();
        AttributeInstance maximum = getAttribute(Attributes.MAX_HEALTH);
        this.health = maximum == null ? 0 : (float) maximum.getBaseValue();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20);
    }

    public void setNoAi(boolean noAi) {
    }

    public void setPersistenceRequired() {
    }

    public AttributeInstance getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Stores any value unchanged in this stub, unlike Minecraft's LivingEntity, which clamps
     * health between zero and the maximum health.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
