/*
 * Draws teleporter blocks as a tile entity renderer. render builds a shell of six 3-pixel slabs
 * from one shared static frame piece, turned toward each face in turn. renderEnder draws an inner
 * textured cube from a display list that getDisplayList compiles on first use and keeps on the
 * instance. renderTileEntityAt draws the frame with the tile's id as texture index and then the
 * core at stage 0; the item renderers call the same two methods with a null world.
 */
package thermalexpansion.transport.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

public class RenderBlockTeleport extends TileEntitySpecialRenderer {

	static ModelBase model = new ModelBase() {
	};

	static ModelRenderer frame = new ModelRenderer(model, 0, 0);

	/**
	 * Filled lazily by getDisplayList, with one list per accepted stage.
	 */
	int[] displayList;

	String[] texture;

	static {
		frame.setTextureSize(128, 64);
		frame.addBox(-8.0F, -8.0F, -8.0F, 16, 3, 16);
		frame.setRotationPoint(8F, 8F, 8F);
	}

	public RenderBlockTeleport(String[] texture) {

		this.texture = texture;
	}

	private int[] getDisplayList(World world) {

		if (this.displayList != null) {
			return this.displayList;
		}
		int[] lists = new int[1];

		RenderBlock block = new RenderBlock();
		block.textureFile = "/thermalexpansion/gfx/liquid_textures.png";
		// The core cube spans 0.15 to 0.85 on each axis.
		block.minX = 0.15D;
		block.minY = 0.15D;
		block.minZ = 0.15D;
		block.maxX = 0.85D;
		block.maxY = 0.85D;
		block.maxZ = 0.85D;

		// Only one stage is built. Stage i uses meta i + 64 of the liquid item's texture, so stage
		// 0 uses meta 64.
		for (int i = 0; i < 1; i++) {
			lists[i] = GLAllocation.generateDisplayLists(1);
			GL11.glNewList(lists[i], GL11.GL_COMPILE);

			block.texture = BlockUtils.getBlockOrItemTexture(ThermalExpansion.itemLiquid.itemID, i+64);
			RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);

			GL11.glEndList();
		}
		displayList = lists;
		return displayList;
	}

	public void render(int metadata, double x, double y, double z) {

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		ForgeHooksClient.bindTexture(texture[metadata], 0);

		for (int i = 0; i < 6; i++) {
			// The static piece is re-angled and drawn six times, so its angles must be set before
			// every render.
			frame.rotateAngleX = RenderUtils.angleBaseYNeg[i][0];
			frame.rotateAngleY = RenderUtils.angleBaseYNeg[i][1];
			frame.rotateAngleZ = RenderUtils.angleBaseYNeg[i][2];
			frame.render(0.0625F);
		}
		GL11.glPopMatrix();
	}

	public void renderEnder(int stage, World world, double x, double y, double z) {

		// Only stage 0 has a list, so any other stage returns before anything is compiled or
		// drawn.
		if (stage < 0 || stage >= 1) {
			return;
		}
		int[] ender = getDisplayList(world);

		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_LIGHTING);
		ForgeHooksClient.bindTexture("/thermalexpansion/gfx/liquid_textures.png", 0);

		GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);

		GL11.glCallList(ender[stage]);

		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}

	public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {

		TileTeleportRoot theTile = (TileTeleportRoot) tile;

		render(theTile.getId(), x, y, z);
		// The core is always drawn at stage 0, after the frame.
		renderEnder(0, tile.worldObj, x, y, z);
	}
}
