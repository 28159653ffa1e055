/*
 * Shared static helpers for localized text, side and player tests, moving liquid between tanks and
 * held containers, and pushing energy, liquid or items into the tile on a given side. Neighbour
 * helpers find the adjacent tile through BlockUtils side numbers and hand it the opposite side as
 * the face the transfer arrives on. Transfers that must be complete simulate first and act only
 * when the full amount fits.
 */
package thermalexpansion.core.utils;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.tools.IToolWrench;
import buildcraft.api.transport.IPipeEntry;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Logger;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.api.core.IPowerProviderLoss;
import thermalexpansion.core.PowerProviderTE;

public class Utils {

	public static final Logger coreLog = Logger.getLogger("ThermalExpansion");

	public static final PowerProviderTE dummyProvider = new PowerProviderTE();
	public static final ILiquidTank dummyTank = new LiquidTank(0);

	/* LOCALIZATION */
	public static String localize(String key) {

		String value = LanguageRegistry.instance().getStringLocalization(key, Localization.language);
		// An empty or missing translation falls back to the key itself, so an unknown key shows as
		// its own name.
		return value == null || value.isEmpty() ? key : value;
	}

	public static int getSplitStringHeight(FontRenderer fontRenderer, String input, int width) {

		// Height is the wrapped line count times the line height; text wrapping to 3 lines is 3 ×
		// FONT_HEIGHT.
		return fontRenderer.listFormattedStringToWidth(input, width).size() * fontRenderer.FONT_HEIGHT;
	}

	/* SIDES AND PLAYERS */
	public static boolean isClientWorld(World world) {

		return world.isRemote;
	}

	public static boolean isServerWorld(World world) {

		return !world.isRemote;
	}

	public static boolean isFakePlayer(EntityPlayer player) {

		// Only server-side EntityPlayerMP instances count as real; any other player object,
		// including one on the client, tests true.
		return !(player instanceof EntityPlayerMP);
	}

	public static boolean isHoldingWrench(EntityPlayer player) {

		ItemStack held = player.inventory.getCurrentItem();
		return held != null && held.getItem() instanceof IToolWrench;
	}

	public static boolean isHoldingContainer(EntityPlayer player) {

		return LiquidContainerRegistry.isContainer(player.inventory.getCurrentItem());
	}

	/* LIQUIDS */
	public static boolean fillTankWithContainer(ITankContainer tank, EntityPlayer player) {

		ItemStack held = player.inventory.getCurrentItem();

		if (!fillTank(tank, ForgeDirection.UNKNOWN, held)) {
			return false;
		}
		// Creative players keep the full container and get no empty one.
		if (!player.capabilities.isCreativeMode) {
			useHeldItem(player, getEmptyContainer(held));
		}
		return true;
	}

	public static boolean fillTank(ITankContainer tank, ForgeDirection from, ItemStack filled) {

		LiquidStack liquid = LiquidContainerRegistry.getLiquidForFilledItem(filled);

		// The simulated fill gets a copy, leaving the stack for the real fill untouched; e.g. a
		// 1000 mB container and 600 mB of room give 600, not 1000, and nothing moves.
		if (liquid == null || tank.fill(from, liquid.copy(), false) != liquid.amount) {
			return false;
		}
		tank.fill(from, liquid, true);
		return true;
	}

	public static ItemStack getEmptyContainer(ItemStack filled) {

		for (LiquidContainerData data : LiquidContainerRegistry.getRegisteredLiquidContainerData()) {
			if (data.filled.isItemEqual(filled)) {
				// A copy is returned, leaving the registry's stack as it was for later lookups; no
				// match gives null.
				return data.container.copy();
			}
		}
		return null;
	}

	public static boolean emptyTankIntoContainer(ITankContainer tank, EntityPlayer player, LiquidStack liquid) {

		ItemStack filled = drainTank(tank, ForgeDirection.UNKNOWN, liquid, player.inventory.getCurrentItem());

		if (filled == null) {
			return false;
		}
		if (!player.capabilities.isCreativeMode) {
			useHeldItem(player, filled);
		}
		return true;
	}

	/**
	 * The empty container filled from the tank, or null when the tank cannot fill it in full.
	 */
	public static ItemStack drainTank(ITankContainer tank, ForgeDirection from, LiquidStack liquid, ItemStack empty) {

		ItemStack filled = LiquidContainerRegistry.fillLiquidContainer(liquid, empty);

		if (filled == null) {
			return null;
		}
		// The amount to drain is whatever the filled container holds, read back from the registry.
		int amount = LiquidContainerRegistry.getLiquidForFilledItem(filled).amount;
		LiquidStack drained = tank.drain(from, amount, false);

		// A drain that would come up short leaves the tank untouched and returns null.
		if (drained == null || drained.amount != amount) {
			return null;
		}
		tank.drain(from, amount, true);
		return filled;
	}

	static void useHeldItem(EntityPlayer player, ItemStack result) {

		ItemStack held = player.inventory.getCurrentItem();

		// One held item is used up; when that was the last, the result takes its slot (null clears
		// it), otherwise it goes into free inventory space.
		if (--held.stackSize <= 0) {
			player.inventory.setInventorySlotContents(player.inventory.currentItem, result);
		} else if (result != null) {
			player.inventory.addItemStackToInventory(result);
		}
	}

	/* ADJACENT TILES */
	static TileEntity getAdjacentTile(TileEntity tile, int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.xCoord, tile.yCoord, tile.zCoord, side);
		// Out-of-range sides resolve to the tile's own position, so the tile itself comes back.
		return tile.worldObj.getBlockTileEntity(coords[0], coords[1], coords[2]);
	}

	public static boolean isPoweredTile(TileEntity tile) {

		// A null tile fails the instanceof test, so missing neighbours never count as powered.
		return tile instanceof IPowerReceptor && ((IPowerReceptor) tile).getPowerProvider() != null;
	}

	public static boolean isPoweredTileLoss(TileEntity tile) {

		return isPoweredTile(tile) && ((IPowerReceptor) tile).getPowerProvider() instanceof IPowerProviderLoss;
	}

	public static boolean isAdjacentPoweredTile(TileEntity tile, int side) {

		return isPoweredTile(getAdjacentTile(tile, side));
	}

	public static float addToAdjPowerProvider(TileEntity tile, int side, float maxAdd) {

		TileEntity adjacent = getAdjacentTile(tile, side);

		if (!isPoweredTile(adjacent)) {
			return 0;
		}
		IPowerProvider provider = ((IPowerReceptor) adjacent).getPowerProvider();
		// Capped at the neighbour's free storage: maxAdd 10 with 95 of 100 stored adds 5 and
		// returns 5.
		float energy = Math.min(maxAdd, provider.getMaxEnergyStored() - provider.getEnergyStored());

		if (energy <= 0) {
			return 0;
		}
		// Side 5 (+x) becomes opposite 4, so the neighbour receives the energy on its west face,
		// the one facing back here.
		provider.receiveEnergy(energy, ForgeDirection.VALID_DIRECTIONS[BlockUtils.SIDE_OPPOSITE[side]]);
		return energy;
	}

	public static boolean isAdjacentTank(TileEntity tile, int side) {

		return getAdjacentTile(tile, side) instanceof ITankContainer;
	}

	public static int addToAdjTank(TileEntity tile, int side, LiquidStack liquid, boolean doFill) {

		TileEntity adjacent = getAdjacentTile(tile, side);

		if (!(adjacent instanceof ITankContainer)) {
			return 0;
		}
		// Returns how much the neighbour accepts; with doFill false it only asks.
		return ((ITankContainer) adjacent).fill(ForgeDirection.VALID_DIRECTIONS[BlockUtils.SIDE_OPPOSITE[side]], liquid, doFill);
	}

	public static boolean isAdjacentPipe(TileEntity tile, int side) {

		return getAdjacentTile(tile, side) instanceof IPipeEntry;
	}

	public static boolean addToAdjPipe(TileEntity tile, int side, ItemStack stack) {

		TileEntity adjacent = getAdjacentTile(tile, side);

		// The pipe must exist and accept items; its heading is the side itself, not the opposite
		// face used elsewhere.
		if (!(adjacent instanceof IPipeEntry) || !((IPipeEntry) adjacent).acceptItems()) {
			return false;
		}
		((IPipeEntry) adjacent).entityEntering(stack, ForgeDirection.VALID_DIRECTIONS[side]);
		return true;
	}

	public static boolean isAdjacentInventory(TileEntity tile, int side) {

		return getAdjacentTile(tile, side) instanceof IInventory;
	}

	public static int addToAdjInventory(TileEntity tile, int side, ItemStack stack) {

		TileEntity adjacent = getAdjacentTile(tile, side);

		if (!(adjacent instanceof IInventory)) {
			// With no inventory there, the whole stack is reported as left over.
			return stack.stackSize;
		}
		IInventory inv = (IInventory) adjacent;
		int start = 0;
		int end = inv.getSizeInventory();

		if (inv instanceof ISidedInventory) {
			ForgeDirection from = ForgeDirection.VALID_DIRECTIONS[BlockUtils.SIDE_OPPOSITE[side]];
			start = ((ISidedInventory) inv).getStartInventorySide(from);
			// A sided inventory limits the search to the slot range it exposes on the face that
			// points back here.
			end = start + ((ISidedInventory) inv).getSizeInventorySide(from);
		}
		// The per-slot cap is the smaller of the inventory limit and the item's own maximum.
		int limit = Math.min(inv.getInventoryStackLimit(), stack.getMaxStackSize());

		// Pass 0 tops up matching stacks with equal tags, and pass 1 fills empty slots, so partial
		// stacks fill before new ones start. Example: with limit 64 and 40 items, a slot holding
		// 50 matching takes 14, then 26 go to the first empty slot and 0 is returned.
		for (int pass = 0; pass < 2 && stack.stackSize > 0; pass++) {
			for (int i = start; i < end && stack.stackSize > 0; i++) {
				ItemStack slot = inv.getStackInSlot(i);

				if (pass == 0 && slot != null && slot.isItemEqual(stack) && ItemStack.areItemStackTagsEqual(slot, stack) && slot.stackSize < limit) {
					int add = Math.min(limit - slot.stackSize, stack.stackSize);
					slot.stackSize += add;
					// The caller's stack shrinks in place, so after the call its size equals the
					// returned leftover.
					stack.stackSize -= add;
				} else if (pass == 1 && slot == null) {
					ItemStack put = stack.copy();
					put.stackSize = Math.min(limit, stack.stackSize);
					inv.setInventorySlotContents(i, put);
					stack.stackSize -= put.stackSize;
				}
			}
		}
		inv.onInventoryChanged();
		return stack.stackSize;
	}

}
