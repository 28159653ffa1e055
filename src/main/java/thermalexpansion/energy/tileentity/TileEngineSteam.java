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

import unnamed.agi;
import unnamed.amq;
import unnamed.bq;
import unnamed.rq;
import unnamed.rw;
import unnamed.up;
import unnamed.ur;
import unnamed.vq;

/**
 * Steam engine that burns one solid fuel item at a time from its single slot and draws water from
 * its own 4000-unit water tank.
 */
public class TileEngineSteam extends TileEngineRoot implements ITankContainer {
    public static final int ID = Engines.Types.STEAM.ordinal();

    static ur coal = new ur(up.m, 1, 0);
    static ur charcoal = new ur(up.m, 1, 1);
    /**
     * The tank holds water only, starts empty and caps at 4000, which is the same figure
     * getScaledLiquid divides by.
     */
    LiquidTankSingle myTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, 4000);
    /**
     * Starts at 4800 rather than 0 so getScaledDuration has a non-zero divisor before the first
     * item burns.
     */
    int currentFuelMJ = 4800;

    public TileEngineSteam() {
        config = Engines.defaultConfigs[ID];
        inventory = new ur[1];

        myProvider = new PowerProviderTE();
        myProvider.configure(config.maxCycleEnergy / 2, config.maxEnergy);
    }

    public int getId() {
        return ID;
    }

    /* UTILITY */
    static public boolean setGuiId(int id) {
        // A non-zero entry means the id is already set; the first non-zero id wins and later calls
        // return false.
        if (Engines.guiIds[ID] != 0)
            return false;
        Engines.guiIds[ID] = id;
        return true;
    }

    /* Item Handling */
    static public int getItemEnergyValue(ur fuel) {
        if (fuel == null)
            return 0;

        if (fuel.a(coal))
            return 4800;

        if (fuel.a(charcoal))
            return 3200;

        int itemId = fuel.b().cj;
        if ((Object) fuel.b() instanceof vq)
            if (amq.p[itemId].cB == agi.d)
                return 450;

        if (itemId == up.D.cj)
            return 150;

        if (itemId == amq.B.cm)
            return 150;

        // Registry burn value times 1.5 in integer math, e.g. 200 -> 300, 1 -> 1.
        return GameRegistry.getFuelValue(fuel) * 3 / 2;
    }

    protected boolean canProcess() {
        if (fuelMJ <= 0 && inventory[0] == null)
            return false;

        // Water and fuel value are checked only when a new item must be lit; while fuelMJ remains,
        // the engine keeps running even on low water.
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
            // Added rather than assigned, so any overshoot below zero from the last tick is taken
            // off the new item.
            fuelMJ += getItemEnergyValue(inventory[0]);
            // Remembered so the duration bar scales against the item now burning.
            currentFuelMJ = getItemEnergyValue(inventory[0]);
            inventory[0].a--;
            if (inventory[0].a <= 0)
                inventory[0] = null;
        }

        if (fuelMJ > 0) {
            float energyToAdd = getPower();
            myProvider.addEnergy(energyToAdd);
            fuelMJ -= energyToAdd;

            // Water is drained only once every 40 world ticks, at 10 per unit of power, e.g. power
            // 2 takes 20 water; the compound assignment truncates to int.
            if (k.G() % 40 == 0) {
                LiquidStack liquid = myTank.getLiquid();
                liquid.amount -= getPower() * 10;
            }
        }
        // 20 water is the same threshold canProcess needs to light a new item.
        if (myProvider.getEnergyStored() >= myProvider.getMaxEnergyStored() || myTank.getLiquid().amount < 20)
            shutdownEngine();
    }

    /* GUI METHODS */
    public void receiveGuiNetworkData(int i, int j) {
        // Index 0 is the water amount and 1 is currentFuelMJ, matching the order
        // sendGuiNetworkData writes them; other indices are ignored here.
        switch (i) {
        case 0:
            myTank.getLiquid().amount = j;
            return;
        case 1:
            currentFuelMJ = j;
            return;
        }
    }

    public void sendGuiNetworkData(rq container, rw iCrafting) {
        iCrafting.a(container, 0, myTank.getLiquid().amount);
        iCrafting.a(container, 1, currentFuelMJ);
        super.sendGuiNetworkData(container, iCrafting);
    }

    /* NBT METHODS */
    public void a(bq data) {
        super.a(data);
        // Only the water amount is saved; "qty.water" must match the key written in b.
        myTank.getLiquid().amount = data.e("qty.water");
    }

    public void b(bq data) {
        super.b(data);
        data.a("qty.water", myTank.getLiquid().amount);
    }

    /* GUI METHODS */
    public int getScaledDuration(int scale) {
        // Remaining share of the current item, e.g. fuelMJ 2400 of 4800 at scale 12 gives 6.
        return (int) (fuelMJ * scale / currentFuelMJ);
    }

    public int getScaledLiquid(int id, int scale) {
        if (id == PropsCore.WATER_ID) {
            if (myTank.getLiquid().amount >= 4000)
                return scale;
            // e.g. 1000 of 4000 at scale 60 gives 15; any id other than water gives 0.
            return myTank.getLiquid().amount * scale / 4000;
        }
        return 0;
    }

    /* ITANKCONTAINER */
    public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {
        // Water is accepted from every side except the facing side; UNKNOWN also fills.
        if (from == ForgeDirection.UNKNOWN || from.ordinal() != facing)
            return myTank.fill(resource, doFill);
        return 0;
    }

    public int fill(int tankIndex, LiquidStack resource, boolean doFill) {
        return myTank.fill(resource, doFill);
    }

    public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        // The tank never gives water back out.
        return null;
    }

    public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {
        return null;
    }

    public ILiquidTank[] getTanks(ForgeDirection direction) {
        return new ILiquidTank[] { myTank };
    }

    public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {
        // Unlike fill, UNKNOWN gets no tank here, just as the facing side gets none.
        if (direction == ForgeDirection.UNKNOWN || direction.ordinal() == facing)
            return null;

        return myTank;
    }

}
