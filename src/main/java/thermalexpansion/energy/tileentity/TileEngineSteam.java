/*
 * A steam engine that burns solid fuel and uses water to fill its power provider. canProcess gates
 * each cycle: when the fuel buffer is empty, a burnable item and at least 20 water must be
 * present. processActive then takes one item into fuelMJ, moves getPower() per call from fuelMJ
 * into the provider, drains water every 40 world ticks, and shuts down when the provider is full
 * or water runs low. Water enters only through fill from any side except the facing one. The water
 * amount and the last item's energy value are shared with the GUI by id and saved to NBT.
 */
package thermalexpansion.energy.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidTankSingle;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.PropsCore;
import thermalexpansion.energy.Engines;

import net.minecraft.block.material.Material;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemBlock;

public class TileEngineSteam extends TileEngineRoot implements ITankContainer {
    public static final int ID = Engines.Types.STEAM.ordinal();

    /**
     * Used only by isItemEqual, so the damage values 0 and 1 are what separate coal from charcoal.
     */
    static ItemStack coal = new ItemStack(Item.coal, 1, 0);
    static ItemStack charcoal = new ItemStack(Item.coal, 1, 1);
    /**
     * Single water tank with capacity 4000; getScaledLiquid hard-codes the same limit.
     */
    LiquidTankSingle myTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, 4000);
    /**
     * Energy of the last item burned; getScaledDuration divides by it, so it starts at the coal
     * value rather than zero.
     */
    int currentFuelMJ = 4800;

    public TileEngineSteam() {
        config = Engines.defaultConfigs[ID];
        inventory = new ItemStack[1];

        myProvider = new PowerProviderTE();
        // Passes half of the config's cycle energy and its full max energy to the provider.
        myProvider.configure(config.maxCycleEnergy / 2, config.maxEnergy);
    }

    public int getId() {
        return ID;
    }

    /* UTILITY */
    static public boolean setGuiId(int id) {
        // Zero means unset, so only the first non-zero id is stored and later calls return false.
        if (Engines.guiIds[ID] != 0)
            return false;
        Engines.guiIds[ID] = id;
        return true;
    }

    /* Item Handling */
    static public int getItemEnergyValue(ItemStack fuel) {
        if (fuel == null)
            return 0;

        // Checked before the generic lookup so coal gives 4800 and charcoal 3200.
        if (fuel.isItemEqual(coal))
            return 4800;

        if (fuel.isItemEqual(charcoal))
            return 3200;

        int itemId = fuel.getItem().itemID;
        // Any block item whose block is made of wood gives 450.
        if (fuel.getItem() instanceof ItemBlock)
            if (Block.blocksList[itemId].blockMaterial == Material.wood)
                return 450;

        if (itemId == Item.stick.itemID)
            return 150;

        // Compares the item id with the sapling's block id, which works because a block's item
        // shares its id.
        if (itemId == Block.sapling.blockID)
            return 150;

        // Any other item gives one and a half times its registered fuel value, in integer math:
        // 100 gives 150, 1 gives 1, and a non-fuel gives 0.
        return GameRegistry.getFuelValue(fuel) * 3 / 2;
    }

    protected boolean canProcess() {
        // With buffered fuel left the engine keeps running whatever the water level; the item and
        // the 20 water are only required to start a new item.
        if (fuelMJ <= 0 && inventory[0] == null)
            return false;

        if (fuelMJ <= 0) {
            int fuel = getItemEnergyValue(inventory[0]);
            if (fuel <= 0)
                return false;

            if (myTank.getLiquid().amount < 20)
                return false;
        }
        return true;
    }

    public void processActive() {
        if (fuelMJ <= 0) {
            // Runs only after canProcess passed on an empty buffer, so inventory[0] holds an item
            // worth more than zero.
            fuelMJ += getItemEnergyValue(inventory[0]);
            currentFuelMJ = getItemEnergyValue(inventory[0]);
            inventory[0].stackSize--;
            if (inventory[0].stackSize <= 0)
                inventory[0] = null;
        }

        if (fuelMJ > 0) {
            float energyToAdd = getPower();
            myProvider.addEnergy(energyToAdd);
            fuelMJ -= energyToAdd;

            if (worldObj.getWorldTime() % 40 == 0) {
                LiquidStack liquid = myTank.getLiquid();
                // The compound assignment truncates the float back to int; at a power of 2 this
                // takes 20 water every 40 ticks.
                liquid.amount -= getPower() * 10;
            }
        }
        // Checking below 20 matches the threshold canProcess needs to start another item.
        if (myProvider.getEnergyStored() >= myProvider.getMaxEnergyStored() || myTank.getLiquid().amount < 20)
            shutdownEngine();
    }

    /* GUI METHODS */
    public void receiveGuiNetworkData(int id, int data) {
        // Ids must match sendGuiNetworkData: 0 carries the water amount, 1 the current item's
        // energy value.
        switch (id) {
        case 0:
            myTank.getLiquid().amount = data;
            return;
        case 1:
            currentFuelMJ = data;
            return;
        }
    }

    public void sendGuiNetworkData(Container container, ICrafting iCrafting) {
        iCrafting.sendProgressBarUpdate(container, 0, myTank.getLiquid().amount);
        iCrafting.sendProgressBarUpdate(container, 1, currentFuelMJ);
        super.sendGuiNetworkData(container, iCrafting);
    }

    /* NBT METHODS */
    public void readFromNBT(NBTTagCompound data) {
        // Other saved state is left to the superclass.
        super.readFromNBT(data);
        // Only the water amount is saved; "qty.water" must match the key written in writeToNBT.
        myTank.getLiquid().amount = data.getInteger("qty.water");
    }

    public void writeToNBT(NBTTagCompound data) {
        super.writeToNBT(data);
        data.setInteger("qty.water", myTank.getLiquid().amount);
    }

    /* GUI METHODS */
    public int getScaledDuration(int scale) {
        // Share of the current item left to burn: 2400 left of a 4800 coal item at scale 14 gives
        // 7.
        return (int) (fuelMJ * scale / currentFuelMJ);
    }

    public int getScaledLiquid(int id, int scale) {
        if (id == PropsCore.WATER_ID) {
            // Capped so a full tank returns scale; 1000 water at scale 60 gives 15.
            if (myTank.getLiquid().amount >= 4000)
                return scale;
            return myTank.getLiquid().amount * scale / 4000;
        }
        return 0;
    }

    /* ITANKCONTAINER */
    public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {
        // Filling is refused only on the facing side; an unknown direction is accepted.
        if (from == ForgeDirection.UNKNOWN || from.ordinal() != facing)
            return myTank.fill(resource, doFill);
        return 0;
    }

    public int fill(int tankIndex, LiquidStack resource, boolean doFill) {
        return myTank.fill(resource, doFill);
    }

    /**
     * Both drain methods return null, so water can't be pulled out.
     */
    public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        return null;
    }

    public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {
        return null;
    }

    public ILiquidTank[] getTanks(ForgeDirection direction) {
        return new ILiquidTank[] { myTank };
    }

    public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {
        // Unlike fill, an unknown direction gets no tank here, just like the facing side.
        if (direction == ForgeDirection.UNKNOWN || direction.ordinal() == facing)
            return null;

        return myTank;
    }

}
