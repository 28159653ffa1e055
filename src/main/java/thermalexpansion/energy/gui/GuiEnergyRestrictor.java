package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.gui.TabTutorial;
import thermalexpansion.energy.tileentity.TileEnergyRestrictor;

import unnamed.any;
import unnamed.qw;

/**
 * This screen draws only the background and tabs; labels, tooltips and clicks are left to GuiTE.
 */
public class GuiEnergyRestrictor extends GuiTE {

	private static String TEXTURE = ThermalExpansionEnergy.pathGuiEnergy + "energy_restrictor.png";

	public static final String INFO = "Limits flow of MJ. Right click to change limits by 1. A redstone signal will disable all flow.";

	TileEnergyRestrictor myTile;

	public GuiEnergyRestrictor(qw inventory, any entity) {

		super(new ContainerEnergyRestrictor(inventory, entity));

		myTile = (TileEnergyRestrictor) entity;

		// The redstone tab is always added; the info and tutorial tabs are added only when their
		// flags are set.
		addTab(new TabRedstone(this, myTile));

		if (enableInfoTabs) {
			addTab(new TabInfo(this, INFO));
		}
		if (enableTutorialTabs) {
			addTab(new TabTutorial(this, "The Redstone Control tab configures how this device reacts to redstone signals."));
		}
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		// These are the same offsets as on the other screens: half of g - b and h - c.
		final int j = (g - b) / 2;
		final int k = (h - c) / 2;

		b(j, k, 0, 0, b, c);
	}

	@Override
	protected void b(int i, int j) {

		super.b(i, j);
	}

	@Override
	protected void drawTooltips() {

	}

	@Override
	protected void a(int i, int j, int k) {

		super.a(i, j, k);
	}
}
