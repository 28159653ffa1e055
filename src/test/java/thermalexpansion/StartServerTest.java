/*
 * Reruns every StartClientTest check with the mods loaded for the server side.
 */
package thermalexpansion;

import cpw.mods.fml.relauncher.Side;

public class StartServerTest extends StartClientTest {

	@Override
	Side side() {

		return Side.SERVER;
	}
}
