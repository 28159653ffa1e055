// Stand-in for BuildCraft 3's ITrigger: a gate condition on a neighbouring tile.
package buildcraft.api.gates;

public interface ITrigger {
}
