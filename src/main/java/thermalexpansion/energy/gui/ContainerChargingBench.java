package thermalexpansion.energy.gui;

import thermalexpansion.core.gui.SlotEnergy;
import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.energy.tileentity.TileChargingBench;
import thermalexpansion.factory.crafting.FurnaceManager;

import unnamed.any;
import unnamed.qw;
import unnamed.qx;
import unnamed.rq;
import unnamed.sr;
import unnamed.ur;

public class ContainerChargingBench extends rq {

	TileChargingBench tile;

	public ContainerChargingBench(qw inventory, any entity) {

		tile = (TileChargingBench) entity;

		// Input, output and energy slots
		a(new sr(tile, 0, 56, 26));
		a(new SlotOutput(tile, 1, 116, 35));
		a(new SlotEnergy(tile, 2, 8, 53));

		int i;

		// Player slots follow the tile's slots: three rows of nine, starting at inventory index 9,
		// spaced 18 pixels apart from y 84. For example, i 1 and k 2 give index 20 at (44, 102).
		for (i = 0; i < 3; i++){
			for (int k = 0; k < 9; k++){
				a(new sr(inventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
			}
		}
		for (i = 0; i < 9; i++){
			a(new sr(inventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean a(qx player) {

		return tile.a_(player);
	}

	@Override
	public void b() {

		super.b();

		for (int i = 0; i < e.size(); i++) {}
	}

	@Override
	public void b(int i, int j) {

	}

	// Shift-click transfer between the tile slots and the player inventory
	@Override
	public ur b(qx player, int i) {

		ur itemstack = null;
		sr slot = (sr) c.get(i);

		// The container order is tile slots, then the main inventory, then the hotbar. These
		// bounds assume the tile's inventory length matches the slots added in the constructor.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.d()) {
			ur stackInSlot = slot.c();
			itemstack = stackInSlot.l();

			if (i == 1) {
				if (!a(stackInSlot, invTile, invFull, true)) { return null; }
			} else if (i != 0) {
				// Items with a furnace output go to slot 0 before the swap between main inventory
				// and hotbar is tried.
				if (FurnaceManager.getOutput(stackInSlot) != null) {
					if (!a(stackInSlot, 0, 1, false)) { return null; }
				} else if (i >= invTile && i < invPlayer) {
					if (!a(stackInSlot, invPlayer, invFull, false)) { return null; }
				} else if (i >= invPlayer && i < invFull) {
					if (!a(stackInSlot, invTile, invPlayer, false)) { return null; }
				}
			} else {
				if (!a(stackInSlot, invTile, invFull, false)) { return null; }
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
