/*
 * Lists the two engine types, with NAMES in the same order, and derives each engine's limits from
 * its maximum power.
 */
package thermalexpansion.energy;

public class Engines {

	public static final String NAMES[] = { "steam", "magmatic" };

	public static enum Types {
		STEAM, MAGMATIC;
	}

	public static int[] guiIds = new int[Types.values().length];

	/**
	 * Full power below 20% of maxEnergy stored, a quarter of it above 80%, a ramp between.
	 */
	public static class EngineConfig {
		public float minPower;
		public int maxPower;
		public int maxEnergy;
		public int maxCycleEnergy;
		public float minPowerLevel;
		public float maxPowerLevel;
		public float energyRamp;

		public EngineConfig(int maxPower) {

			this.maxPower = maxPower;
			minPower = maxPower / 4.0F;
			maxEnergy = maxPower * 1200;
			maxCycleEnergy = maxPower * 50;
			// Integer division comes first. maxPower 4 gives maxEnergy 4800, maxPowerLevel 960,
			// minPowerLevel 3840, energyRamp 960 and maxCycleEnergy 200. maxPower 6 gives 7200,
			// 1440, 5760 and the same ramp of 960.
			maxPowerLevel = 2 * maxEnergy / 10;
			minPowerLevel = 8 * maxEnergy / 10;
			energyRamp = minPowerLevel / maxPower;
		}
	}

	public static EngineConfig[] defaultConfigs = { new EngineConfig(4), new EngineConfig(6) };

}
