/*
 * Runs an energy-costed process each server tick for the machines that take MJ, storing energy in
 * its own PowerProviderTE. Subclasses supply canStart, getProcessEnergy and processFinish;
 * updateMachine calls them in that order. It takes the cost once when a run begins and subtracts
 * what the provider actually yields each tick until the cost is paid. processMax and processRem
 * hold the run's state: they are saved to NBT, sent to an open GUI in a separate packet, and
 * cleared whenever the machine can't run, so an interrupted run starts over.
 */
package thermalexpansion.factory.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.Machines;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A machine that takes MJ. Each tick it draws by its stored energy: maxPower at or above the 80%
 * level, minPower at or below the 20% level, and linearly between.
 */
public abstract class TileMachinePower extends TileMachineRoot implements IPowerReceptor {

	/**
	 * One packet ID shared by every powered machine type; 0 means unset and is refused by the
	 * setter.
	 */
	static int guiPacketId = 0;

	Machines.PowerConfig config;
	PowerProviderTE myProvider = new PowerProviderTE();

	int processMax;
	float processRem;

	public TileMachinePower() {

		// getType() is called while the subclass is still being constructed; this works because
		// each subclass returns a static TYPE, which is already initialised.
		config = Machines.powerData[getType()];
		// One engine cycle (25 ticks) at full power is taken at once.
		myProvider.configure(0, 1, config.maxPower * 25, 1, config.maxEnergy);
	}

	public static boolean setGuiPacketId(int id) {

		if (id == 0) {
			return false;
		}
		guiPacketId = id;
		return true;
	}

	protected abstract boolean canStart();

	protected abstract int getProcessEnergy();

	protected abstract void processFinish();

	@Override
	protected void updateMachine() {

		if (redstoneControlOrDisable() && canStart()) {
			// processMax of 0 marks an idle machine, so the cost is read only at the start of a
			// run.
			if (processMax == 0) {
				processMax = getProcessEnergy();
				processRem = processMax;
			}
			float power = getPower();
			// The request is capped at processRem, so the last tick takes only what is left; a
			// cost of 320 drawn at 20 per tick, for example, finishes after 16 ticks.
			float energy = myProvider.useEnergy(power, Math.min(power, processRem), true);

			isActive = energy > 0;
			// Only energy actually received counts toward the run, so a starved machine stalls
			// instead of finishing.
			processRem -= energy;

			if (processRem <= 0) {
				processFinish();
				processMax = 0;
				processRem = 0;
			}
		} else {
			isActive = false;
			resetProcess();
		}
	}

	@Override
	protected void resetProcess() {

		processMax = 0;
		processRem = 0;
	}

	public float getPower() {

		float stored = myProvider.getEnergyStored();

		if (stored >= config.maxPowerLevel) {
			return config.maxPower;
		} else if (stored <= config.minPowerLevel) {
			return config.minPower;
		}
		// Between the two thresholds the draw is proportional to stored energy.
		return stored / config.energyRamp;
	}

	/* GUI METHODS */
	public int getScaledEnergyStored(int scale) {

		// For example, 3000 of 6000 MJ on a 42-pixel bar gives 21.
		return (int) (myProvider.getEnergyStored() * scale / config.maxEnergy);
	}

	public int getScaledProgress(int scale) {

		if (processMax <= 0) {
			return 0;
		}
		// For example, processMax 320 with processRem 80 on a 24-pixel arrow gives 18.
		return (int) ((processMax - processRem) * scale / processMax);
	}

	public int getScaledSpeed(int scale) {

		if (!isActive) {
			return 0;
		}
		// Zero while idle; otherwise the current draw as a share of maxPower, in pixels.
		return (int) (getPower() * scale / config.maxPower);
	}

	public float getEnergy() {

		return myProvider.getEnergyStored();
	}

	public float getMaxEnergy() {

		return config.maxEnergy;
	}

	/**
	 * Energy and progress are floats, so they go to the player in a packet of their own.
	 */
	@Override
	public void sendGuiNetworkData(Container container, ICrafting iCrafting) {

		super.sendGuiNetworkData(container, iCrafting);

		if (iCrafting instanceof EntityPlayerMP && Utils.isServerWorld(worldObj)) {
			// One boolean, no bytes, one int and two floats, in the order handleTilePacket reads
			// them back.
			Payload payload = new Payload(1, 0, 1, 2, 0);

			payload.boolPayload[0] = isActive;
			payload.intPayload[0] = processMax;
			payload.floatPayload[0] = processRem;
			payload.floatPayload[1] = myProvider.getEnergyStored();

			PacketUtils.sendToPlayer((EntityPlayerMP) iCrafting, new PacketTile(guiPacketId, xCoord, yCoord, zCoord, payload).getPacket());
		}
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		if (packet.getID() == guiPacketId) {
			// The server ignores this packet but still returns, so it never reaches the
			// description handling in super.
			if (Utils.isClientWorld(worldObj)) {
				isActive = packet.payload.boolPayload[0];
				processMax = packet.payload.intPayload[0];
				processRem = packet.payload.floatPayload[0];
				myProvider.setEnergyStored(packet.payload.floatPayload[1]);
			}
			return;
		}
		super.handleTilePacket(packet);
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		myProvider.setEnergyStored(data.getFloat("energy.stored"));
		processMax = data.getInteger("process.max");
		processRem = data.getFloat("process.rem");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setFloat("energy.stored", myProvider.getEnergyStored());
		data.setInteger("process.max", processMax);
		data.setFloat("process.rem", processRem);
	}

	/* BUILDCRAFT METHODS */
	@Override
	public void setPowerProvider(IPowerProvider provider) {

	}

	@Override
	public IPowerProvider getPowerProvider() {

		return myProvider;
	}

	@Override
	public void doWork() {

	}

	@Override
	public int powerRequest() {

		if (myProvider.getEnergyStored() >= myProvider.getMaxEnergyStored()) {
			return 0;
		}
		// Requests the free space, capped at the provider's maximum intake and rounded up; 12.5 MJ
		// free, for example, requests 13.
		return (int) Math.ceil(Math.min(myProvider.getMaxEnergyReceived(), myProvider.getMaxEnergyStored() - myProvider.getEnergyStored()));
	}

}
