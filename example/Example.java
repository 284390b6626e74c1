/*
 * Wires one StandIn to a Host that only prints its callbacks, then drives it through two hits, two
 * health writes, a destroying removal before and after release() and two mend() calls, printing
 * each result. The Host is attached first because StandInTest expects nothing to be reported
 * before a host is set.
 */
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import standin.Host;
import standin.StandIn;

// The mod's part (entity type, spawn, Host) and the game's part for one StandIn.
public class Example {
    public static void main(String[] args) {
        ServerLevel level = new ServerLevel();
        StandIn standIn = new StandIn(new EntityType<>(StandIn.attributes().build()), level);
        standIn.host(new Host() {
            public void struck(StandIn standIn, DamageSource source) {
                System.out.println("host: struck by " + source);
            }

            public void written(StandIn standIn) {
                System.out.println("host: health written");
            }

            public void removed(StandIn standIn) {
                System.out.println("host: removal blocked");
            }
        });

        System.out.println("hit by arrow: " + standIn.hurtServer(level, new DamageSource("arrow"), 5));
        System.out.println("hit by lava: " + standIn.hurtServer(level, new DamageSource("lava"), 40));

        standIn.setHealth(10);
        // StandInTest expects a write above the current health not to be reported, with
        // getHealth() then giving 1024.
        standIn.setHealth(2000);
        System.out.println("health: " + standIn.getHealth());

        // StandInTest expects this KILLED removal to be reported and blocked, and the same reason
        // to remove the entity only after release().
        standIn.remove(Entity.RemovalReason.KILLED);
        System.out.println("removed before release: " + standIn.isRemoved());
        standIn.release();
        standIn.remove(Entity.RemovalReason.KILLED);
        System.out.println("removed after release: " + standIn.isRemoved());

        System.out.println("mend when whole: " + standIn.mend());
        // A nonzero deathTime is what StandInTest expects mend() to reset, returning true; on an
        // untouched StandIn mend() returns false.
        standIn.deathTime = 5;
        System.out.println("mend after deathTime 5: " + standIn.mend());
    }
}
