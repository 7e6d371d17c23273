/*
 * Offers one static spawnNPC entry point, which currently does nothing.
 */
package synoLor.brainsynder.Hooks;

public class NPCLibHook {
    public static void spawnNPC(){
    }
}
