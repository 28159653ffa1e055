// Stand-in for ComputerCraft's TurtleUpgradeType: a tool or a peripheral upgrade.
package dan200.turtle.api;

public enum TurtleUpgradeType {
	Tool, Peripheral
}
