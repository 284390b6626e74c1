/*
 * Keeps a mob permanently at full health and in place, and turns attempts to hurt it, lower its
 * health or destroy it into calls on its Host. hurtServer, setHealth and remove check the host
 * field, which is set once by host(), and return without changing the entity. remove lets a
 * destroying reason through only after release() has set the leaving flag. mend() restores the
 * death state, the max-health base and the stored health if something got past those guards.
 */
package standin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A stationary, AI-less mob that cannot be hurt, killed, pushed or affected by effects.
 * Damage, health writes and destroying removals are reported to its {@link Host} instead.
 */
public final class StandIn extends Mob {
    /**
     * The fixed health and maximum health of the entity.
     */
    private static final float WHOLE = 1024;

    /**
     * The value of {@link #WHOLE}.
     */
    public static float whole() {
        return WHOLE;
    }

    /**
     * Stays null until host(...) is first called; while it is null, hits, low health writes and
     * blocked removals are dropped silently.
     */
    private Host host;

    /**
     * Set once the entity is allowed to be removed for real.
     */
    private boolean leaving;

    /**
     * Read by canBeSeenAsEnemy; it is false until aimable(true) is called.
     */
    private boolean aimable;

    public StandIn(EntityType<? extends StandIn> type, Level level) {
        super(type, level);

        // No AI, no gravity, no sound, never despawns and no collision.
        setNoAi(true);
        setNoGravity(true);
        setSilent(true);
        setPersistenceRequired();
        this.noPhysics = true;
    }

    /**
     * Mob attributes with maximum health set to {@link #WHOLE}.
     */
    public static AttributeSupplier.Builder attributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, WHOLE);
    }

    /**
     * Sets the host the first time it is called; later calls are ignored.
     */
    public void host(Host by) {
        if (this.host == null) this.host = by;
    }

    /**
     * Whether the entity may be seen as an enemy.
     */
    public void aimable(boolean now) {
        this.aimable = now;
    }

    /**
     * Allows the next destroying removal to go through.
     */
    public void release() {
        this.leaving = true;
    }

    /**
     * Resets death state, the maximum health attribute and the health to {@link #WHOLE}
     * if any of them was changed.
     *
     * @return whether anything had to be reset
     */
    public boolean mend() {
        AttributeInstance maximum = this.getAttribute(Attributes.MAX_HEALTH);

        // Reads stored health through super, because the getHealth override always answers WHOLE
        // and would hide a lowered value; for example, a stored 1000 makes trouble true.
        boolean trouble = this.deathTime != 0
            || this.dead
            || super.getHealth() < WHOLE
            || maximum == null
            || maximum.getBaseValue() != WHOLE;

        if (!trouble) return false;

        this.deathTime = 0;
        this.hurtTime = 0;
        this.dead = false;

        if (maximum != null) maximum.setBaseValue(WHOLE);

        super.setHealth(WHOLE);

        return true;
    }

    /**
     * Tells the host about the hit and takes no damage.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.host != null) this.host.struck(this, source);
        return false;
    }

    /**
     * Only a full value is applied; anything lower is reported to the host instead.
     */
    @Override
    public void setHealth(float health) {
        // Any value at or above WHOLE is stored as WHOLE, so 2000 becomes 1024; a value such as
        // 1023 leaves stored health unchanged.
        if (health >= WHOLE) {
            super.setHealth(WHOLE);
            return;
        }

        if (this.host != null) this.host.written(this);
    }

    /**
     * Always reports full health.
     */
    @Override
    public float getHealth() {
        return WHOLE;
    }

    public boolean isAlive() {
        // Alive means only not removed, whatever the stored health or the dead flag say.
        return !this.isRemoved();
    }

    public boolean isDeadOrDying() {
        return false;
    }

    /**
     * Destroying removals are only carried out after {@link #release()}; before that they are
     * reported to the host and dropped.
     */
    @Override
    public void remove(Entity.RemovalReason reason) {
        // Reasons whose shouldDestroy() is false pass through even before release(); leaving is
        // never cleared, so after release() every later removal goes through.
        if (!this.leaving && reason.shouldDestroy()) {
            if (this.host != null) this.host.removed(this);
            return;
        }

        super.remove(reason);
    }

    /**
     * Left empty, so the death routine does nothing for this entity.
     */
    public void die(DamageSource source) {
    }

    /**
     * Ticks only on the client.
     */
    @Override
    public void tick() {
        // On a server level the method returns at once, so none of the base Mob tick logic runs
        // there.
        if (!this.level().isClientSide()) return;
        super.tick();
    }

    public void checkDespawn() {
    }

    public boolean removeWhenFarAway(double distance) {
        return false;
    }

    /**
     * Returning false keeps the entity from being written out with its chunk, so it is not
     * restored after a reload.
     */
    public boolean shouldBeSaved() {
        return false;
    }

    public boolean canBeSeenAsEnemy() {
        return this.aimable;
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        return false;
    }

    public boolean isPushable() {
        return false;
    }

    /**
     * This and the overloads below are empty, so pushes and knockback never move the entity.
     */
    public void push(Entity other) {
    }

    public void push(double x, double y, double z) {
    }

    public void knockback(double strength, double x, double z, DamageSource source, float damage, boolean fromEffect) {
    }
}
