// Stand-in for ComputerCraft's TurtleSide: the side a turtle upgrade is fitted on.
package dan200.turtle.api;

public enum TurtleSide {
	Left, Right
}
