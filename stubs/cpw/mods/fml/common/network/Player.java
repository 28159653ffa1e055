// Stand-in for FML's Player: a network player (EntityPlayer implements it).
package cpw.mods.fml.common.network;

public interface Player {
}
