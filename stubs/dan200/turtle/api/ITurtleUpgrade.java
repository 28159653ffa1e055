// Stand-in for ComputerCraft's ITurtleUpgrade: an upgrade a turtle can carry and use.
package dan200.turtle.api;

import net.minecraft.item.ItemStack;

public interface ITurtleUpgrade {
	int getUpgradeID();

	String getAdjective();

	TurtleUpgradeType getType();

	ItemStack getCraftingItem();

	boolean isSecret();

	boolean useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, int direction);
}
