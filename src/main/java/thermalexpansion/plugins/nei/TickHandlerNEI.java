package thermalexpansion.plugins.nei;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import thermalexpansion.ThermalExpansionNEI;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.world.World;

/**
 * Re-runs every registered NEI module's hooks each time mc.theWorld changes.
 */
public class TickHandlerNEI implements ITickHandler
{
    public static TickHandlerNEI instance = new TickHandlerNEI();
 
    private World lastWorld;
 
    @Override
    public void tickStart(EnumSet type, Object... tickData) {}
 
    @Override
    public void tickEnd(EnumSet type, Object... tickData) {
        Minecraft mc = Minecraft.getMinecraft();
        
        if (type.contains(TickType.CLIENT)) 
        {
            // Fires once per change to a new non-null value. Storing it in lastWorld stops a
            // repeat on later ticks.
            if(mc.theWorld != null&& mc.theWorld != lastWorld) 
            {
                onWorldChange();
                lastWorld = mc.theWorld;
            }
        } 
        if (type.contains(TickType.CLIENTGUI)) 
        {
            GuiScreen gui = (GuiScreen) tickData[0];
 
            if(gui instanceof GuiMainMenu) 
            {
                // Clearing lastWorld while a GuiMainMenu screen is open makes the next non-null mc.theWorld count
                // as a change, even if it is the same one.
                if(lastWorld != null) 
                {
                    lastWorld = null;
                }
            }
        }
    }
 
    @Override
    public EnumSet ticks() 
    {
        return EnumSet.of(TickType.CLIENT, TickType.CLIENTGUI);
    }
 
    @Override
    public String getLabel() 
    {
        return "thermalexpansion.nei";
    }
    
    public void onWorldChange() 
    {
        // Each class needs static no-argument registerHandlers and hideItems. If registerHandlers
        // throws, hideItems is skipped for that class, but the remaining classes still run.
        for(int i = 0; i < ThermalExpansionNEI.proxy.getNEIHandlers().size(); i++) 
        {
            try 
            {
                ((Class) ThermalExpansionNEI.proxy.getNEIHandlers().get(i)).getMethod("registerHandlers").invoke(null);
                ((Class) ThermalExpansionNEI.proxy.getNEIHandlers().get(i)).getMethod("hideItems").invoke(null);
            } catch (Exception e) 
            {
                e.printStackTrace();
            }
        }
    }
}
