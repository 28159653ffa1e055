/*
 * Reports energy readings in chat when a player uses this item on a powered block, and does so
 * only on the server. Energy conduit nodes that can transfer take two uses: the first starts a
 * sampling session on the conduit, and the second prints the average and ends it. Other conduits
 * report how full their power provider is. Any other powered tile reports how much energy it would
 * accept.
 */
package thermalexpansion.energy.item;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import java.util.LinkedList;

import thermalexpansion.core.item.ItemTE;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemMJReader extends ItemTE {

	public ItemMJReader(int itemId) {

		super(itemId);
		setMaxStackSize(1);
	}

	@Override
	public boolean isFull3D() {

		return true;
	}

	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z,
			int side, float hitX, float hitY, float hitZ) {

		// Returning false on the client leaves the use to normal handling, and all chat comes from
		// the server.
		if (Utils.isClientWorld(world)) {
			return false;
		}
		TileEntity theTile = world.getBlockTileEntity(x, y, z);

		if (Utils.isPoweredTile(theTile)) {
			if (theTile instanceof TileConduitEnergy) {
				TileConduitEnergy tileConduit = (TileConduitEnergy) theTile;

				// A non-null energySent list marks a running session, so each use either starts
				// one or reports and closes it.
				if (tileConduit.isNode() && tileConduit.canTransfer()) {
					if (tileConduit.energySent != null) {
						player.sendChatToPlayer("Average Distribution (" + tileConduit.energySent.size() + " ticks): "
								+ tileConduit.getAverageTransfer());
						// Clearing both fields ends the session, so the next use starts a fresh
						// one.
						tileConduit.trackEnergy = false;
						tileConduit.energySent = null;
					} else {
						tileConduit.energySent = new LinkedList<>();
						tileConduit.trackEnergy = true;
						player.sendChatToPlayer("Monitoring for 20 ticks...");
					}
				} else {
					IPowerProvider tilePP = tileConduit.getPowerProvider();
					// For example, 250 stored out of 1000 max gives a reading of 25.0%.
					float saturation = 100.0F * tilePP.getEnergyStored() / tilePP.getMaxEnergyStored();
					player.sendChatToPlayer("Network Saturation: " + String.format("%.1f", saturation) + "%");
				}
				return true;
			}
			// The cast assumes that every tile passing isPoweredTile, other than a conduit, is an
			// IPowerReceptor.
			IPowerReceptor tilePowered = (IPowerReceptor) theTile;
			IPowerProvider tilePP = tilePowered.getPowerProvider();
			// The request is capped by free space: a request of 50 with 980 of 1000 stored shows
			// 20.
			player.sendChatToPlayer("Energy Requested: "
					+ Math.min(tilePowered.powerRequest(), tilePP.getMaxEnergyStored() - tilePP.getEnergyStored()));
			return true;
		}
		return false;
	}

}
