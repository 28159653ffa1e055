// Stand-in for FML's IScheduledTickHandler: a tick handler run every nextTickSpacing() ticks.
package cpw.mods.fml.common;

public interface IScheduledTickHandler extends ITickHandler {
	int nextTickSpacing();
}
