// Stand-in for a behaviour that the NPC library adds to an NPC.
package net.citizensnpcs.api.trait;

public abstract class Trait {
}
