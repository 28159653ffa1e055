/*
 * Holds the state every factory machine shares: an inventory, a facing, one side-group index per
 * face, redstone flags, an active flag and a mode. The per-type tables in Machines, indexed by
 * getType(), turn a face's group into inventory slots, a texture and output behaviour. Each server
 * tick runs the subclass's updateMachine, then item output, then a client update if isActive
 * changed. Side, facing and redstone state travel in the description packet, whose handler checks
 * each value before storing it. The mode goes from client to server in its own packet, and GUI
 * progress bars carry the mode and tank contents.
 */
package thermalexpansion.factory.tileentity;

import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.api.core.IReconfigurableSides;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileInventory;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.Machines;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;

/**
 * Shared by every machine: facing, side configuration from Machines.sideData, redstone control
 * and the description packet.
 */
public abstract class TileMachineRoot extends TileInventory implements IPacketTileHandler, IReconfigurableFacing, IReconfigurableSides, ISidedInventory {

	static int descPacketId = 0;
	/**
	 * Mode packet IDs per machine type, indexed by the type ordinal; 0 means none was registered
	 * for that type.
	 */
	static int[] modePacketIds = new int[Machines.Types.values().length];

	Machines.SideConfig sideData;

	byte facing = 3;
	/**
	 * Group index per face, indexed by ForgeDirection ordinal; each must stay below getNumSides()
	 * for the sideData lookups.
	 */
	byte sideConfig[] = new byte[] { 0, 0, 0, 0, 0, 0 };

	public boolean isActive;
	public byte mode;

	public TileMachineRoot() {

		// As in TileMachinePower, this relies on getType() returning a static value during
		// construction.
		sideData = Machines.sideData[getType()];
	}

	public abstract int getType();

	public static boolean setDescPacketId(int id) {

		// 0 is the unset value and is refused, leaving the previous ID in place.
		if (id == 0) {
			return false;
		}
		descPacketId = id;
		return true;
	}

	static boolean setModePacketId(int type, int id) {

		if (id == 0) {
			return false;
		}
		modePacketIds[type] = id;
		return true;
	}

	static boolean setGuiId(int type, int id) {

		// The first ID registered for a type wins; later calls return false.
		if (Machines.guiIds[type] != 0) {
			return false;
		}
		Machines.guiIds[type] = id;
		return true;
	}

	@Override
	public int getFacing() {

		return facing;
	}

	@Override
	public boolean rotateBlock() {

		// Side groups 2..5 turn with the facing, as on the charging bench.
		byte tempWest = sideConfig[4];

		// The groups on sides 2 to 5 shift one step: side 4 takes side 3's, 3 takes 5's, 5 takes
		// 2's and 2 takes 4's.
		sideConfig[4] = sideConfig[3];
		sideConfig[3] = sideConfig[5];
		sideConfig[5] = sideConfig[2];
		sideConfig[2] = tempWest;

		facing = (byte) BlockUtils.SIDE_LEFT[facing];

		sendUpdatePacket(Side.CLIENT);
		return true;
	}

	@Override
	public boolean setFacing(int side) {

		// The face exposes nothing; every other side starts on group 1.
		for (int j = 0; j < 6; j++) {
			sideConfig[j] = 1;
		}
		sideConfig[side] = 0;
		facing = (byte) side;

		sendUpdatePacket(Side.CLIENT);
		return true;
	}

	@Override
	public boolean decrSide(int side) {

		// The front face can't be reconfigured; false tells the tab not to play its sound.
		if (side == facing) {
			return false;
		}
		// Adding numSides - 1 before the modulo steps back without going negative, so with 4
		// groups 0 becomes 3.
		sideConfig[side] += getNumSides() - 1;
		sideConfig[side] %= getNumSides();

		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public boolean incrSide(int side) {

		if (side == facing) {
			return false;
		}
		sideConfig[side]++;
		// Wraps to 0 past the last group, so with 4 groups 3 becomes 0.
		sideConfig[side] %= getNumSides();

		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public int getNumSides() {

		return sideData.numGroup;
	}

	@Override
	public int getStartInventorySide(ForgeDirection side) {

		// UNKNOWN maps to an empty range, starting at 0 with size 0.
		if (side == ForgeDirection.UNKNOWN) {
			return 0;
		}
		return sideData.startGroup[sideConfig[side.ordinal()]];
	}

	@Override
	public int getSizeInventorySide(ForgeDirection side) {

		if (side == ForgeDirection.UNKNOWN) {
			return 0;
		}
		return sideData.sizeGroup[sideConfig[side.ordinal()]];
	}

	public int getBlockTexture(int side) {

		// The front shows the machine's own texture; any other face shows its group's texture.
		return side != facing ? sideData.sideTex[sideConfig[side]] : Machines.MACHINE_TEX_ID + getType();
	}

	// Runs on the server; a change of isActive goes to the clients.
	@Override
	public void updateEntity() {

		if (Utils.isClientWorld(worldObj)) {
			return;
		}
		boolean curActive = isActive;
		// The machine runs before output, so items finished this tick can leave in the same tick;
		// isActive is compared around both so a packet goes out only on a change.
		updateMachine();
		outputItems();

		if (curActive != isActive) {
			sendUpdatePacket(Side.CLIENT);
		}
	}

	protected abstract void updateMachine();

	/* OUTPUT HELPERS */
	protected boolean canOutput(int slot, ItemStack stack) {

		// && binds before ||: a null stack or an empty slot always fits; otherwise the items must
		// match and the combined count must not exceed the maximum stack size.
		return stack == null || inventory[slot] == null || inventory[slot].isItemEqual(stack) && inventory[slot].stackSize + stack.stackSize <= stack.getMaxStackSize();
	}

	protected int getOutputSlot(int start, int end, ItemStack stack) {

		for (int i = start; i < end; i++) {
			if (canOutput(i, stack)) {
				return i;
			}
		}
		// Returns -1 when no slot in [start, end) can take the stack.
		return -1;
	}

	protected void addToSlot(int slot, ItemStack stack) {

		if (inventory[slot] == null) {
			// Copies, so later changes to the slot never alter the caller's stack, such as a
			// shared recipe output. The count is not limited here; the furnace and ice generator
			// check canOutput in canStart before a run.
			inventory[slot] = stack.copy();
		} else {
			inventory[slot].stackSize += stack.stackSize;
		}
	}

	protected void addToSlot(int slot, ItemStack stack, int chance) {

		// chance is a percentage: 100 or more always adds, 0 never does, and a null stack adds
		// nothing.
		if (stack != null && worldObj.rand.nextInt(100) < chance) {
			addToSlot(slot, stack);
		}
	}

	protected void consume(int slot, int count) {

		// The slot must hold a stack; it becomes null once its count reaches zero or below.
		inventory[slot].stackSize -= count;

		if (inventory[slot].stackSize <= 0) {
			inventory[slot] = null;
		}
	}

	// Sides on a texture-7 group push its slots out; other output groups hold their items.
	protected void outputItems() {

		for (int side = 0; side < 6; side++) {
			int group = sideConfig[side];

			if (sideData.sideTex[group] != 7) {
				continue;
			}
			for (int i = sideData.startGroup[group]; i < sideData.startGroup[group] + sideData.sizeGroup[group]; i++) {
				if (inventory[i] == null) {
					continue;
				}
				// An adjacent inventory is tried first; otherwise a pipe that accepts the stack
				// takes all of it.
				if (Utils.isAdjacentInventory(this, side)) {
					Utils.addToAdjInventory(this, side, inventory[i]);
				} else if (Utils.addToAdjPipe(this, side, inventory[i])) {
					inventory[i].stackSize = 0;
				}
				// An emptied slot is set to null instead of keeping a zero-size stack.
				if (inventory[i].stackSize <= 0) {
					inventory[i] = null;
				}
			}
		}
	}

	// Liquid output sides: a group with no slots that is not an input. Returns the amount sent.
	protected int outputLiquid(LiquidStack liquid, int max) {

		int sent = 0;

		// Stops early once the total sent reaches the liquid's amount.
		for (int side = 0; side < 6 && liquid != null && liquid.amount > sent; side++) {
			int group = sideConfig[side];

			if (group == 0 || sideData.sizeGroup[group] != 0 || sideData.sideTex[group] == 1) {
				continue;
			}
			LiquidStack toSend = liquid.copy();
			// Each side is offered what is still unsent of the per-call cap; with 250 mB and a max
			// of 100, a first side taking 60 leaves 40 for the next.
			toSend.amount = Math.min(max, liquid.amount) - sent;
			sent += Utils.addToAdjTank(this, side, toSend, true);
		}
		return sent;
	}

	/* NETWORK METHODS */
	@Override
	public Packet getDescriptionPacket() {

		// Bytes 0..5 hold the side groups and byte 6 the facing.
		Payload payload = new Payload(3, 7, 0, 0, 0);

		for (int i = 0; i < 6; i++) {
			payload.bytePayload[i] = sideConfig[i];
		}
		payload.bytePayload[6] = facing;

		// Booleans 0 to 2 carry redstoneDisable, redstoneState and isActive.
		payload.boolPayload[0] = redstoneDisable;
		payload.boolPayload[1] = redstoneState;
		payload.boolPayload[2] = isActive;

		return new PacketTile(descPacketId, xCoord, yCoord, zCoord, payload).getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		// A packet with short arrays is dropped whole.
		if (packet.getID() == modePacketIds[getType()] && getNumModes() > 0 && packet.payload.bytePayload.length > 0) {
			byte newMode = packet.payload.bytePayload[0];

			// An out-of-range mode is ignored, but the current process is still reset.
			if (newMode >= 0 && newMode < getNumModes()) {
				mode = newMode;
			}
			resetProcess();
			return;
		}
		if (packet.getID() != descPacketId || packet.payload.bytePayload.length < 7 || packet.payload.boolPayload.length < 3) {
			return;
		}
		boolean serverWorld = Utils.isServerWorld(worldObj);

		for (int i = 0; i < 6; i++) {
			byte config = packet.payload.bytePayload[i];
			// Out-of-range groups fall back to 0 and bad facings are ignored, so later table
			// lookups stay in bounds.
			sideConfig[i] = config >= 0 && config < getNumSides() ? config : 0;
		}
		byte newFacing = packet.payload.bytePayload[6];

		if (newFacing >= 0 && newFacing < 6) {
			facing = newFacing;
		}
		redstoneDisable = packet.payload.boolPayload[0];
		redstoneState = packet.payload.boolPayload[1];

		// The server owns isActive, so only clients take it from the packet.
		if (!serverWorld) {
			isActive = packet.payload.boolPayload[2];
		}
		worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);

		if (serverWorld) {
			// On the server the accepted state is sent on to nearby players.
			PacketUtils.sendToPlayers(getDescriptionPacket(), worldObj, xCoord, yCoord, zCoord, 192);
		}
	}

	protected int getNumModes() {

		// 0 means no modes, which makes handleTilePacket ignore mode packets for this machine.
		return 0;
	}

	protected void resetProcess() {

	}

	public void setMode(int newMode) {

		// Sets the mode locally, then sends it to the server, where handleTilePacket checks its
		// range and resets the process.
		mode = (byte) newMode;

		Payload payload = new Payload(0, 1, 0, 0, 0);
		payload.bytePayload[0] = mode;

		PacketUtils.sendToServer(new PacketTile(modePacketIds[getType()], xCoord, yCoord, zCoord, payload).getPacket());
	}

	/* GUI METHODS */
	@Override
	public boolean openGui(EntityPlayerMP player) {

		player.openGui(ThermalExpansionFactory.instance, Machines.guiIds[getType()], worldObj, xCoord, yCoord, zCoord);
		return true;
	}

	/**
	 * Progress bar 0 carries the mode; bars 3i + 1, 3i + 2 and 3i + 3 tank i's amount, liquid id
	 * and meta.
	 */
	public void sendGuiNetworkData(Container container, ICrafting iCrafting) {

		ILiquidTank[] tanks = getTanks(ForgeDirection.UNKNOWN);

		iCrafting.sendProgressBarUpdate(container, 0, mode);

		for (int i = 0; i < tanks.length; i++) {
			LiquidStack liquid = tanks[i].getLiquid() == null ? new LiquidStack(0, 0) : tanks[i].getLiquid();

			iCrafting.sendProgressBarUpdate(container, 3 * i + 1, liquid.amount);
			iCrafting.sendProgressBarUpdate(container, 3 * i + 2, liquid.itemID);
			iCrafting.sendProgressBarUpdate(container, 3 * i + 3, liquid.itemMeta);
		}
	}

	public void receiveGuiNetworkData(int id, int data) {

		if (id == 0) {
			mode = (byte) data;
			return;
		}
		// id maps back to tank (id - 1) / 3 and field (id - 1) % 3; id 5, for example, sets tank
		// 1's item ID.
		LiquidTank tank = (LiquidTank) getTanks(ForgeDirection.UNKNOWN)[(id - 1) / 3];
		LiquidStack liquid = tank.getLiquid() == null ? new LiquidStack(0, 0) : tank.getLiquid();
		int[] values = { liquid.amount, liquid.itemID, liquid.itemMeta };

		values[(id - 1) % 3] = data;
		// The three values arrive in separate bar updates, so each one rebuilds the stack with a
		// single field replaced.
		tank.setLiquid(new LiquidStack(values[1], values[0], values[2]));
	}

	@Override
	public String getInvName() {

		return "machine." + Machines.NAMES[getType()];
	}

	@Override
	public int getLightValue() {

		// Light only while active, at the level set for this type.
		return isActive ? Machines.LIGHT_VALUES[getType()] : 0;
	}

	/* ITankContainer, declared by the machines with tanks */
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// Direction-based calls go to tank 0; machines with tanks override the index forms.
		return fill(0, resource, doFill);
	}

	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return 0;
	}

	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		return drain(0, maxDrain, doDrain);
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// The default has no tanks, so GuiMachine draws none and sends no tank bars.
		return new ILiquidTank[0];
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		// Requires at least one tank.
		return getTanks(direction)[0];
	}

	/* STORAGE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);

		byte[] config = data.getByteArray("side.array");

		// A shorter array leaves the remaining faces unchanged; invalid groups become 0.
		for (int i = 0; i < 6 && i < config.length; i++) {
			sideConfig[i] = config[i] >= 0 && config[i] < getNumSides() ? config[i] : 0;
		}
		facing = data.getByte("side.facing");
		isActive = data.getBoolean("flag.active");
		mode = data.getByte("mode");
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);

		data.setByteArray("side.array", sideConfig);
		data.setByte("side.facing", facing);
		data.setBoolean("flag.active", isActive);
		data.setByte("mode", mode);
	}

}
