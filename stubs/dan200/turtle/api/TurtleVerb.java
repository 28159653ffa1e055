// Stand-in for ComputerCraft's TurtleVerb: what a turtle asks its tool to do.
package dan200.turtle.api;

public enum TurtleVerb {
	Dig, Attack
}
