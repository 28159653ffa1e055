package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyCell;

import unnamed.agi;
import unnamed.any;
import unnamed.bq;
import unnamed.px;
import unnamed.qx;
import unnamed.tj;
import unnamed.ur;
import unnamed.yc;

/**
 * Item metadata encodes charge inversely: 1 is a full cell and 151 is an empty one.
 */
public class BlockEnergyCell extends BlockTERoot {

	public static boolean enable;

	public BlockEnergyCell(int id) {

		super(id, agi.f);

		this.c(20.0F);
		this.b(150.0F);
		this.a(h);

		setTextureFile(PropsCore.textureBlocks);
		this.a(ThermalExpansion.tabTE);
	}

	@Override
	public any a(yc world) {

		return new TileEnergyCell();
	}

	/**
	 * Lists nothing while the cell is disabled. Otherwise it lists an empty (151) and a full (1)
	 * cell.
	 */
	public void a(int itemID, tj tab, List list) {

		if (!enable) {
			return;
		}
		list.add(new ur(itemID, 1, 151));
		list.add(new ur(itemID, 1, 1));
	}

	@Override
	public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

		// In this branch only a wrench acts, and the dismantle runs on the server only. It returns
		// true on both sides so the click counts as handled.
		if (player.ah()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			} else {
				return false;
			}
		}
		// The client stops here, so the GUI opens only from the server path below.
		if (Utils.isClientWorld(world)) {
			return true;
		}
		// A fake player holding a wrench dismantles at once. A real player with a wrench falls
		// through to the GUI.
		if (Utils.isHoldingWrench(player)) {
			if (Utils.isFakePlayer(player)) {
				dismantleBlock(world, x, y, z, false);
				return true;
			}
		}
		// Relies on a TileEnergyCell being present at this position.
		TileEnergyCell tile = (TileEnergyCell) world.q(x, y, z);
		return tile.openGui(player);
	}

	@Override
	public int b(int i) {

		return 151;
	}

	public int d() {

		return -1;
	}

	public boolean c() {

		return false;
	}

	public boolean b() {

		return false;
	}

	@Override
	public ur dismantleBlock(yc world, int x, int y, int z, boolean returnBlock) {

		TileEnergyCell tile = (TileEnergyCell) world.q(x, y, z);
		ur dropBlock = null;

		if (tile != null) {

			int energy = tile.getScaledEnergyStored(150);

			// Energy 150 gives metadata 1 and energy 0 gives 151, matching the full and empty
			// stacks listed above. Energy 75 gives 76.
			dropBlock = new ur(cm, 1, 150 - energy + 1);
			if (dropBlock.d == null) {
				dropBlock.d(new bq());
			}
			// These keys must match those ItemBlockEnergyCell reads when showing or placing the
			// stack.
			dropBlock.d.a("energy.stored", tile.getEnergy());
			dropBlock.d.a("energy.send", tile.energySend);
			dropBlock.d.a("energy.receive", tile.energyReceive);
			dropBlock.d.a("red.disable", tile.getRedstoneDisable());
			dropBlock.d.a("red.state", tile.getRedstoneState());

			world.e(x, y, z, 0);

			if (dropBlock != null && !returnBlock) {
				// Each offset falls between 0.35 and 0.65, calculated as 0.3 × random + 0.35.
				float spread = 0.3F;

				double offX = world.t.nextFloat() * spread + (1.0F - spread) * 0.5D;
				double offY = world.t.nextFloat() * spread + (1.0F - spread) * 0.5D;
				double offZ = world.t.nextFloat() * spread + (1.0F - spread) * 0.5D;

				px entity = new px(world, x + offX, y + offY, z + offZ, dropBlock);
				entity.b = 10;
				world.d(entity);
			}
		}
		// Null when there was no tile. Otherwise the stack is returned, and it is also dropped
		// unless returnBlock is set.
		return dropBlock;
	}

}
