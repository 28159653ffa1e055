// Stand-in for Minecraft 1.4.7's Item (with Forge's additions): the item table and an item's hooks.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
	public static Item[] itemsList = new Item[32000];

	/**
	 * Only some vanilla items exist here; any other vanilla id has a null slot in itemsList.
	 */
	public static Item axeSteel = new Item(2);
	public static Item coal = new Item(7).setHasSubtypes(true);
	public static Item diamond = new Item(8);
	public static Item ironIngot = new Item(9);
	public static Item goldIngot = new Item(10);
	public static Item stick = new Item(24);
	public static Item silk = new Item(31);
	public static Item gunpowder = new Item(33);
	public static Item flint = new Item(62);
	public static Item porkRaw = new Item(63);
	public static Item porkCooked = new Item(64);
	public static Item bucketEmpty = new Item(69).setMaxStackSize(16);
	public static Item bucketWater = new Item(70).setMaxStackSize(1);
	public static Item bucketLava = new Item(71).setMaxStackSize(1);
	public static Item redstone = new Item(75);
	public static Item snowball = new Item(76).setMaxStackSize(16);
	public static Item brick = new Item(80);
	public static Item clay = new Item(81);
	public static Item reed = new Item(82);
	public static Item paper = new Item(83);
	public static Item book = new Item(84);
	public static Item fishRaw = new Item(93);
	public static Item fishCooked = new Item(94);
	public static Item dyePowder = new Item(95).setHasSubtypes(true);
	public static Item bone = new Item(96);
	public static Item sugar = new Item(97);
	public static Item beefRaw = new Item(107);
	public static Item beefCooked = new Item(108);
	public static Item chickenRaw = new Item(109);
	public static Item chickenCooked = new Item(110);
	public static Item enderPearl = new Item(112).setMaxStackSize(16);
	public static Item blazeRod = new Item(113);
	public static Item potion = new Item(117).setMaxStackSize(1).setHasSubtypes(true);
	public static Item glassBottle = new Item(118);
	public static Item blazePowder = new Item(121);
	public static Item potato = new Item(136);
	public static Item bakedPotato = new Item(137);

	public final int itemID;
	protected int maxStackSize = 64;
	private int maxDamage;
	protected boolean hasSubtypes;
	private String itemName;
	private String textureFile = "/gui/items.png";

	public Item(int id) {
		itemID = 256 + id;
		if (itemsList[itemID] != null) {
			System.out.println("CONFLICT @ " + id);
		}
		itemsList[itemID] = this;
	}

	public Item setMaxStackSize(int size) {
		maxStackSize = size;
		return this;
	}

	public int getItemStackLimit() {
		return maxStackSize;
	}

	public Item setMaxDamage(int damage) {
		maxDamage = damage;
		return this;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public boolean isDamageable() {
		return maxDamage > 0 && !hasSubtypes;
	}

	public Item setHasSubtypes(boolean subtypes) {
		hasSubtypes = subtypes;
		return this;
	}

	public boolean getHasSubtypes() {
		return hasSubtypes;
	}

	/**
	 * Always icon 0 here; Minecraft returns the item's set icon index.
	 */
	public int getIconFromDamage(int damage) {
		return 0;
	}

	public Item setUnlocalizedName(String name) {
		itemName = "item." + name;
		return this;
	}

	public String getItemNameIS(ItemStack stack) {
		return itemName;
	}

	public String getItemDisplayName(ItemStack stack) {
		return StatCollector.translateToLocal(getItemNameIS(stack) + ".name").trim();
	}

	/**
	 * The tab is dropped here, unlike Minecraft, which keeps it for the creative inventory.
	 */
	public Item setCreativeTab(CreativeTabs tab) {
		return this;
	}

	public Item setTextureFile(String texture) {
		textureFile = texture;
		return this;
	}

	public String getTextureFile() {
		return textureFile;
	}

	public Item setNoRepair() {
		return this;
	}

	public int getMetadata(int damage) {
		return 0;
	}

	/**
	 * Always common here; Minecraft makes enchanted stacks rare.
	 */
	public EnumRarity getRarity(ItemStack stack) {
		return EnumRarity.common;
	}

	public boolean isItemTool(ItemStack stack) {
		return getItemStackLimit() == 1 && isDamageable();
	}

	/**
	 * Fixed false here; Minecraft returns true for items marked full-3D, such as tools.
	 */
	public boolean isFull3D() {
		return false;
	}

	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
	}

	public void getSubItems(int id, CreativeTabs tab, List list) {
		list.add(new ItemStack(id, 1, 0));
	}

	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	static {
		Block.blocksList.getClass();
	}
}
