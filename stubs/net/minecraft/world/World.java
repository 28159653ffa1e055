// Stand-in for Minecraft 1.4.7's World: blocks, tile entities and ticks in memory.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

public class World implements IBlockAccess {
	public final boolean isRemote;
	public Random rand = new Random();
	public WorldProvider provider = new WorldProvider();
	public List<Entity> loadedEntityList = new ArrayList<Entity>();
	public List<TileEntity> loadedTileEntityList = new ArrayList<TileEntity>();
	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private long worldTime;

	public World() {
		this(false);
	}

	public World(boolean remote) {
		isRemote = remote;
	}

	private static long key(int x, int y, int z) {
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	public int getBlockId(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[0];
	}

	public int getBlockMetadata(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[1];
	}

	public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta) {
		if (y < 0 || y >= 256) {
			return false;
		}
		int oldId = getBlockId(x, y, z);
		int oldMeta = getBlockMetadata(x, y, z);
		if (oldId == id && oldMeta == meta) {
			return false;
		}
		long k = key(x, y, z);
		if (id == 0) {
			blocks.remove(k);
		} else {
			blocks.put(k, new int[] { id, meta });
		}
		// Unlike Minecraft, the replaced block's breakBlock is never called; only a
		// BlockContainer's tile entity is dropped.
		if (Block.blocksList[oldId] instanceof BlockContainer) {
			removeBlockTileEntity(x, y, z);
		}
		Block block = Block.blocksList[id];
		if (block != null) {
			if (block instanceof BlockContainer && getBlockTileEntity(x, y, z) == null) {
				setBlockTileEntity(x, y, z, ((BlockContainer) block).createNewTileEntity(this, meta));
			}
			if (!isRemote) {
				block.onBlockAdded(this, x, y, z);
			}
		}
		return true;
	}

	public boolean setBlock(int x, int y, int z, int id) {
		return setBlockAndMetadata(x, y, z, id, 0);
	}

	public boolean setBlockWithNotify(int x, int y, int z, int id) {
		return setBlockAndMetadataWithNotify(x, y, z, id, 0);
	}

	public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
		if (setBlockAndMetadata(x, y, z, id, meta)) {
			for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
				notifyBlockOfNeighborChange(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, id);
			}
			return true;
		}
		return false;
	}

	public void notifyBlockOfNeighborChange(int x, int y, int z, int id) {
		Block block = Block.blocksList[getBlockId(x, y, z)];
		if (!isRemote && block != null) {
			block.onNeighborBlockChange(this, x, y, z, id);
		}
	}

	public TileEntity getBlockTileEntity(int x, int y, int z) {
		return tiles.get(key(x, y, z));
	}

	public void setBlockTileEntity(int x, int y, int z, TileEntity tile) {
		if (tile == null) {
			return;
		}
		removeBlockTileEntity(x, y, z);
		tile.worldObj = this;
		tile.xCoord = x;
		tile.yCoord = y;
		tile.zCoord = z;
		tile.validate();
		tiles.put(key(x, y, z), tile);
		loadedTileEntityList.add(tile);
	}

	public void removeBlockTileEntity(int x, int y, int z) {
		TileEntity tile = tiles.remove(key(x, y, z));
		if (tile != null) {
			tile.invalidate();
			loadedTileEntityList.remove(tile);
		}
	}

	public void updateEntities() {
		worldTime++;
		// Only tile entities tick here and invalid ones stay listed; Minecraft also ticks entities
		// and removes invalidated tile entities.
		for (TileEntity tile : new ArrayList<TileEntity>(loadedTileEntityList)) {
			if (!tile.isInvalid()) {
				tile.updateEntity();
			}
		}
	}

	public long getWorldTime() {
		return worldTime;
	}

	public boolean spawnEntityInWorld(Entity entity) {
		loadedEntityList.add(entity);
		return true;
	}

	public boolean isBlockIndirectlyGettingPowered(int x, int y, int z) {
		// Simplified: only an adjacent active redstone torch or a lever with metadata bit 8 set
		// counts, unlike Minecraft's per-side power queries.
		for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS) {
			int id = getBlockId(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
			if (id == Block.torchRedstoneActive.blockID || id == Block.lever.blockID && (getBlockMetadata(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ) & 8) != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This and the next two methods are empty here, so nothing is sent to clients, redrawn or
	 * relit, unlike Minecraft.
	 */
	public void markBlockForUpdate(int x, int y, int z) {
	}

	public void markBlockForRenderUpdate(int x, int y, int z) {
	}

	public void updateAllLightTypes(int x, int y, int z) {
	}
}
