package thermalexpansion.energy.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.Engines;

import unnamed.ur;
import unnamed.vq;

public class ItemBlockEngine extends vq {

	public ItemBlockEngine(int i) {

		super(i);
		this.a(true);
		e(0);
	}

	public String l(ur itemstack) {

		return Utils.localize(d(itemstack));
	}

	public String d(ur itemstack) {

		// The name is taken from Engines.NAMES at index itemstack.j(). A value outside that array
		// throws.
		return "engine." + Engines.NAMES[itemstack.j()];
	}

	public int a(int i) {

		return i;
	}

}
