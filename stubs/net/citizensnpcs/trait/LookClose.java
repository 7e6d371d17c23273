// Stand-in for the trait that turns an NPC's head to nearby players; this host runs no game ticks, so it never turns.
package net.citizensnpcs.trait;

import net.citizensnpcs.api.trait.Trait;

public class LookClose extends Trait {
    public void lookClose(boolean lookClose) {
    }

    public void setRealisticLooking(boolean realistic) {
    }

    public void setRange(int range) {
    }
}
