package thermalexpansion.energy.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;

import unnamed.any;
import unnamed.qw;
import unnamed.qx;
import unnamed.rq;
import unnamed.rw;
import unnamed.sr;
import unnamed.ur;

public class ContainerEngineMagmatic extends rq {

	TileEngineMagmatic tile;

	public ContainerEngineMagmatic(qw inventory, any entity) {

		tile = (TileEngineMagmatic) entity;

		a(new SlotOutput(tile, 0, 44, 35));

		for (int i = 0; i < 3; i++) {
			for (int k = 0; k < 9; k++) {
				a(new sr(inventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
			}
		}
		for (int j = 0; j < 9; j++) {
			a(new sr(inventory, j, 8 + j * 18, 142));
		}
	}

	@Override
	public boolean a(qx player) {

		return tile.a_(player);
	}

	@Override
	public void b() {

		super.b();

		// Each entry of e gets the tile's data after super.b(). b(int, int) hands the received
		// pairs back to the tile.
		for (int i = 0; i < e.size(); i++) {
			tile.sendGuiNetworkData(this, (rw) e.get(i));
		}
	}

	@Override
	public void b(int i, int j) {

		tile.receiveGuiNetworkData(i, j);
	}

	// Shift-click transfer between the tile slots and the player inventory
	@Override
	public ur b(qx player, int i) {

		ur itemstack = null;
		sr slot = (sr) c.get(i);

		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.d()) {
			ur stackInSlot = slot.c();
			itemstack = stackInSlot.l();

			// The tile slot and the main inventory both send to the hotbar, and the hotbar sends
			// to the main inventory, so shift-click never fills the tile slot.
			if (i < invPlayer) {
				if (!a(stackInSlot, invPlayer, invFull, false)) { return null; }
			} else if (i >= invPlayer && i < invFull) {
				if (!a(stackInSlot, invTile, invPlayer, false)) { return null; }
			}
			if (stackInSlot.a == 0) {
				slot.c((ur) null);
			} else {
				slot.e();
			}
			if (stackInSlot.a == itemstack.a) { return null; }
			slot.a(player, stackInSlot);
		}
		return itemstack;
	}
}
