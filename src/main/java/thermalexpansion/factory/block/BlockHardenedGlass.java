/*
 * Glass block with hardness 3 and explosion resistance 2000 that uses texture index 225 for every
 * side and metadata. It is marked neither opaque nor a normal block, like the other see-through
 * blocks here.
 */
package thermalexpansion.factory.block;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Glass with the blast resistance of obsidian.
 */
public class BlockHardenedGlass extends Block {

    public BlockHardenedGlass(int id) {

        super(id, Material.glass);
        setHardness(3.0F);
        setResistance(2000.0F);
        setStepSound(soundGlassFootstep);
        setBlockName("blockGlass");
        setTextureFile(PropsCore.textureBlocks);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int metadata) {

        return 225;
    }

    @Override
    public boolean isOpaqueCube() {

        return false;
    }

    @Override
    public boolean renderAsNormalBlock() {

        return false;
    }

}
