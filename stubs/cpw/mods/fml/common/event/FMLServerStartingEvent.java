// Stand-in for FML's server-starting event: keeps the commands the mods register.
package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommand;

public class FMLServerStartingEvent {

	public static List<ICommand> commands = new ArrayList<ICommand>();

	public void registerServerCommand(ICommand command) {

		commands.add(command);
	}
}
