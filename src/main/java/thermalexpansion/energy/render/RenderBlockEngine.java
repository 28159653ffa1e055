/*
 * Draws engines with three shared model parts, turned so the base sits opposite the engine's
 * facing. The piston is then shifted along the facing by an amount taken from the cycle progress.
 * render uses only its arguments and the texture array, so it can draw at any position without a
 * tile. renderTileEntityAt feeds it the tile's type, facing and progress.
 */
package thermalexpansion.energy.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.ForgeDirection;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.energy.tileentity.TileEngineRoot;

/**
 * Draws an engine as a base slab on the side opposite its facing, a trunk, and a piston that moves
 * toward the facing and back once per cycle.
 */
public class RenderBlockEngine extends TileEntitySpecialRenderer {

	static ModelBase model = new ModelBase() {
	};

	/**
	 * These parts are static and shared, and render sets their rotation on every call before
	 * drawing.
	 */
	static ModelRenderer base = new ModelRenderer(model, 0, 0);
	static ModelRenderer trunk = new ModelRenderer(model, 64, 0);
	static ModelRenderer piston = new ModelRenderer(model, 0, 32);

	/**
	 * Indexed by Engines.Types ordinal.
	 */
	String[] texture;

	static {
		base.setTextureSize(128, 64);
		// Sizes are in model units of 1/16 block, since parts render at scale 0.0625. The base is
		// 16 by 4 by 16, offset from the centre rotation point (8, 8, 8).
		base.addBox(-8.0F, -8.0F, -8.0F, 16, 4, 16);
		base.setRotationPoint(8F, 8F, 8F);

		trunk.setTextureSize(128, 64);
		trunk.addBox(-4.0F, -4.0F, -4.0F, 8, 12, 8);
		trunk.setRotationPoint(8F, 8F, 8F);

		piston.setTextureSize(128, 64);
		piston.addBox(-8.0F, -4.0F, -8.0F, 16, 4, 16);
		piston.setRotationPoint(8F, 8F, 8F);
	}

	public RenderBlockEngine(String[] texture) {

		this.texture = texture;
	}

	public void render(int type, int facing, float progress, double x, double y, double z) {

		// Out by a quarter block at mid-cycle, back at its end.
		float step = (progress > 0.5F ? 1.0F - progress : progress) * 0.5F;
		float[] angle = RenderUtils.angleBaseYNeg[BlockUtils.SIDE_OPPOSITE[facing]];
		ForgeDirection dir = ForgeDirection.VALID_DIRECTIONS[facing];

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		ForgeHooksClient.bindTexture(texture[type], 0);

		for (ModelRenderer part : new ModelRenderer[] { base, trunk, piston }) {
			part.rotateAngleX = angle[0];
			part.rotateAngleY = angle[1];
			part.rotateAngleZ = angle[2];
		}
		base.render(0.0625F);
		trunk.render(0.0625F);

		// The shift comes after the base and trunk are drawn, so only the piston moves. The push
		// and pop around it keep the shift out of later drawing.
		GL11.glTranslatef(dir.offsetX * step, dir.offsetY * step, dir.offsetZ * step);
		piston.render(0.0625F);

		GL11.glPopMatrix();
	}

	@Override
	public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {

		TileEngineRoot theTile = (TileEngineRoot) tile;

		render(theTile.getId(), theTile.getFacing(), theTile.getCycleProgress(), x, y, z);
	}

}
