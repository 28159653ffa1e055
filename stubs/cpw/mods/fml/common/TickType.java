// Stand-in for FML's TickType: the kinds of tick a handler can ask for.
package cpw.mods.fml.common;

public enum TickType {
	WORLD, RENDER, GUI, CLIENTGUI, WORLDLOAD, CLIENT, PLAYER, SERVER
}
