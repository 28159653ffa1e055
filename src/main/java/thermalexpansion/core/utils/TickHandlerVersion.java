/*
 * Posts a one-time chat notice on the client when VersionUtils reports a newer release, checking
 * on client ticks spaced 20 ticks apart.
 */
package thermalexpansion.core.utils;

import cpw.mods.fml.common.IScheduledTickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class TickHandlerVersion implements IScheduledTickHandler {

	public static TickHandlerVersion instance = new TickHandlerVersion();

	boolean sent = false;

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {

	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {

		EntityPlayer player = Minecraft.getMinecraft().thePlayer;

		if (sent || player == null) {
			return;
		}
		if (VersionUtils.isNewVersionAvailable()) {
			player.sendChatToPlayer("[TE] " + Utils.localize("gui.versionNotice") + " " + VersionUtils.getLatestVersion());

			if (VersionUtils.isCriticalUpdate()) {
				player.sendChatToPlayer("[TE] " + Utils.localize("gui.versionCritical"));
			}
		}
		// Set even when no update is found, so the check runs once for this handler's lifetime; if
		// the version data has not arrived yet, the defaults report no update and no notice
		// follows later.
		sent = true;
	}

	@Override
	public EnumSet<TickType> ticks() {

		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel() {

		return "thermalexpansion.version";
	}

	@Override
	public int nextTickSpacing() {

		return 20;
	}

}
