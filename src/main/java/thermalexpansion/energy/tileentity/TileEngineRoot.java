/*
 * Shared engine logic covering a facing side, an energy buffer, a fuel counter and a cycle
 * animation. On the server, each tick advances cycleProgress while running and pushes energy once
 * per cycle to the neighbour on the facing side. It then asks the subclass's canProcess and
 * processActive to run when redstone allows and a receptor sits ahead. An idle engine bleeds
 * minPower and decays its fuel. A change in state sends a client update, while clients only
 * animate. A shut-down engine stays frozen until repairEngine is called.
 */
package thermalexpansion.energy.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;
import buildcraft.api.transport.IPipeConnection;

import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.ForgeDirection;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileInventory;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.Engines;

import net.minecraft.inventory.Container;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEngineRoot extends TileInventory implements IPacketTileHandler, IPipeConnection, IPowerReceptor, IReconfigurableFacing {

	/**
	 * The output side, 0 to 5. Energy leaves here and pipes may not connect here.
	 */
	byte					facing;
	Engines.EngineConfig	config;

	PowerProviderTE			myProvider;

	public boolean			isActive;
	public boolean			isShutdown;
	/**
	 * Cached by canCycle(); clients learn it only from description packets.
	 */
	boolean					canCycle;
	/**
	 * Ensures transferEnergy runs once per cycle, at the half-way point.
	 */
	boolean					stageCycle;
	float					fuelMJ;
	float					cycleProgress;

	/* Network GUI Handling */
	private static int		descPacketId	= 0;

	public static boolean setDescPacketId(int id) {

		if (id == 0)
			return false;

		descPacketId = id;
		return true;
	}

	public TileEngineRoot()
	{
		super();
	}

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket()
	{

		// Has five booleans, one byte and four float slots, of which two are written.
		Payload payload = new Payload(5, 1, 0, 4, 0);

		// Calling canCycle() re-checks the neighbour, refreshing the cached flag as the packet is
		// built.
		payload.boolPayload[0] = canCycle();
		payload.boolPayload[1] = isActive;
		payload.boolPayload[2] = isShutdown;
		payload.boolPayload[3] = redstoneDisable;
		payload.boolPayload[4] = redstoneState;

		payload.bytePayload[0] = facing;

		payload.floatPayload[0] = fuelMJ;
		payload.floatPayload[1] = myProvider.getEnergyStored();

		PacketTile packet = new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload);

		return packet.getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet)
	{

		// A packet with short arrays is dropped whole.
		if (packet.payload.boolPayload.length < 5 || packet.payload.bytePayload.length < 1 || packet.payload.floatPayload.length < 2) {
			return;
		}
		boolean serverWorld = Utils.isServerWorld(worldObj);

		// The server keeps its own running state, so a packet reaching it changes only the
		// redstone settings and the facing.
		if (!serverWorld) {
			canCycle = packet.payload.boolPayload[0];
			isActive = packet.payload.boolPayload[1];
			isShutdown = packet.payload.boolPayload[2];
		}
		redstoneDisable = packet.payload.boolPayload[3];
		redstoneState = packet.payload.boolPayload[4];

		byte side = packet.payload.bytePayload[0];
		// An out-of-range facing is ignored and the old side is kept.
		if (side >= 0 && side < 6) {
			facing = side;
		}

		if (!serverWorld) {
			fuelMJ = packet.payload.floatPayload[0];
			myProvider.setEnergyStored(packet.payload.floatPayload[1]);
		}

		if (isShutdown) {
			// Parks the animation at a fixed pose, because client ticks return early while the
			// engine is shut down.
			cycleProgress = 0.25f;
		}
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
		worldObj.markBlockForRenderUpdate(xCoord, yCoord, zCoord);

		if (serverWorld) {
			PacketUtils.sendToPlayers(getDescriptionPacket(), worldObj, xCoord, yCoord, zCoord, 192);
		}
	}

	protected abstract boolean canProcess();

	protected abstract void processActive();

	/**
	 * Has a side effect: it overwrites the cached canCycle field.
	 */
	protected boolean canCycle()
	{

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, facing);
		TileEntity tile = worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);
		if (tile != null && tile instanceof IPowerReceptor) {
			canCycle = true;
		} else {
			canCycle = false;
		}
		return canCycle;
	}

	public void shutdownEngine()
	{

		isActive = false;
		isShutdown = true;
		fuelMJ = 0;
		// Keeps 80% of the stored energy, so 1000 becomes 800.
		myProvider.setEnergyStored(myProvider.getEnergyStored() * 0.8f);
	}

	protected void transferEnergy()
	{

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, facing);
		TileEntity tile = worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);

		if (Utils.isPoweredTileLoss(tile)) {
			IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();

			// Loss-aware neighbours get at least 25 × minPower even when they ask for less. With
			// minPower 1, a request of 10 becomes 25, then capped by maxCycleEnergy.
			float adjustedEnergyRequest = Math.max(((IPowerReceptor) tile).powerRequest(), 25.0F * config.minPower);

			float energyMax = Math.min(adjustedEnergyRequest, config.maxCycleEnergy);
			float energy = myProvider.useEnergy(0, energyMax, true);
			tilePP.receiveEnergy(energy, ForgeDirection.VALID_DIRECTIONS[facing].getOpposite());
		} else if (Utils.isPoweredTile(tile)) {
			IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();
			// Plain neighbours are offered their free room instead of their request.
			float energyMax = Math.min(tilePP.getMaxEnergyStored() - tilePP.getEnergyStored(), config.maxCycleEnergy);
			float energy = myProvider.useEnergy(0, energyMax, true);
			tilePP.receiveEnergy(energy, ForgeDirection.VALID_DIRECTIONS[facing].getOpposite());
		}
	}

	public boolean repairEngine()
	{

		// isActive stays false, so the next server tick decides whether to run.
		isShutdown = false;
		cycleProgress = 0;

		return true;
	}

	@Override
	public void updateEntity()
	{

		if (Utils.isClientWorld(worldObj)) {
			if (isShutdown)
				return;
			if (cycleProgress > 0 || (isActive && canCycle)) {
				cycleProgress += 0.04F;
				if (cycleProgress >= 1.0F) {
					cycleProgress = 0.0F;
				}
			}
			return;
		}

		// A shut-down engine only leaks minPower each tick and skips everything below.
		if (isShutdown) {
			myProvider.subtractEnergy(config.minPower);
			return;
		}

		// At 0.04 per tick a cycle lasts about 25 ticks. The transfer fires once, when progress
		// first reaches 0.5 (0.52 on the 13th tick).
		if (cycleProgress > 0 || (isActive && canCycle)) {
			cycleProgress += 0.04F;
			if (cycleProgress >= 1.0F) {
				cycleProgress = 0.0F;
				stageCycle = false;
			} else if (cycleProgress >= 0.5 && !stageCycle) {
				transferEnergy();
				stageCycle = true;
			}
		}
		// These snapshots let the end of the tick detect a change in state.
		boolean curActive = isActive;
		boolean curCycle = canCycle;

		if (redstoneControlOrDisable() && canCycle()) {
			if (canProcess()) {
				isActive = true;
				processActive();
			} else {
				isActive = false;
			}
		} else {
			isActive = false;
		}

		if (!isActive) {
			myProvider.subtractEnergy(config.minPower);

			// Every 40 world ticks, idle fuel drops by 10 and stops at 0.
			if (worldObj.getWorldTime() % 40 == 0) {
				if (fuelMJ > 0) {
					fuelMJ -= 10;
					if (fuelMJ < 0) {
						fuelMJ = 0;
					}
				}
			}
		}

		// isShutdown can only be true here when processActive shut the engine this tick, so the
		// shutdown is sent once.
		if (curActive != isActive || curCycle != canCycle || isShutdown) {
			sendUpdatePacket(Side.CLIENT);
		}

	}

	public void receiveGuiNetworkData(int id, int data)
	{

	}

	public void sendGuiNetworkData(Container container, ICrafting iCrafting)
	{

		if (iCrafting instanceof EntityPlayerMP && Utils.isServerWorld(worldObj)) {
			PacketUtils.sendToPlayer((EntityPlayerMP) iCrafting, getDescriptionPacket());
		}
	}

	@Override
	public void readFromNBT(NBTTagCompound data)
	{

		super.readFromNBT(data);

		try {
			myProvider.setEnergyStored(data.getFloat("energy.stored"));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0);
			}
		} catch (Exception e) {
			myProvider.setEnergyStored(0);
		}

		facing = data.getByte("side.facing");
		isActive = data.getBoolean("flag.active");
		isShutdown = data.getBoolean("flag.shutdown");
		fuelMJ = data.getFloat("qty.fuel");
		canCycle = data.getBoolean("flag.cycle");
	}

	@Override
	public void writeToNBT(NBTTagCompound data)
	{

		super.writeToNBT(data);

		data.setFloat("energy.stored", myProvider.getEnergyStored());
		data.setByte("side.facing", facing);
		data.setBoolean("flag.active", isActive);
		data.setBoolean("flag.shutdown", isShutdown);
		data.setFloat("qty.fuel", fuelMJ);
		data.setBoolean("flag.cycle", canCycle);
	}

	public int getScaledPowerOutput(int scale)
	{

		// For example, a power of 2 with maxPower 4 at scale 50 gives 2*10*50/40 = 25.
		return (int) (getPower() * 10.0F * scale / (config.maxPower * 10));
	}

	public int getScaledEnergyStored(int scale)
	{

		return (int) (myProvider.getEnergyStored() * scale / myProvider.getMaxEnergyStored());
	}

	public abstract int getId();

	public float getPower()
	{

		if (!isActive || isShutdown) {
			return 0;
		}

		// Below maxPowerLevel the engine runs at full power. At or above it, it runs at minPower
		// past minPowerLevel, and otherwise ramps with the free room, truncated to tenths. For
		// example, 400 free with an energyRamp of 100 gives 4.0.
		if (myProvider.getEnergyStored() < config.maxPowerLevel) {
			return config.maxPower;
		} else if (myProvider.getEnergyStored() > config.minPowerLevel) {
			return config.minPower;
		} else {
			int intPower = (int) (10.0f * (myProvider.getMaxEnergyStored() - myProvider.getEnergyStored()) / config.energyRamp);
			return intPower / 10.0f;
		}
	}

	public float getCycleProgress()
	{

		return cycleProgress;
	}

	public float getEnergy()
	{

		return myProvider.getEnergyStored();
	}

	public float getMaxEnergy()
	{

		// This reads the config rather than the provider.
		return config.maxEnergy;
	}

	public float getMaxPower()
	{

		return config.maxPower;
	}

	@Override
	public int getLightValue()
	{

		return isActive ? 7 : 0;
	}

	@Override
	public boolean openGui(EntityPlayerMP player)
	{

		player.openGui(ThermalExpansionEnergy.instance, Engines.guiIds[getId()], worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	@Override
	public String getInvName()
	{

		return "engine." + Engines.NAMES[getId()];
	}

	@Override
	public boolean isPipeConnected(ForgeDirection with)
	{

		// Pipes connect on every side except the facing one.
		return with.ordinal() != facing;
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

	@Override
	public int powerRequest()
	{

		// Engines only output, so they never ask for energy.
		return 0;
	}

	@Override
	public int getFacing()
	{
		return facing;
	}

	@Override
	public boolean rotateBlock()
	{
		// Tries the other five sides in order after the current one; facing 4 tries 5,0,1,2,3.
		// With no powered neighbour, the facing stays unchanged.
		for (int i = facing + 1; i < facing + 6; i++) {
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(xCoord, yCoord, zCoord, i % 6);
			TileEntity tile = worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);
			if (Utils.isPoweredTile(tile)) {
				facing = (byte) (i % 6);
				sendUpdatePacket(Side.CLIENT);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setFacing(int side)
	{
		if (side < 0 || side >= 6)
			return false;

		// Unlike rotateBlock, no update packet is sent here.
		facing = (byte) side;
		return true;
	}

}
