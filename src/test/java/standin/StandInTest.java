/*
 * Checks StandIn against the stubbed game classes. Each test spawns a StandIn through spawn(),
 * attaches a Recorder as its Host where callbacks matter, and compares return values and the exact
 * sequence of Host calls. JUnit 4 builds a new instance for each test method, so these fields give
 * every test a fresh server level, an unhosted StandIn and an empty Recorder.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity.RemovalReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import org.junit.Test;

public class StandInTest {
    private final ServerLevel level = new ServerLevel();
    private final StandIn standIn = spawn(StandIn.attributes(), level);
    private final Recorder host = new Recorder();

    private static final class Recorder implements Host {
        /**
         * Each callback is stored as its name followed by its arguments, so an expected sequence
         * can be written as nested List.of values and compared element by element.
         */
        private final List<List<Object>> calls = new ArrayList<>();

        public void struck(StandIn standIn, DamageSource source) {
            calls.add(List.of("struck", standIn, source));
        }

        public void written(StandIn standIn) {
            calls.add(List.of("written", standIn));
        }

        public void removed(StandIn standIn) {
            calls.add(List.of("removed", standIn));
        }
    }

    /**
     * The Mob stub's constructor reads MAX_HEALTH from these attributes as the starting health, or
     * uses 0 when the attribute is absent.
     */
    private static StandIn spawn(AttributeSupplier.Builder attributes, Level level) {
        return new StandIn(new EntityType<>(attributes.build()), level);
    }

    @Test
    public void spawnsWhole() {
        assertFalse(standIn.mend());
        assertFalse(standIn.isDeadOrDying());
    }

    @Test
    public void hostIsSetOnceAndUntilThenNothingIsReported() {
        // With no host yet, these calls have nowhere to report, and the KILLED removal is still
        // expected not to remove the entity.
        standIn.hurtServer(level, new DamageSource("arrow"), 5);
        standIn.setHealth(10);
        standIn.remove(RemovalReason.KILLED);
        assertFalse(standIn.isRemoved());

        Recorder later = new Recorder();
        standIn.host(host);
        // The second host() call is expected to be ignored, so the write below reaches only the
        // first Recorder.
        standIn.host(later);
        standIn.setHealth(10);
        assertEquals(List.of(List.of("written", standIn)), host.calls);
        assertEquals(List.of(), later.calls);
    }

    @Test
    public void hitIsReportedAndNotApplied() {
        standIn.host(host);
        DamageSource source = new DamageSource("arrow");

        // Even 5000 damage is expected to be refused with false, reported once as struck, and to
        // leave nothing for mend() to repair.
        assertFalse(standIn.hurtServer(level, source, 5000));
        assertEquals(List.of(List.of("struck", standIn, source)), host.calls);
        assertFalse(standIn.mend());
    }

    @Test
    public void healthCannotBeLowered() {
        standIn.host(host);

        // Lowering health to 10 is reported as one write, die() adds no call, and the entity is
        // expected to stay alive with nothing to mend.
        standIn.setHealth(10);
        standIn.die(new DamageSource("generic"));
        assertEquals(List.of(List.of("written", standIn)), host.calls);
        assertFalse(standIn.mend());
        assertTrue(standIn.isAlive());

        // A write above 1024 is expected to add no call, with health held at 1024.
        standIn.setHealth(2000);
        assertEquals(1, host.calls.size());
        assertEquals(1024, standIn.getHealth(), 0);
    }

    @Test
    public void destroyingRemovalWaitsForRelease() {
        standIn.host(host);
        standIn.remove(RemovalReason.KILLED);
        assertEquals(List.of(List.of("removed", standIn)), host.calls);
        assertTrue(standIn.isAlive());

        standIn.release();
        standIn.remove(RemovalReason.KILLED);
        assertEquals(1, host.calls.size());
        assertFalse(standIn.isAlive());

        // UNLOADED_TO_CHUNK is the non-destroying reason in the Entity stub, so this removal is
        // expected to take effect at once without a removed callback.
        StandIn unloaded = spawn(StandIn.attributes(), level);
        unloaded.host(host);
        unloaded.remove(RemovalReason.UNLOADED_TO_CHUNK);
        assertTrue(unloaded.isRemoved());
        assertEquals(1, host.calls.size());
    }

    @Test
    public void mendResetsDeathAndMaximumHealth() {
        standIn.deathTime = 5;
        assertTrue(standIn.mend());
        assertEquals(0, standIn.deathTime);

        // A maximum health lowered to 20 is expected to be restored to 1024 by mend().
        standIn.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
        assertTrue(standIn.mend());
        assertEquals(1024, standIn.getAttribute(Attributes.MAX_HEALTH).getBaseValue(), 0);

        // With the plain mob attributes (maximum 20), the first mend() is expected to change
        // something and the second to find nothing left.
        StandIn plain = spawn(Mob.createMobAttributes(), level);
        assertTrue(plain.mend());
        assertFalse(plain.mend());

        // An empty builder gives no MAX_HEALTH instance, so getAttribute returns null and health
        // starts at 0; mend() is still expected to report a change.
        assertTrue(spawn(new AttributeSupplier.Builder(), level).mend());
    }

    @Test
    public void aimFollowsAimable() {
        assertFalse(standIn.canBeSeenAsEnemy());
        standIn.aimable(true);
        assertTrue(standIn.canBeSeenAsEnemy());
        standIn.aimable(false);
        assertFalse(standIn.canBeSeenAsEnemy());
    }

    @Test
    public void immovableAndImmune() {
        assertFalse(standIn.isPushable());
        assertFalse(standIn.canBeAffected(new MobEffectInstance()));
    }

    @Test
    public void ticksOnClientOnlyAndStaysPut() {
        // Level(true) is client side, whereas ServerLevel passes false, so only this entity is
        // expected to advance its tickCount.
        StandIn client = spawn(StandIn.attributes(), new Level(true));
        client.tick();
        standIn.tick();
        assertEquals(1, client.tickCount);
        assertEquals(0, standIn.tickCount);
        assertFalse(standIn.removeWhenFarAway(1000));
        assertFalse(standIn.shouldBeSaved());
    }
}
