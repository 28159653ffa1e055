package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileChargingBench;

import unnamed.any;
import unnamed.bm;
import unnamed.qw;

public class GuiChargingBench extends GuiTE{

	public static String TEXTURE = ThermalExpansionEnergy.pathGuiEnergy + "charging_bench.png";
	TileChargingBench myTile;

	public GuiChargingBench(qw inventory, any entity) {

		super(new ContainerChargingBench(inventory, entity));

		myTile = (TileChargingBench) entity;

		addTab(new TabRedstone(this, myTile));
		addTab(new TabInfo(this, "Test"));
	}

	@Override
	protected void a(float f, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		// The background is offset by half of g - b and h - c. For example, g 400 with b 176 gives
		// j 112.
		int j = (g - b) / 2;
		int k = (h - c) / 2;

		b(j, k, 0, 0, b, c);
	}

	@Override
	protected void b(int i, int j) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		// c - 96 + 2 puts the inventory label 94 pixels above c.
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
		super.b(i, j);
	}

	@Override
	protected void drawTooltips() {

		if (mouseX >= 10 && mouseX < 22 && mouseY >= 9 && mouseY < 49) {
		}
	}
}
