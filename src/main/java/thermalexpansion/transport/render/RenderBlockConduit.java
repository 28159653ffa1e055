/*
 * Draws conduit blocks as a tile entity renderer. render builds the shell from shared static model
 * pieces: a center cube, plus an arm or a face plate on each side, chosen by that side's
 * connection byte. renderLiquid then overlays the carried liquid using display lists.
 * getLiquidDisplayList compiles those lists once per liquid id and meta and keeps them in a static
 * map. renderTileEntityAt reads the tile's texture index, side config, mode, liquid and level, and
 * calls both methods in that order; the item renderers call them directly with fixed sides and a
 * null world.
 */
package thermalexpansion.transport.render;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.transport.tileentity.TileConduitRoot;

public class RenderBlockConduit extends TileEntitySpecialRenderer {

	/**
	 * Empty model that only owns the pieces below; each piece sets its own texture offset and
	 * size.
	 */
	static ModelBase model = new ModelBase() {
	};

	static ModelRenderer base;
	static ModelRenderer[] conduitSide = new ModelRenderer[2];
	static ModelRenderer[] tileSide = new ModelRenderer[2];
	static ModelRenderer tileSideSmall;
	/**
	 * Keyed by a List of the liquid's itemID and itemMeta, so stacks of the same liquid share one
	 * 7 by 7 array of display list ids. Nothing here ever removes an entry.
	 */
	static HashMap liquidDisplayLists = new HashMap();

	/**
	 * Texture paths, indexed by the metadata passed to render.
	 */
	String[] texture;

	static {
		// Every piece pivots on the block center (8, 8, 8 in pixels) and is drawn at scale 0.0625,
		// so pixel sizes become block units and the model spans 0 to 1.
		base = new ModelRenderer(model, 0, 16);
		base.setTextureSize(128, 64);
		base.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
		base.rotationPointX = 8.0F;
		base.rotationPointY = 8.0F;
		base.rotationPointZ = 8.0F;

		for (int i = 0; i < 2; i++) {
			// Arm from the center cube out to the face, pixels 0 to 6 before rotation. Indexes 0
			// and 1 differ only in texture offset (0 or 32 across), and renderMode picks between
			// them.
			conduitSide[i] = new ModelRenderer(model, 0 + i * 32, 0);
			conduitSide[i].setTextureSize(128, 64);
			conduitSide[i].addBox(-3.0F, -8.0F, -3.0F, 6, 6, 6);
			conduitSide[i].setRotationPoint(8F, 8F, 8F);

			// Face plate 8 wide and 4 deep at the block edge, textured at 64 or 96 across and
			// picked by mode. tileSideSmall is the 1-pixel collar between the plate and the center
			// cube.
			tileSide[i] = new ModelRenderer(model, 64 + i * 32, 0);
			tileSide[i].setTextureSize(128, 64);
			tileSide[i].addBox(-4.0F, -8.0F, -4.0F, 8, 4, 8);
			tileSide[i].setRotationPoint(8F, 8F, 8F);
		}

		tileSideSmall = new ModelRenderer(model, 32, 0);
		tileSideSmall.setTextureSize(128, 64);
		tileSideSmall.addBox(-3.0F, -4.0F, -3.0F, 6, 1, 6);
		tileSideSmall.setRotationPoint(8F, 8F, 8F);
	}

	public RenderBlockConduit(String[] texture) {

		this.texture = texture;
	}

	private int[][] getLiquidDisplayList(LiquidStack liquid, World world) {

		// Arrays.asList compares by value, so a freshly built key list still finds the cached
		// array.
		if (liquidDisplayLists.containsKey(Arrays.asList(liquid.itemID, liquid.itemMeta))) {
			return (int[][]) liquidDisplayLists.get(Arrays.asList(liquid.itemID, liquid.itemMeta));
		}
		// First index: sides 0-5 and the center 6; second index: fill level
		int[][] lists = new int[7][7];
		liquidDisplayLists.put(Arrays.asList(liquid.itemID, liquid.itemMeta), lists);

		double minXZ, maxXZ;

		RenderBlock block = new RenderBlock();
		block.texture = BlockUtils.getBlockOrItemTexture(liquid.itemID, liquid.itemMeta);
		block.textureFile = BlockUtils.getBlockOrItemTextureFile(liquid.itemID);

		for (int s = 0; s < 7; s++) {
			for (int t = 0; t < 7; t++) {
				lists[s][t] = GLAllocation.generateDisplayLists(1);
				GL11.glNewList(lists[s][t], GL11.GL_COMPILE);

				// Compressible liquids ignore t: every level of a side uses the same box, which
				// fills the 0.32 to 0.68 core out to that face, so the level makes no visible
				// difference.
				if (LiquidRegistry.isLiquidCompressible(liquid)) {
					switch (s) {
					case 0:
						block.setBlockBounds(0.32D, 0.68D, 0.0D, 0.32D, 0.32D, 0.68D);
						break;
					case 1:
						block.setBlockBounds(0.32D, 0.68D, 0.68D, 1.0D, 0.32D, 0.68D);
						break;
					case 2:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.68D, 0.0D, 0.32D);
						break;
					case 3:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.68D, 0.68D, 1.0D);
						break;
					case 4:
						block.setBlockBounds(0.0D, 0.32D, 0.32D, 0.68D, 0.32D, 0.68D);
						break;
					case 5:
						block.setBlockBounds(0.68D, 1.0D, 0.32D, 0.68D, 0.32D, 0.68D);
						break;
					case 6:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.68D, 0.32D, 0.68D);
						break;
					}
				}
				else {
					switch (s) {
					case 0:
						// Lower vertical arm: its width grows with t, from a 0.06 wide stream
						// (0.47 to 0.53 at t 0) to the full 0.32 to 0.68 channel at t 6.
						minXZ = 0.47 - 0.025 * t;
						maxXZ = 0.53 + 0.025 * t;

						block.setBlockBounds(minXZ, maxXZ, 0.0D, 0.32D, minXZ, maxXZ);
						break;
					case 1:
						minXZ = 0.47 - 0.025 * t;
						maxXZ = 0.53 + 0.025 * t;

						// Upper arm: same width rule, but the box starts at 0.32 + 0.06t. For
						// example, t 3 gives 0.50 to 1.0, so the arm shortens as the level rises.
						block.setBlockBounds(minXZ, maxXZ, (0.32D + 0.06 * t), 1.0D, minXZ, maxXZ);
						break;
					case 2:
						// Horizontal arms and the center fill from 0.32 up to 0.32 + 0.06t: t 0 is
						// flat, t 3 reaches 0.50 (half full) and t 6 reaches 0.68 (full).
						block.setBlockBounds(0.32D, 0.68D, 0.32D, (0.32D + 0.06 * t), 0.0D, 0.32D);
						break;
					case 3:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, (0.32D + 0.06 * t), 0.68D, 1.0D);
						break;
					case 4:
						block.setBlockBounds(0.0D, 0.32D, 0.32D, (0.32D + 0.06 * t), 0.32D, 0.68D);
						break;
					case 5:
						block.setBlockBounds(0.68D, 1.0D, 0.32D, (0.32D + 0.06 * t), 0.32D, 0.68D);
						break;
					case 6:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, (0.32D + 0.06 * t), 0.32D, 0.68D);
						break;
					}
				}
				// Each list records the box at the origin; renderLiquid applies the translation
				// when it calls the list.
				RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);

				GL11.glEndList();
			}
		}

		return lists;
	}

	public void render(int metadata, byte[] connection, int mode, int renderMode, double x, double y, double z) {

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// metadata must be a valid index into the texture array.
		ForgeHooksClient.bindTexture(texture[metadata], 0);

		base.render(0.0625F);

		for (int i = 0; i < 6; i++) {
			GL11.glPushMatrix();

			// A value of 1 draws an arm toward a neighbour and 2 draws a collar and face plate;
			// any other value leaves that side bare.
			if (connection[i] == 1) {
				// The static pieces are re-angled from the per-side table before each draw, so one
				// piece serves all six directions.
				conduitSide[renderMode].rotateAngleX = RenderUtils.angleBaseYPos[i][0];
				conduitSide[renderMode].rotateAngleY = RenderUtils.angleBaseYPos[i][1];
				conduitSide[renderMode].rotateAngleZ = RenderUtils.angleBaseYPos[i][2];
				conduitSide[renderMode].render(0.0625F);
			} else if (connection[i] == 2) {
				tileSideSmall.rotateAngleX = RenderUtils.angleBaseYPos[i][0];
				tileSideSmall.rotateAngleY = RenderUtils.angleBaseYPos[i][1];
				tileSideSmall.rotateAngleZ = RenderUtils.angleBaseYPos[i][2];
				tileSideSmall.render(0.0625F);

				tileSide[mode].rotateAngleX = RenderUtils.angleBaseYPos[i][0];
				tileSide[mode].rotateAngleY = RenderUtils.angleBaseYPos[i][1];
				tileSide[mode].rotateAngleZ = RenderUtils.angleBaseYPos[i][2];
				tileSide[mode].render(0.0625F);
			}
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();
	}

	public void renderLiquid(LiquidStack liquid, World world, byte[] sides, int level, double x, double y, double z) {

		// Nothing is drawn for no liquid, an empty stack or a non-positive id, and such ids never
		// reach the cache.
		if (liquid == null || liquid.amount <= 0 || liquid.itemID <= 0) {
			return;
		}
		int[][] lists = getLiquidDisplayList(liquid, world);

		if (lists == null) {
			return;
		}

		// level indexes the second array dimension, so it must lie between 0 and 6; a negative
		// level draws nothing.
		if (level >= 0) {

			GL11.glPushMatrix();
			GL11.glDisable(GL11.GL_LIGHTING);
			ForgeHooksClient.bindTexture(BlockUtils.getBlockOrItemTextureFile(liquid.itemID), 0);

			GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);

			for (int i = 0; i < 6; i++) {
				// Any positive side value, whether arm or face plate, gets its liquid arm; the
				// center list is drawn regardless.
				if (sides[i] > 0) {
					GL11.glCallList(lists[i][level]);
				}
			}
			GL11.glCallList(lists[6][level]);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glPopMatrix();
		}
	}

	public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {

		TileConduitRoot theTile = (TileConduitRoot) tile;

		// renderMode is fixed at 1 here, so placed conduits use the second arm texture, while the
		// item renderers pass 0.
		render(theTile.getRenderId(), theTile.sideConfig, theTile.mode, 1, x, y, z);
		renderLiquid(theTile.getRenderLiquid(), theTile.worldObj, theTile.sideConfig, theTile.getRenderLiquidLevel(), x, y, z);
	}
}
