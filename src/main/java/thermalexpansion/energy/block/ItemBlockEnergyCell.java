package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyCell;

import unnamed.amq;
import unnamed.bq;
import unnamed.qx;
import unnamed.ur;
import unnamed.vb;
import unnamed.vq;
import unnamed.yc;

public class ItemBlockEnergyCell extends vq {

	/**
	 * Same 150 scale that BlockEnergyCell uses when it derives metadata.
	 */
	public static final int ENERGY_SCALE = 150;

	public ItemBlockEnergyCell(int id) {

		super(id);
		e(151);
		d(1);
		this.setNoRepair();
	}

	public String l(ur itemstack) {

		return Utils.localize(d(itemstack));
	}

	public String d(ur itemstack) {

		return "energy.cell";
	}

	public int a(int i) {

		return 0;
	}

	public vb f(ur itemstack) {

		return vb.b;
	}

	public boolean d_(ur stack) {

		return false;
	}

	public void a(ur stack, qx player, List list, boolean advanced) {

		int energy = 0;
		int send = 0;
		int receive = 0;
		boolean redDisable = false;
		boolean redState = false;

		// A stack without data gets defaults written into it, with charge taken from j(). A j() of
		// 1 gives 600000 and 151 gives 0.
		if (stack.d == null) {
			stack.d(new bq());
			stack.d.a("energy.stored", (float) ((151 - stack.j()) * 4000));
			stack.d.a("energy.send", 50);
			stack.d.a("energy.receive", 100);
			stack.d.a("red.disable", false);
			stack.d.a("red.state", false);
		}
		energy = (int) stack.d.g("energy.stored");
		send = stack.d.e("energy.send");
		receive = stack.d.e("energy.receive");
		redDisable = stack.d.n("red.disable");
		redState = stack.d.n("red.state");

		list.add("Charge: " + energy + " MJ");
		list.add("Send/Receive: " + send + "/" + receive);

		if (redDisable) {
			list.add("Signal: Disabled");
		} else {
			if (!redState) {
				list.add("Signal: Enabled, Low");
			} else {
				list.add("Signal: Enabled, High");
			}
		}
	}

	@Override
	public boolean placeBlockAt(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

		if (!world.d(x, y, z, g(), 0)) {
			return false;
		}
		// State is restored only if this item's block is at the position after placing.
		if (world.a(x, y, z) == g()) {
			amq.p[g()].a(world, x, y, z, player);

			TileEnergyCell tile = (TileEnergyCell) world.q(x, y, z);

			// Without stored data the cell is placed empty, whatever j() is. The send and receive
			// defaults match the tooltip's.
			int energy = 0;
			int send = 50;
			int recv = 100;
			boolean redDisable = false;
			boolean redState = false;

			if (stack.d != null) {
				energy = (int) stack.d.g("energy.stored");
				send = stack.d.e("energy.send");
				recv = stack.d.e("energy.receive");
				redDisable = stack.d.n("red.disable");
				redState = stack.d.n("red.state");
			}
			tile.setEnergyStored(energy);
			tile.energySend = send;
			tile.energyReceive = recv;

			tile.setRedstoneDisable(redDisable);
			tile.setRedstoneState(redState);
		}
		return true;
	}

}
