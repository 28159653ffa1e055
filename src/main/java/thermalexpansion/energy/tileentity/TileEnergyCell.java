/*
 * A BuildCraft energy store that takes up to energyReceive per tick and pushes up to energySend
 * per tick into neighbouring receptors. Its provider's getMaxEnergyStored shrinks to the room left
 * this tick, so senders see only that room. updateEntity clears the per-tick counter first and, on
 * the server when redstone allows, rotates which side is tried first. sidesIn keeps energy from
 * going back out the sides it came in by. feedsLine zeroes powerRequest while the cell feeds an
 * IPowerProviderLoss provider. Settings and stored energy travel in the description packet, which
 * the server rebroadcasts after applying settings it receives.
 */
package thermalexpansion.energy.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.api.core.IPowerProviderLoss;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PowerProviderGrid;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

public class TileEnergyCell extends TileTERoot implements IPacketTileHandler, IPowerReceptor {

	public static final int	MAX_ENERGY		= 600000;

	PowerProviderTE			myProvider;

	public int				energySend		= 50;
	public int				energyReceive	= 100;
	/**
	 * Energy taken since this cell's last update; reset at the start of each update on both sides.
	 */
	float					energyReceived;
	/**
	 * First side tried when sending, from 0 to 5. It advances on each sending tick and is saved,
	 * so the rotation survives a reload.
	 */
	int						outputTracker;
	/**
	 * Bit 1 << ordinal is set for each side energy arrived from. The bits are cleared at the end
	 * of each server update.
	 */
	int						sidesIn;
	boolean					feedsLine;

	/* Network GUI Handling */
	private static int		guiId			= 0;
	private static int		descPacketId	= 0;

	/**
	 * Takes only the first id given. Once a non-zero id is set, later calls return false and
	 * change nothing.
	 */
	public static boolean setGuiId(int id) {

		if (guiId != 0)
			return false;

		guiId = id;
		return true;
	}

	public static boolean setDescPacketId(int id) {

		if (id == 0)
			return false;

		descPacketId = id;
		return true;
	}

	public TileEnergyCell()
	{
		super();

		// Its room is what it still takes this tick, so a sender keeps the rest.
		myProvider = new PowerProviderTE() {

			@Override
			public int getMaxEnergyStored()
			{
				// Example: with energyReceive 100, 30 already received and 1000 stored, the result
				// is 1000 + 70 = 1070, so 70 more fits. A negative leftover counts as zero, and
				// the cap keeps the result at or below MAX_ENERGY.
				return (int) Math.ceil(Math.min(MAX_ENERGY, energyStored + Math.max(0, energyReceive - energyReceived)));
			}

			@Override
			public void receiveEnergy(float quantity, ForgeDirection from)
			{
				quantity = Math.min(quantity, getMaxEnergyStored() - energyStored);
				if (quantity > 0) {
					energyReceived += quantity;
					sidesIn |= 1 << from.ordinal();
					super.receiveEnergy(quantity, from);
				}
			}
		};
		myProvider.configure(0, 0, 100, 0, MAX_ENERGY);
	}

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket()
	{

		Payload payload = new Payload(2, 0, 2, 1, 0);

		payload.boolPayload[0] = redstoneDisable;
		payload.boolPayload[1] = redstoneState;

		payload.intPayload[0] = energySend;
		payload.intPayload[1] = energyReceive;

		payload.floatPayload[0] = myProvider.getEnergyStored();

		PacketTile packet = new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload);

		return packet.getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet)
	{

		// A packet with short arrays is dropped whole.
		if (packet.payload.boolPayload.length < 2 || packet.payload.intPayload.length < 2 || packet.payload.floatPayload.length < 1) {
			return;
		}
		redstoneDisable = packet.payload.boolPayload[0];
		redstoneState = packet.payload.boolPayload[1];

		energySend = Math.max(0, packet.payload.intPayload[0]);
		energyReceive = Math.max(0, packet.payload.intPayload[1]);

		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);

		if (Utils.isServerWorld(worldObj)) {
			// The server applies the client's limits but keeps its own stored energy. It then
			// sends its description packet back out so the other viewers get the new limits.
			PacketUtils.sendToPlayers(getDescriptionPacket(), worldObj, xCoord, yCoord, zCoord, 192);
		} else {
			myProvider.setEnergyStored(packet.payload.floatPayload[0]);
		}
	}

	@Override
	public void updateEntity()
	{

		// Reset before the client check so both sides start each tick with the full receive
		// allowance.
		energyReceived = 0;

		if (Utils.isClientWorld(worldObj)) {
			return;
		}

		feedsLine = false;

		if (redstoneControlOrDisable()) {
			float toSend = energySend;

			// Each side gets what the earlier sides left. With outputTracker 2, sides 2, 3, 4, 5,
			// 0 and 1 are tried in turn.
			for (int i = outputTracker; i < outputTracker + 6; i++) {
				toSend -= transferEnergy(i % 6, toSend);
			}
			outputTracker++;
			outputTracker %= 6;
		}
		sidesIn = 0;
	}

	/**
	 * Sends the GUI's limits to the server.
	 */
	public void setEnergyConfig()
	{
		sendUpdatePacket(Side.SERVER);
	}

	protected float transferEnergy(int side, float maxSend)
	{
		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, side);
		TileEntity tile = worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);

		// Never feeds another cell, nor a side energy came in by, so energy does not bounce back.
		if (!Utils.isPoweredTile(tile) || tile instanceof TileEnergyCell || (sidesIn & 1 << side) != 0) {
			return 0;
		}
		IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();
		float energyRequest = Math.min(((IPowerReceptor) tile).powerRequest(), tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());

		if (energyRequest <= 0 || maxSend <= 0 || tilePP instanceof PowerProviderGrid && !lineWants((PowerProviderGrid) tilePP)) {
			return 0;
		}
		float energy = myProvider.useEnergy(0, Math.min(energyRequest, maxSend), true);
		tilePP.receiveEnergy(energy, ForgeDirection.VALID_DIRECTIONS[side].getOpposite());
		feedsLine |= tilePP instanceof IPowerProviderLoss && energy > 0;
		return energy;
	}

	/**
	 * Another receptor beside the conduit line wants energy: a cell emptier than this one, or any
	 * other receptor that requests it. Else what the cell sends would only come back to it.
	 */
	boolean lineWants(PowerProviderGrid grid)
	{
		for (int i = 0; i < grid.conduits.size(); i++) {
			for (int side = 0; side < 6; side++) {
				TileEntity tile = ((TileConduitEnergy) grid.conduits.get(i)).getAdjacentTile(side);

				if (tile == this || tile instanceof TileConduitEnergy || !Utils.isPoweredTile(tile)) {
					continue;
				}
				// Another cell counts only if it accepts energy and holds less than this one, so
				// two equal cells on one line do not trade energy back and forth.
				if (tile instanceof TileEnergyCell ? ((TileEnergyCell) tile).energyReceive > 0 && ((TileEnergyCell) tile).getEnergy() < getEnergy() : ((IPowerReceptor) tile).powerRequest() > 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound data)
	{

		super.readFromNBT(data);

		myProvider.setEnergyStored(data.getFloat("energy.stored"));
		// A NaN store would make every energy comparison false, so it loads as zero.
		if (Float.isNaN(myProvider.getEnergyStored())) {
			myProvider.setEnergyStored(0);
		}
		energySend = data.getInteger("energy.send");
		energyReceive = data.getInteger("energy.receive");
		outputTracker = data.getInteger("output");
	}

	@Override
	public void writeToNBT(NBTTagCompound data)
	{

		super.writeToNBT(data);

		data.setFloat("energy.stored", myProvider.getEnergyStored());
		data.setInteger("energy.send", energySend);
		data.setInteger("energy.receive", energyReceive);
		data.setInteger("output", outputTracker);
	}

	public int getScaledEnergyStored(int scale)
	{

		// The float is truncated: 300000 stored at scale 50 gives 25.
		return (int) (myProvider.getEnergyStored() * scale / MAX_ENERGY);
	}

	public float getEnergy()
	{

		return myProvider.getEnergyStored();
	}

	public void setEnergyStored(float energy)
	{

		myProvider.setEnergyStored(energy);
	}

	public float getMaxEnergy()
	{

		return MAX_ENERGY;
	}

	@Override
	public String getInvName()
	{

		return "energy.cell";
	}

	@Override
	public boolean openGui(EntityPlayerMP player)
	{

		player.openGui(ThermalExpansionEnergy.instance, guiId, worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	/* BUILDCRAFT METHODS */
	@Override
	public void setPowerProvider(IPowerProvider provider)
	{

	}

	@Override
	public PowerProvider getPowerProvider()
	{

		return myProvider;
	}

	@Override
	public void doWork()
	{

	}

	/**
	 * When not feeding a line, the cell asks for its room this tick. That is 70 when 30 of
	 * energyReceive 100 has already come in and the cell is far from full.
	 */
	@Override
	public int powerRequest()
	{

		// A cell feeding a line asks it for nothing, so what it sends does not come back.
		return feedsLine ? 0 : (int) Math.ceil(myProvider.getMaxEnergyStored() - myProvider.getEnergyStored());
	}

}
