// Stand-in for BuildCraft 3's ActionManager: the registered trigger providers.
package buildcraft.api.gates;

import java.util.ArrayList;

public class ActionManager {

	public static ArrayList<ITriggerProvider> triggerProviders = new ArrayList<ITriggerProvider>();

	public static void registerTriggerProvider(ITriggerProvider provider) {

		if (provider != null && !triggerProviders.contains(provider)) {
			triggerProviders.add(provider);
		}
	}
}
