package synoLor.brainsynder.NPCData;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import java.util.List;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Chunk;
import org.bukkit.Location;

public class NPCStore {
	private List<Hologram> stands;
	private NPC npc;
	private Location loc;
	private String id;
	private String DisplayName;
	private String SkinName;
	private String command;
	private int chunkX;
	private int chunkZ;

	/**
	 * Generates Instance of NPC
	 * @param npc NPC instance
	 * @param id Id Generated
	 * @param DisplayName Display name
	 * @param SkinName Skin Name
	 * @param command Command used
	 * @param loc Location it is spawned at
	 */
	public NPCStore(NPC npc,String id, String DisplayName, String SkinName, String command, Location loc){
		this.npc = npc;
		this.loc = loc;
		this.command = command;
		this.id = id;
		this.DisplayName = DisplayName;
		this.SkinName = SkinName;
		// Block coordinate shifted right by 4 gives the chunk: x 17.9 gives 17, then 1; x -0.5
		// gives -1, then -1.
		this.chunkX = floor(loc.getX()) >> 4;
		this.chunkZ = floor(loc.getZ()) >> 4;
	}

	/**
	 * Rounds toward negative infinity. The cast truncates toward zero, so the sign bit (1 for
	 * negatives) is subtracted: -2.3 gives -2, minus 1, which is -3.
	 */
	private int floor(double num) {
		final int floor = (int) num;
		return floor == num ? floor : floor - (int) (Double.doubleToRawLongBits(num) >>> 63);
	}

	/**
	 * Checks to see if the NPC is in the Chunk
	 * @param chunk Chunk to check
	 * @return Boolean
	 */
	public boolean isInChunk(Chunk chunk) {
		// Compares against the chunk of the spawn location recorded at construction.
		return chunk.getX() == this.chunkX && chunk.getZ() == this.chunkZ;
	}

	/**
	 * Sets the name holograms of the NPC
	 * @param stands List of Holograms
	 */
	public void setStands(List<Hologram> stands) {
		this.stands = stands;
	}

	/**
	 * Gets the name holograms of the NPC
	 * @return Holograms
	 */
	public List<Hologram> getStands() {
		return this.stands;
	}

	/**
	 * Gets command used
	 * @return Command used
	 */
	public String getCommand(){
    	return this.command;
	}

	/**
	 * Sets the command to be ran
	 * @param newCommand New Command
	 */
	public void setCommand(String newCommand){
		this.command = newCommand;
	}


	/**
	 * Removes the name from the NPC
	 */
	public void despawnName(){
		// setStands must have been called first, since the list starts out null. The list is the one
		// that CNPC keeps, so emptying it stops deleted holograms piling up there.
		for (Hologram stand : getStands()) stand.delete();
		getStands().clear();
	}


	/**
	 * Despawns the NPC and deletes the holograms
	 */
	public void despawn() {
		npc.destroy();
		for (Hologram stand : getStands()) stand.delete();
	}

	/**
	 * Gets the ID of NPC
	 * @return ID
	 */
	public String getId(){
		return this.id;
	}

	/**
	 * Location of the NPC
	 * @return Spawn location
	 */
	public Location getLocation(){
		return this.loc;
	}

	/**
	 * Gets the Skin Name
	 * @return Skin Name
	 */
	public String getSkinName(){
		return this.SkinName;
	}

	/**
	 * Gets the NPC Object
	 * @return NPC
	 */
	public NPC getNpc(){
		return this.npc;
	}

	/**
	 * Gets the Display Name of the NPC
	 * @return Display Name
	 */
	public String getDisplayName(){
		return this.DisplayName;
	}
}
