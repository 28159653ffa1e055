// Stand-in for Minecraft 1.4.7's ItemStack: id, count, damage and tag, with copy and NBT round trip.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public int stackSize;
	public int itemID;
	public NBTTagCompound stackTagCompound;
	private int itemDamage;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int size) {
		this(block.blockID, size, 0);
	}

	public ItemStack(Block block, int size, int damage) {
		this(block.blockID, size, damage);
	}

	public ItemStack(Item item) {
		this(item.itemID, 1, 0);
	}

	public ItemStack(Item item, int size) {
		this(item.itemID, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this(item.itemID, size, damage);
	}

	public ItemStack(int id, int size, int damage) {
		itemID = id;
		stackSize = size;
		itemDamage = damage;
	}

	private ItemStack() {
	}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound tag) {
		ItemStack stack = new ItemStack();
		stack.readFromNBT(tag);
		return stack.getItem() != null ? stack : null;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound tag) {
		tag.setShort("id", (short) itemID);
		tag.setByte("Count", (byte) stackSize);
		tag.setShort("Damage", (short) itemDamage);
		if (stackTagCompound != null) {
			tag.setTag("tag", stackTagCompound);
		}
		return tag;
	}

	public void readFromNBT(NBTTagCompound tag) {
		itemID = tag.getShort("id");
		stackSize = tag.getByte("Count");
		itemDamage = tag.getShort("Damage");
		if (tag.hasKey("tag")) {
			stackTagCompound = tag.getCompoundTag("tag");
		}
	}

	public Item getItem() {
		return Item.itemsList[itemID];
	}

	public ItemStack splitStack(int amount) {
		ItemStack stack = copy();
		stack.stackSize = amount;
		stackSize -= amount;
		return stack;
	}

	public int getMaxStackSize() {
		return getItem().getItemStackLimit();
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1 && (getItem().getMaxDamage() <= 0 || itemDamage <= 0);
	}

	public boolean getHasSubtypes() {
		return getItem().getHasSubtypes();
	}

	public int getItemDamage() {
		return itemDamage;
	}

	public void setItemDamage(int damage) {
		itemDamage = damage;
	}

	public ItemStack copy() {
		ItemStack stack = new ItemStack(itemID, stackSize, itemDamage);
		if (stackTagCompound != null) {
			stack.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
		}
		return stack;
	}

	public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
	}

	public boolean isItemEqual(ItemStack stack) {
		return itemID == stack.itemID && itemDamage == stack.itemDamage;
	}

	public void setTagCompound(NBTTagCompound tag) {
		stackTagCompound = tag;
	}

	public String toString() {
		// Minecraft prints the item's name here; this stub prints the numeric id.
		return stackSize + "x" + itemID + "@" + itemDamage;
	}
}
