/*
 * Holds energy in its own provider and, on each server tick while redstone allows, pushes it to
 * the six neighbours, with each side capped by its own limit in energySend. The redstone mode and
 * the six limits travel in the description packet. handleTilePacket applies them, clamps negative
 * limits to zero and, on the server, sends the result to players within 192. The side served first
 * rotates each tick through outputTracker. powerRequest asks for as much as the free room and the
 * provider's receive limit allow.
 */
package thermalexpansion.energy.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import cpw.mods.fml.relauncher.Side;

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

import net.minecraft.inventory.Container;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;

public class TileEnergyRestrictor extends TileTERoot implements IPacketTileHandler, IPowerReceptor {

	PowerProviderTE	myProvider;

	/**
	 * Per-side cap on what one tick may send, indexed like ForgeDirection.VALID_DIRECTIONS (0 to
	 * 5); it is saved in NBT and carried in the description packet.
	 */
	public int[]	energySend			= new int[6];
	int				energyTracker;
	/**
	 * Side that is served first on the next tick; the modulo in updateEntity keeps it in 0 to 5,
	 * and it is saved under "output".
	 */
	int				outputTracker;

	/* Network GUI Handling */
	private static int	guiId			= 0;
	private static int	descPacketId	= 0;

	/**
	 * The id can be set once. After a non-zero id is stored, later calls return false, while
	 * storing 0 leaves it open.
	 */
	public static boolean setGuiId(int id) {

		if (guiId != 0)
			return false;

		guiId = id;
		return true;
	}

	/**
	 * Rejects 0 but, unlike setGuiId, accepts any number of overwrites.
	 */
	public static boolean setDescPacketId(int id) {

		if (id == 0)
			return false;

		descPacketId = id;
		return true;
	}

	public TileEnergyRestrictor()
	{
		super();

		myProvider = new PowerProviderTE();
		myProvider.configure(0, 2, 500, 0, 3000);
	}

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket()
	{

		// Sized for two booleans and six ints, which are the lengths handleTilePacket checks
		// before reading.
		Payload payload = new Payload(2, 0, 6, 0, 0);

		payload.boolPayload[0] = redstoneDisable;
		payload.boolPayload[1] = redstoneState;

		for (int i = 0; i < 6; i++) {
			payload.intPayload[i] = energySend[i];
		}

		PacketTile packet = new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload);

		return packet.getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet)
	{

		// A packet with short arrays is dropped whole.
		if (packet.payload.boolPayload.length < 2 || packet.payload.intPayload.length < 6) {
			return;
		}
		redstoneDisable = packet.payload.boolPayload[0];
		redstoneState = packet.payload.boolPayload[1];

		for (int i = 0; i < 6; i++) {
			// A negative limit such as -5 becomes 0, so transferEnergy never passes a negative
			// maximum to useEnergy.
			energySend[i] = Math.max(0, packet.payload.intPayload[i]);
		}
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		worldObj.markBlockForRenderUpdate(xCoord, yCoord, zCoord);

		// Only the server re-sends, so other clients see the new settings; a client just stores
		// them.
		if (Utils.isServerWorld(worldObj)) {
			PacketUtils.sendToPlayers(getDescriptionPacket(), worldObj, xCoord, yCoord, zCoord, 192);
		}
	}

	@Override
	public void updateEntity()
	{

		if (Utils.isClientWorld(worldObj)) {
			return;
		}

		// Serving starts from the rotating side, so when stored energy runs short no side always
		// drains first. For example, with outputTracker 2 the order is 2,3,4,5,0,1 and the tracker
		// becomes 3.
		if (redstoneControlOrDisable()) {
			for (int i = outputTracker; i < 6; i++) {
				transferEnergy(i);
			}
			for (int i = 0; i < outputTracker; i++) {
				transferEnergy(i);
			}
			outputTracker++;
			outputTracker %= 6;
		}
	}

	public void setEnergyConfig()
	{
		// Callers set energySend and the redstone flags before calling this.
		sendUpdatePacket(Side.SERVER);
	}

	protected void transferEnergy(int side)
	{
		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, side);
		TileEntity tile = worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);

		// The loss-aware check comes first, so a neighbour passing both checks receives through
		// receiveEnergyWithoutLoss.
		if (Utils.isPoweredTileLoss(tile)) {
			IPowerProviderLoss tilePP = (IPowerProviderLoss) ((IPowerReceptor) tile).getPowerProvider();
			float powerRequested = ((IPowerReceptor) tile).powerRequest();

			if (powerRequested > 0) {
				// The request is clamped to the neighbour's free room. For example, a request of
				// 100 with 40 free and a side limit of 25 gives energyMax 25.
				float energyRequest = Math.min(powerRequested, tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());
				float energyMax = Math.min(energyRequest, energySend[side]);
				float energy = myProvider.useEnergy(0, energyMax, true);
				// The neighbour is told the energy came from the opposite face, so energy sent out
				// of side 0 arrives on the neighbour's side 1.
				tilePP.receiveEnergyWithoutLoss(energy, ForgeDirection.VALID_DIRECTIONS[side].getOpposite());
			}
		} else if (Utils.isPoweredTile(tile)) {
			IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();
			float powerRequested = ((IPowerReceptor) tile).powerRequest();

			if (powerRequested > 0) {
				float energyRequest = Math.min(powerRequested, tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());
				float energyMax = Math.min(energyRequest, energySend[side]);
				float energy = myProvider.useEnergy(0, energyMax, true);
				tilePP.receiveEnergy(energy, ForgeDirection.VALID_DIRECTIONS[side].getOpposite());
			}
		}
	}

	public void receiveGuiNetworkData(int id, int data)
	{

	}

	public void sendGuiNetworkData(Container container, ICrafting iCrafting)
	{

		// Server player listeners get the whole description packet rather than progress-bar
		// values, which is why receiveGuiNetworkData is empty.
		if (iCrafting instanceof EntityPlayerMP && Utils.isServerWorld(worldObj)) {
			PacketUtils.sendToPlayer((EntityPlayerMP) iCrafting, getDescriptionPacket());
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound data)
	{

		super.readFromNBT(data);

		// A NaN or failing read leaves the store at 0 rather than carrying a bad value into later
		// ticks.
		try {
			myProvider.setEnergyStored(data.getFloat("energy.stored"));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0);
			}
		} catch (Exception e) {
			myProvider.setEnergyStored(0);
		}
		// Missing NBT keys read as 0, so an old save starts at side 0 with every limit at 0.
		outputTracker = data.getInteger("output");

		for (int i = 0; i < 6; i++) {
			energySend[i] = data.getInteger("energy.send" + i);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound data)
	{

		super.writeToNBT(data);

		data.setFloat("energy.stored", myProvider.getEnergyStored());
		data.setInteger("output", outputTracker);

		for (int i = 0; i < 6; i++) {
			data.setInteger("energy.send" + i, energySend[i]);
		}
	}

	public float getEnergy()
	{

		return myProvider.getEnergyStored();
	}

	public float getMaxEnergy()
	{

		return myProvider.getMaxEnergyStored();
	}

	public String getInvName()
	{

		return "energy.restrictor";
	}

	public boolean isUseableByPlayer(EntityPlayerMP player)
	{

		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this;
	}

	@Override
	public int getLightValue()
	{

		// Gives light level 7 while redstone lets the tile output, and 0 otherwise.
		return redstoneControlOrDisable() ? 7 : 0;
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

		// Any provider that is not a PowerProviderTE throws ClassCastException here.
		myProvider = (PowerProviderTE) provider;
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

	@Override
	public int powerRequest()
	{

		// If the store is full, it requests nothing.
		if (myProvider.getEnergyStored() == myProvider.getMaxEnergyStored()) {
			return 0;
		}
		// Asks for the smaller of the receive limit and the free room, rounded up. For example, a
		// limit of 500 with 199.5 free asks for 200.
		return (int) Math.ceil(Math.min(myProvider.getMaxEnergyReceived(), myProvider.getMaxEnergyStored() - myProvider.getEnergyStored()));
	}

}
