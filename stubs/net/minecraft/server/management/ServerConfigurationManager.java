// Stand-in for Minecraft 1.4.7's ServerConfigurationManager: the server's operators.
package net.minecraft.server.management;

import java.util.HashSet;
import java.util.Set;

public class ServerConfigurationManager {
	private final Set ops = new HashSet();

	public Set getOps() {
		return ops;
	}
}
