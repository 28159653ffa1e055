/*
 * Checks the version notice: a critical update is posted to chat even with update notifications
 * turned off, and a version file whose version part is not a number, or whose Minecraft version
 * does not match, does not register the notice tick handler.
 */
package thermalexpansion.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.utils.TickHandlerVersion;
import thermalexpansion.core.utils.VersionUtils;

class VersionNoticeTest {

	@Test
	void criticalUpdateIsAnnouncedOnceWithNoticesOffButNotForAnOutdatedMinecraftOrABadFile() throws Exception {

		File config = new File("config/cofh/thermalexpansion.cfg");
		config.getParentFile().mkdirs();
		// Update notifications are turned off in the config.
		Files.write(config.toPath(), "general {\n    B:update.notifications=false\n}\n".getBytes(StandardCharsets.UTF_8));
		File version = new File("version.properties");
		// A critical release, served from a local file through the version URL property.
		Files.write(version.toPath(), "version=2.3.0.0\nminecraft=1.4.7\ncritical=true\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty(VersionUtils.URL_PROPERTY, version.toURI().toString());

		Loader.loadMods(Side.CLIENT);
		EntityPlayerMP player = new EntityPlayerMP(new World(true), "tester");
		Minecraft.getMinecraft().thePlayer = player;
		for (int i = 0; i < 100; i++) {
			TickRegistry.tick(Side.CLIENT);
		}
		assertFalse(PropsCore.enableUpdateNotice);
		// The critical update is still announced despite notices being off, in two chat lines, the
		// first naming the version.
		assertEquals(2, player.chatMessages.size(), player.chatMessages.toString());
		assertTrue(player.chatMessages.get(0).contains("2.3.0.0"));

		// Removing the handler lets each check below show whether it gets registered again.
		TickRegistry.handlers.get(Side.CLIENT).remove(TickHandlerVersion.instance);
		// no notice for a file with a part that is not a number (after one of this version), nor for a newer Minecraft
		for (String file : new String[] { "version=2.2.0.0\nminecraft=1.4.7\n", "version=2.2.0.1b\nminecraft=1.4.7\n", "version=2.3.0.0\nminecraft=1.4.7_01\n", "version=2.3.0.0\nminecraft=1.4.7.1\n" }) {
			Files.write(version.toPath(), (file + "critical=true\n").getBytes(StandardCharsets.UTF_8));
			// Each file is checked again, and the proxy is asked to register its tick handlers.
			VersionUtils.checkForNewVersion();
			ThermalExpansion.proxy.registerTickHandlers();
			assertFalse(TickRegistry.handlers.get(Side.CLIENT).contains(TickHandlerVersion.instance), file);
		}
	}

}
