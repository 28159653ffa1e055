// Stand-in for ComputerCraft's TurtleAPI: the registered turtle upgrades by id.
package dan200.turtle.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class TurtleAPI {

	public static Map<Integer, ITurtleUpgrade> upgrades = new LinkedHashMap<Integer, ITurtleUpgrade>();

	public static void registerUpgrade(ITurtleUpgrade upgrade) {

		if (upgrades.containsKey(upgrade.getUpgradeID())) {
			throw new RuntimeException("Error registering '" + upgrade.getAdjective() + " Turtle'. UpgradeID '" + upgrade.getUpgradeID() + "' is already registered");
		}
		upgrades.put(upgrade.getUpgradeID(), upgrade);
	}
}
