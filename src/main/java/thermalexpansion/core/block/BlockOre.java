/*
 * Ore block whose metadata picks the ore type; the metadata is used both as the texture index and
 * as the dropped item's damage, and the creative list shows only the types whose enable flag is
 * set.
 */
package thermalexpansion.core.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;

public class BlockOre extends Block {

	/**
	 * NAMES and enable are both indexed by metadata, so enable needs an entry for every name.
	 */
	public static final String[] NAMES = { "copper", "tin", "silver", "lead", "nickel" };
	public static boolean[] enable = { true, true, true, true, true };

	public BlockOre(int id) {

		super(id, Material.rock);
		setHardness(3.0F);
		setResistance(5.0F);
		setStepSound(soundStoneFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public int getBlockTextureFromSideAndMetadata(int side, int meta) {

		// Same texture on every side: metadata 2 uses cell 2 of the block sheet.
		return meta;
	}

	@Override
	public int damageDropped(int meta) {

		return meta;
	}

	@Override
	public void getSubBlocks(int id, CreativeTabs tab, List list) {

		for (int i = 0; i < NAMES.length; i++) {
			if (enable[i]) {
				list.add(new ItemStack(id, 1, i));
			}
		}
	}

}
