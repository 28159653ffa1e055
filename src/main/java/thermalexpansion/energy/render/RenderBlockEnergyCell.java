/*
 * Draws an energy cell as six rotated frame slabs around an inner cube whose liquid texture shows
 * a charge stage from 0 to 15. Both the block and item renderers call render and then
 * renderRedstone. The inner cube is compiled into 16 GL display lists on first use, one per
 * texture index, and those lists are kept in a static field shared by every instance.
 */
package thermalexpansion.energy.render;

import static org.lwjgl.opengl.GL11.*;

import net.minecraftforge.client.ForgeHooksClient;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.energy.tileentity.TileEnergyCell;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.world.World;

public class RenderBlockEnergyCell extends TileEntitySpecialRenderer {

	/**
	 * The model, frame and display lists are static, so all renderers share one frame geometry.
	 */
	static ModelBase model = new ModelBase() {

	};
	static ModelRenderer frame = new ModelRenderer(model, 0, 0);
	static int displayList[];
	String texture;

	static {
		frame.setTextureSize(128, 64);
		// In 1/16-block units the box spans -8 to 8 on X and Z and -8 to -5 on Y, which makes a
		// thin slab. The rotation point of 8,8,8 puts the pivot at the block centre, so each
		// rotation in render moves the slab to a different face.
		frame.addBox(-8F, -8F, -8F, 16, 3, 16);
		frame.setRotationPoint(8F, 8F, 8F);
	}

	public RenderBlockEnergyCell(String texture) {

		this.texture = texture;
	}

	/**
	 * The lists are built once and then returned from the cache, so the world passed on later
	 * calls is ignored. The item renderer passes null here.
	 */
	private int[] getDisplayList(World world) {

		if (displayList != null) {
			return displayList;
		}
		int lists[] = new int[16];
		RenderBlock block = new RenderBlock();
		block.textureFile = "/thermalexpansion/gfx/liquid_textures.png";
		// Bounds of 0.15 to 0.85 keep the core inside the frame.
		block.minX = 0.15D;
		block.minY = 0.15D;
		block.minZ = 0.15D;
		block.maxX = 0.85D;
		block.maxY = 0.85D;
		block.maxZ = 0.85D;

		for (int i = 0; i < 16; i++) {
			lists[i] = GLAllocation.generateDisplayLists(1);
			glNewList(lists[i], GL_COMPILE);
			// List i uses texture index i of the liquid item, so the stage selects the texture.
			block.texture = BlockUtils.getBlockOrItemTexture(ThermalExpansion.itemLiquid.itemID, i);
			RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);
			glEndList();
		}
		displayList = lists;
		return displayList;
	}

	public void render(double x, double y, double z) {

		glPushMatrix();

		glTranslated(x, y, z);

		ForgeHooksClient.bindTexture(texture, 0);

		for (int i = 0; i < 6; i++) {
			frame.rotateAngleX = RenderUtils.angleBaseYNeg[i][0];
			frame.rotateAngleY = RenderUtils.angleBaseYNeg[i][1];
			frame.rotateAngleZ = RenderUtils.angleBaseYNeg[i][2];
			// The scale 0.0625 is 1/16, converting model pixel units into blocks.
			frame.render(0.0625F);
		}
		glPopMatrix();
	}

	public void renderRedstone(int stage, World world, double x, double y, double z) {

		// Stages outside 0 to 15 draw nothing, which keeps the array index in range.
		if (stage < 0 || stage >= 16) {
			return;
		}
		int redstone[] = getDisplayList(world);

		glPushMatrix();

		// Lighting is off only while the core is drawn and is switched back on afterwards.
		glDisable(GL_LIGHTING);

		ForgeHooksClient.bindTexture("/thermalexpansion/gfx/liquid_textures.png", 0);

		glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		glCallList(redstone[stage]);

		glEnable(GL_LIGHTING);

		glPopMatrix();
	}

	public void renderTileEntityAt(TileEntity entity, double x, double y, double z, float partialTicks) {

		TileEnergyCell theTile = (TileEnergyCell) entity;

		render(x, y, z);

		int chargeLevel = theTile.getScaledEnergyStored(16);

		// A scale of 16 gives 16 at full charge, so that value is clamped to 15, the last list.
		if (chargeLevel >= 16) {
			chargeLevel = 15;
		}
		renderRedstone(chargeLevel, theTile.worldObj, x, y, z);
	}

}
