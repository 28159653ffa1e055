/*
 * Keeps a teleporter's owner, frequency, access and mode in step between client, server and the
 * server-side registry. validate adds the tile to the registry on the server, after removing any
 * earlier entry, and invalidate takes it out. When the server handles a tile packet it takes the
 * tile out of the registry, applies the new values, may name the frequency, puts the tile back and
 * sends the new description to nearby players. On the client, setTileInfo sets the frequency and
 * sends an update to the server, with a frequency name set only for that one send. Owner,
 * frequency, access and mode are saved in NBT.
 */
package thermalexpansion.transport.tileentity;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;

import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.TeleportRegistry;

/**
 * Base of the teleporters. Access is 0 public, 1 friends, 2 private; mode is 0 send, 1 receive,
 * 2 both. A frequency of -1 is unassigned. Only the server keeps the registry.
 */
public abstract class TileTeleportRoot extends TileTERoot implements IPacketTileHandler {

	public String		type;
	public String		owner					= "";
	public int			frequency				= -1;
	public int			access;
	public int			mode;

	/**
	 * Round-robin positions over outputs; the remote one wraps through
	 * incrementOutputTrackerRemote, and subclasses advance the adjacent one.
	 */
	public int			outputTrackerAdjacent;
	public int			outputTrackerRemote;

	/** A frequency name sent along with the next change; empty for none. */
	String				frequencyName			= "";

	/* Network GUI Handling */
	private static int	guiId					= 0;
	private static int	descPacketId			= 0;

	/**
	 * Only the first non-zero id sticks: once guiId is set, later calls return false and change
	 * nothing, while a call with 0 leaves it open to be set again.
	 */
	public static boolean setGuiId(int id) {

		if (guiId != 0)
			return false;

		guiId = id;
		return true;
	}

	/**
	 * Unlike setGuiId this refuses only 0 and overwrites any earlier id.
	 */
	public static boolean setDescPacketId(int id) {

		if (id == 0)
			return false;

		descPacketId = id;
		return true;
	}

	public TileTeleportRoot(String type) {

		super();
		this.type = type;
	}

	public abstract String getUnlocalizedName();

	public abstract int getId();

	public abstract List getValidOutputs();

	public abstract void addToRegistry();

	public abstract void removeFromRegistry();

	public abstract void incrementOutputTrackerAdjacent();

	public boolean isOutput() {

		return mode != 0;
	}

	public boolean isPublic() {

		return access == 0;
	}

	public boolean isFriends() {

		return access == 1;
	}

	/**
	 * Cycles through 0..maxIndex; with maxIndex 2 and the tracker at 2 it becomes 3, which is
	 * above 2, so it goes back to 0.
	 */
	public void incrementOutputTrackerRemote(int maxIndex) {

		outputTrackerRemote++;

		if (outputTrackerRemote > maxIndex) {
			outputTrackerRemote = 0;
		}
	}

	/**
	 * An empty name means the server won't rename the frequency.
	 */
	public void setTileInfo(int freq) {

		setTileInfo(freq, "");
	}

	/**
	 * Sets the frequency and sends access, mode, frequency and an optional name to the server.
	 */
	public void setTileInfo(int freq, String name) {

		frequency = freq;
		frequencyName = name;
		sendUpdatePacket(Side.SERVER);
		// Cleared right after the send so later updates and description packets carry no name.
		frequencyName = "";
	}

	@Override
	public void validate() {

		super.validate();

		if (Utils.isServerWorld(worldObj)) {
			removeFromRegistry();
			addToRegistry();
		}
	}

	@Override
	public void invalidate() {

		super.invalidate();

		if (Utils.isServerWorld(worldObj)) {
			removeFromRegistry();
		}
	}

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket() {

		// Two booleans, three ints and two strings, the same minimum sizes handleTilePacket checks
		// before reading.
		Payload payload = new Payload(2, 0, 3, 0, 2);

		payload.boolPayload[0] = redstoneDisable;
		payload.boolPayload[1] = redstoneState;

		payload.intPayload[0] = access;
		payload.intPayload[1] = mode;
		payload.intPayload[2] = frequency;

		payload.stringPayload[0] = owner;
		payload.stringPayload[1] = frequencyName;

		return new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload).getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		// A packet with short arrays is dropped whole.
		if (packet.payload.boolPayload.length < 2 || packet.payload.intPayload.length < 3 || packet.payload.stringPayload.length < 2) {
			return;
		}
		boolean serverWorld = Utils.isServerWorld(worldObj);

		if (serverWorld) {
			// The entry is removed while the old frequency and mode are still set, then added
			// again after they change.
			removeFromRegistry();
		} else {
			// Only the client takes the owner from the packet; the server keeps its own.
			owner = packet.payload.stringPayload[0];
		}
		redstoneDisable = packet.payload.boolPayload[0];
		redstoneState = packet.payload.boolPayload[1];

		access = packet.payload.intPayload[0];
		mode = packet.payload.intPayload[1];
		frequency = packet.payload.intPayload[2];

		if (serverWorld) {
			// A name is stored only for an assigned frequency and a non-empty name.
			if (frequency != -1 && packet.payload.stringPayload[1].length() > 0) {
				TeleportRegistry.setName(this, packet.payload.stringPayload[1]);
			}
			addToRegistry();
			// The server answers with its resulting state, with 192 passed as the range, so
			// clients see what was actually applied.
			PacketUtils.sendToPlayers(getDescriptionPacket(), worldObj, xCoord, yCoord, zCoord, 192);
		}
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
	}

	@Override
	public boolean openGui(EntityPlayerMP player) {

		player.openGui(ThermalExpansionTransport.instance, guiId, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	public String getInvName() {

		return getUnlocalizedName();
	}

	public boolean isUseableByPlayer(EntityPlayer player) {

		// Usable only while this object is still the tile at its own coordinates.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this;
	}

	public void closeChest() {

	}

	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		owner = data.getString("owner");
		frequency = data.getInteger("frequency");
		// Access and mode are stored as bytes, so they must fit a byte to survive a save.
		access = data.getByte("access");
		mode = data.getByte("mode");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setString("owner", owner);
		data.setInteger("frequency", frequency);
		data.setByte("access", (byte) access);
		data.setByte("mode", (byte) mode);
	}

}
