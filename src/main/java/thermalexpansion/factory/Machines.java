/*
 * Static tables for the factory machines, each indexed by a Types ordinal. NAMES and LIGHT_VALUES
 * list nine entries in Types order. The static block fills sideData for every type and powerData
 * for each type except ROCK_GEN and WATER_GEN, whose powerData entries stay null. guiIds starts at
 * zeros for callers to fill in.
 */
package thermalexpansion.factory;

public class Machines {

	/**
	 * Entries must stay in Types order, as must those of LIGHT_VALUES.
	 */
	public static final String NAMES[] = { "furnace", "pulverizer", "sawmill", "smelter", "crucible",
	        "transposer", "iceGen", "rockGen", "waterGen" };

	// Light values.
	public static final int LIGHT_VALUES[] = { 14, 0, 0, 15, 15, 0, 0, 14, 0 };

	public static enum Types {
		FURNACE, PULVERIZER, SAWMILL, SMELTER, CRUCIBLE, TRANSPOSER, ICE_GEN, ROCK_GEN, WATER_GEN;
	}

	/**
	 * Side setup for one machine; numGroup gives the group count, and the arrays are read by group
	 * index.
	 */
	public static class SideConfig {
		public int numGroup;

		public int[] startGroup;
		public int[] sizeGroup;
		public boolean[] showGroup;
		public int[] sideTex;
	}

	public static class PowerConfig {
		public float minPower;
		public int maxPower;
		public int maxEnergy;
		public float minPowerLevel;
		public float maxPowerLevel;
		public float energyRamp;

		/**
		 * Refuses the change when minPower on this object is still zero or when any argument is
		 * zero or less. The two levels are computed in int math before storing: maxEnergy 2400
		 * gives 480 and 1920, and energyRamp 1920 / 2 = 960.
		 */
		public boolean setPowerParams(float minPower, int maxPower, int maxEnergy) {

			if (this.minPower == 0 || minPower <= 0 || maxPower <= 0 || maxEnergy <= 0)
				return false;

			this.minPower = minPower;
			this.maxPower = maxPower;
			this.maxEnergy = maxEnergy;
			minPowerLevel = 2 * maxEnergy / 10;
			maxPowerLevel = 8 * maxEnergy / 10;
			energyRamp = maxPowerLevel / maxPower;
			return true;
		}

		/**
		 * Derives every other value from maxPower: 4 gives minPower 1.0, maxEnergy 4800, levels
		 * 960 and 3840, ramp 960. It has the same zero-minPower refusal, so a fresh PowerConfig
		 * can't be set up this way.
		 */
		public boolean setPowerParams(int maxPower) {

			if (minPower == 0 || maxPower <= 0)
				return false;

			this.maxPower = maxPower;
			minPower = maxPower / 4.0F;
			maxEnergy = this.maxPower * 1200;
			minPowerLevel = 2 * maxEnergy / 10;
			maxPowerLevel = 8 * maxEnergy / 10;
			energyRamp = maxPowerLevel / maxPower;
			return true;
		}
	}

	/**
	 * Sized from Types so each ordinal has one slot in every table.
	 */
	public static int guiIds[] = new int[Types.values().length];
	public static SideConfig sideData[] = new SideConfig[Types.values().length];
	public static PowerConfig powerData[] = new PowerConfig[Types.values().length];

	public static final int MACHINE_TEX_ID = 48;

	static {
		int id;

		// Each block below assigns fields directly, because setPowerParams refuses a new
		// PowerConfig whose minPower is still zero.
		id = Types.FURNACE.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 4;
		sideData[id].startGroup = new int[] { 0, 0, 1, 1 };
		sideData[id].sizeGroup = new int[] { 0, 1, 1, 1 };
		sideData[id].sideTex = new int[] { 0, 1, 4, 7 };
		sideData[id].showGroup = new boolean[] { false, true, false, true };

		powerData[id].minPower = 0.5F;
		powerData[id].maxPower = 2;
		// Every powered type uses maxEnergy = maxPower * 1200, so energyRamp works out to 960 for
		// each of them.
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		id = Types.PULVERIZER.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 6;
		sideData[id].startGroup = new int[] { 0, 0, 1, 3, 1, 1 };
		sideData[id].sizeGroup = new int[] { 0, 1, 2, 1, 3, 3 };
		sideData[id].sideTex = new int[] { 0, 1, 2, 3, 4, 7 };
		sideData[id].showGroup = new boolean[] { false, true, false, false, false, true };

		powerData[id].minPower = 1.0F;
		powerData[id].maxPower = 4;
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		id = Types.SAWMILL.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 6;
		sideData[id].startGroup = new int[] { 0, 0, 1, 3, 1, 1 };
		sideData[id].sizeGroup = new int[] { 0, 1, 2, 1, 3, 3 };
		sideData[id].sideTex = new int[] { 0, 1, 2, 3, 4, 7 };
		sideData[id].showGroup = new boolean[] { false, true, false, false, false, true };

		powerData[id].minPower = 0.5F;
		powerData[id].maxPower = 2;
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		id = Types.SMELTER.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 8;
		sideData[id].startGroup = new int[] { 0, 0, 2, 4, 2, 0, 1, 2 };
		sideData[id].sizeGroup = new int[] { 0, 2, 2, 1, 3, 1, 1, 3 };
		sideData[id].sideTex = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		sideData[id].showGroup = new boolean[] { false, true, false, false, false, true, true, true };

		powerData[id].minPower = 1.0F;
		powerData[id].maxPower = 4;
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		id = Types.CRUCIBLE.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 3;
		sideData[id].startGroup = new int[] { 0, 0, 0 };
		sideData[id].sizeGroup = new int[] { 0, 1, 0 };
		sideData[id].sideTex = new int[] { 0, 1, 4 };
		sideData[id].showGroup = new boolean[] { false, true, false, true };

		powerData[id].minPower = 7.5F;
		// With maxPower 30: maxEnergy 36000, levels 7200 and 28800, minPower 7.5 as maxPower / 4.
		powerData[id].maxPower = 30;
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		id = Types.TRANSPOSER.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 5;
		sideData[id].startGroup = new int[] { 0, 0, 1, 0, 1 };
		sideData[id].sizeGroup = new int[] { 0, 1, 1, 0, 1 };
		sideData[id].sideTex = new int[] { 0, 1, 2, 3, 7 };
		sideData[id].showGroup = new boolean[] { false, true, false, false, true };

		powerData[id].minPower = 1.0F;
		powerData[id].maxPower = 4;
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		id = Types.ICE_GEN.ordinal();
		sideData[id] = new SideConfig();
		powerData[id] = new PowerConfig();
		sideData[id].numGroup = 4;
		sideData[id].startGroup = new int[] { 0, 0, 0, 0 };
		sideData[id].sizeGroup = new int[] { 0, 0, 1, 1 };
		sideData[id].sideTex = new int[] { 0, 1, 4, 7 };
		sideData[id].showGroup = new boolean[] { false, false, false, true };

		powerData[id].minPower = 0.5F;
		powerData[id].maxPower = 2;
		powerData[id].maxEnergy = powerData[id].maxPower * 1200;
		powerData[id].minPowerLevel = 2 * powerData[id].maxEnergy / 10;
		powerData[id].maxPowerLevel = 8 * powerData[id].maxEnergy / 10;
		powerData[id].energyRamp = powerData[id].maxPowerLevel / powerData[id].maxPower;

		// No PowerConfig is made here or for WATER_GEN, so code reading powerData for these types
		// gets null.
		id = Types.ROCK_GEN.ordinal();
		sideData[id] = new SideConfig();
		sideData[id].numGroup = 4;
		sideData[id].startGroup = new int[] { 0, 0, 0, 0 };
		sideData[id].sizeGroup = new int[] { 0, 0, 1, 1 };
		sideData[id].sideTex = new int[] { 0, 1, 4, 7 };
		sideData[id].showGroup = new boolean[] { false, false, false, true };

		id = Types.WATER_GEN.ordinal();
		sideData[id] = new SideConfig();
		sideData[id].numGroup = 2;
		sideData[id].startGroup = new int[] { 0, 0 };
		sideData[id].sizeGroup = new int[] { 0, 0 };
		sideData[id].sideTex = new int[] { 0, 4 };
		sideData[id].showGroup = new boolean[] { false, true, false };
	}

}
