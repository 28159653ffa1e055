package thermalexpansion.core.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.utils.Utils;

import unnamed.tj;
import unnamed.up;

public class CreativeTabTE extends tj {

	public CreativeTabTE() {

		super("thermalexpansion");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public up d() {

		return ThermalExpansion.itemWrench;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String b() {

		return "creativeTabName";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String c() {

		// The key handed to Utils.localize is "gui." plus b(), which gives "gui.creativeTabName".
		return Utils.localize("gui." + this.b());
	}

}
