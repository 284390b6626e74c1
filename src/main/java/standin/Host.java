package standin;

import net.minecraft.world.damagesource.DamageSource;

/**
 * Receives what happens to a {@link StandIn} instead of the entity acting on it itself.
 */
public interface Host {
    /**
     * The Stand-In was hurt; the damage itself is never applied.
     */
    void struck(StandIn standIn, DamageSource source);

    /**
     * Something tried to set the Stand-In's health below its full value.
     */
    void written(StandIn standIn);

    /**
     * The Stand-In was about to be removed in a destroying way without having been released.
     */
    void removed(StandIn standIn);
}
