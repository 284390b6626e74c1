// Stand-in for Minecraft's Entity; not the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    public boolean noPhysics;

    public int tickCount;

    private final Level level;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    /**
     * Empty in this stub, unlike Minecraft, where the flag is stored in the entity's synched data.
     */
    public void setNoGravity(boolean noGravity) {
    }

    public void setSilent(boolean silent) {
    }

    public void tick() {
        tickCount++;
    }

    public void remove(RemovalReason reason) {
        this.removalReason = reason;
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public enum RemovalReason {
        KILLED(true),
        UNLOADED_TO_CHUNK(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean shouldDestroy() {
            return destroy;
        }
    }
}
