/*
 * Fireproof wool in sixteen colours. The metadata picks both the texture and the dropped item's
 * damage, so a broken block drops its own colour. NAMES lists the colours in metadata order for
 * ItemBlockRockwool's item names.
 */
package thermalexpansion.factory.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * Fireproof wool in the sixteen dye colours; the metadata is the colour, as for wool.
 */
public class BlockRockwool extends Block {

    public static final String[] NAMES = { "white", "orange", "magenta", "lightBlue", "yellow", "lime", "pink", "gray", "lightGray", "cyan", "purple",
            "blue", "brown", "green", "red", "black" };

    public BlockRockwool(int id) {

        super(id, ThermalExpansion.clothFireproof);
        setHardness(0.8F);
        setResistance(10.0F);
        setStepSound(soundClothFootstep);
        setBlockName("blockRockwool");
        setTextureFile(PropsCore.textureBlocks);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int metadata) {

        // Textures 240 to 255, one per metadata. Block metadata holds only 0 to 15, so the index
        // stays in that row.
        return 240 + metadata;
    }

    @Override
    public int damageDropped(int metadata) {

        return metadata;
    }

    public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

        for (int i = 0; i < 16; i++) {
            list.add(new ItemStack(itemId, 1, i));
        }
    }

}
