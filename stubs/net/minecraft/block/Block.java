// Stand-in for Minecraft 1.4.7's Block (with Forge's additions): the block table and a block's hooks.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static final StepSound soundStoneFootstep = new StepSound();
	public static final StepSound soundMetalFootstep = new StepSound();
	public static final StepSound soundClothFootstep = new StepSound();
	public static final StepSound soundGlassFootstep = new StepSound();
	public static final Block[] blocksList = new Block[4096];

	/**
	 * Only these vanilla blocks are built here, so ids such as 2 and 3 stay null in blocksList,
	 * while the game fills them.
	 */
	public static final Block stone = new Block(1, 1, Material.rock);
	public static final Block cobblestone = new Block(4, 16, Material.rock);
	public static final Block planks = new Block(5, 4, Material.wood);
	public static final Block sapling = new Block(6, 15, Material.plants);
	public static final Block waterStill = new Block(9, 205, Material.water);
	public static final Block lavaStill = new Block(11, 237, Material.lava);
	public static final Block sand = new Block(12, 18, Material.sand);
	public static final Block gravel = new Block(13, 19, Material.sand);
	public static final Block goldOre = new Block(14, 32, Material.rock);
	public static final Block ironOre = new Block(15, 33, Material.rock);
	public static final Block coalOre = new Block(16, 34, Material.rock);
	public static final Block wood = new Block(17, 20, Material.wood);
	public static final Block glass = new Block(20, 49, Material.glass);
	public static final Block lapisOre = new Block(21, 160, Material.rock);
	public static final Block sandStone = new Block(24, 192, Material.rock);
	public static final Block pistonBase = new Block(33, 107, Material.rock);
	public static final Block cloth = new Block(35, 64, Material.cloth);
	public static final Block brick = new Block(45, 7, Material.rock);
	public static final Block bookShelf = new Block(47, 35, Material.wood);
	public static final Block obsidian = new Block(49, 37, Material.rock);
	public static final Block diamondOre = new Block(56, 50, Material.rock);
	public static final Block lever = new Block(69, 96, Material.circuits);
	public static final Block redstoneOre = new Block(73, 51, Material.rock);
	public static final Block torchRedstoneActive = new Block(76, 99, Material.circuits);
	public static final Block ice = new Block(79, 67, Material.ice);
	public static final Block blockSnow = new Block(80, 66, Material.ice);
	public static final Block cactus = new Block(81, 70, Material.cactus);
	public static final Block netherrack = new Block(87, 103, Material.rock);
	public static final Block netherBrick = new Block(112, 224, Material.rock);

	public final int blockID;
	public final Material blockMaterial;
	public int blockIndexInTexture;
	private String blockName;
	private String textureFile = "/terrain.png";

	protected Block(int id, Material material) {
		if (blocksList[id] != null) {
			throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
		}
		blockMaterial = material;
		blocksList[id] = this;
		blockID = id;
	}

	protected Block(int id, int texture, Material material) {
		this(id, material);
		blockIndexInTexture = texture;
	}

	/**
	 * Ignored here; Minecraft stores the hardness, which sets how long the block takes to break.
	 */
	public Block setHardness(float hardness) {
		return this;
	}

	/**
	 * Ignored here; Minecraft keeps it as the block's explosion resistance.
	 */
	public Block setResistance(float resistance) {
		return this;
	}

	public Block setStepSound(StepSound sound) {
		return this;
	}

	/**
	 * The tab is dropped here; Minecraft keeps it to list the block in creative mode.
	 */
	public Block setCreativeTab(CreativeTabs tab) {
		return this;
	}

	public Block setBlockName(String name) {
		blockName = "tile." + name;
		return this;
	}

	public String getBlockName() {
		return blockName;
	}

	public Block setTextureFile(String texture) {
		textureFile = texture;
		return this;
	}

	public String getTextureFile() {
		return textureFile;
	}

	/**
	 * Bounds are not kept here; Minecraft stores them for collision and rendering.
	 */
	public void setBlockBounds(float x1, float y1, float z1, float x2, float y2, float z2) {
	}

	public int getBlockTextureFromSideAndMetadata(int side, int meta) {
		return blockIndexInTexture;
	}

	public int getBlockTexture(IBlockAccess world, int x, int y, int z, int side) {
		return getBlockTextureFromSideAndMetadata(side, world.getBlockMetadata(x, y, z));
	}

	public int getRenderType() {
		return 0;
	}

	public boolean isOpaqueCube() {
		return true;
	}

	public boolean renderAsNormalBlock() {
		return true;
	}

	public void onBlockAdded(World world, int x, int y, int z) {
	}

	public void onNeighborBlockChange(World world, int x, int y, int z, int id) {
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving entity) {
	}

	public int damageDropped(int meta) {
		return 0;
	}

	public void getSubBlocks(int id, CreativeTabs tab, List list) {
		list.add(new ItemStack(id, 1, 0));
	}

	/**
	 * Always 0 here; Minecraft returns the light the block gives off.
	 */
	public int getLightValue(IBlockAccess world, int x, int y, int z) {
		return 0;
	}

	static {
		for (int i = 0; i < 256; i++) {
			if (blocksList[i] != null && Item.itemsList[i] == null) {
				Item.itemsList[i] = new ItemBlock(i - 256);
			}
		}
	}
}
