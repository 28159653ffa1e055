// Stand-in for Forge 6.6's LiquidStack: an amount of a liquid named by item id and metadata.
package net.minecraftforge.liquids;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;

public class LiquidStack {

	public int itemID;
	public int amount;
	public int itemMeta;

	public LiquidStack(int itemID, int amount) {

		this(itemID, amount, 0);
	}

	public LiquidStack(int itemID, int amount, int itemDamage) {

		this.itemID = itemID;
		this.amount = amount;
		this.itemMeta = itemDamage;
	}

	public LiquidStack(Item item, int amount) {

		this(item.itemID, amount, 0);
	}

	public LiquidStack copy() {

		return new LiquidStack(itemID, amount, itemMeta);
	}

	public boolean isLiquidEqual(LiquidStack other) {

		return other != null && itemID == other.itemID && itemMeta == other.itemMeta;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {

		nbt.setShort("Id", (short) itemID);
		nbt.setInteger("Amount", amount);
		nbt.setShort("Meta", (short) itemMeta);
		return nbt;
	}

	public static LiquidStack loadLiquidStackFromNBT(NBTTagCompound nbt) {

		LiquidStack liquidstack = new LiquidStack(nbt.getShort("Id"), nbt.getInteger("Amount"), nbt.getShort("Meta"));
		return liquidstack.itemID == 0 ? null : liquidstack;
	}
}
