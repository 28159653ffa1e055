// Stand-in for FML's TickType: the kinds of tick a handler can ask for.
package cpw.mods.fml.common;

public enum TickType {
	CLIENT, CLIENTGUI, SERVER
}
