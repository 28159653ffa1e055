// Stand-in for FML's Loader: finds the @Mod classes, orders them and runs their lifecycle (the start).
package cpw.mods.fml.common;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.server.MinecraftServer;

public class Loader {

	public static Side side;
	public static Map<String, Object> mods = new LinkedHashMap<String, Object>();
	static Set<String> present = new LinkedHashSet<String>(Arrays.asList("Forge", "FML"));

	public static void main(String[] args) {

		if (args.length == 0 || !(args[0].equals("client") || args[0].equals("server"))) {
			System.err.println("usage: Loader client|server [MODID...]");
			System.exit(2);
		}
		loadMods(Side.valueOf(args[0].toUpperCase()), Arrays.copyOfRange(args, 1, args.length));
	}

	public static boolean isModLoaded(String modname) {

		return mods.containsKey(modname) || present.contains(modname);
	}

	public static synchronized void loadMods(Side side, String... presentMods) {

		if (Loader.side != null) {
			return;
		}
		Loader.side = side;
		present.addAll(Arrays.asList(presentMods));
		try {
			Map<String, Class<?>> found = new TreeMap<String, Class<?>>();
			// Only directories on the class path are scanned here, by looking for the Mod
			// descriptor in the class bytes; FML also reads jar and zip mods from the mods folder.
			for (URL url : Collections.list(Loader.class.getClassLoader().getResources(""))) {
				if (url.getProtocol().equals("file")) {
					File root = new File(url.toURI());
					scan(root, root, found);
				}
			}
			for (Class<?> modClass : sort(found)) {
				mods.put(modClass.getAnnotation(Mod.class).modid(), modClass.newInstance());
			}
			for (Object mod : mods.values()) {
				inject(mod);
			}
			FMLCommonHandler.INSTANCE.server = MinecraftServer.getServer();
			run(Mod.PreInit.class, new FMLPreInitializationEvent());
			run(Mod.Init.class, new FMLInitializationEvent());
			run(Mod.PostInit.class, new FMLPostInitializationEvent());
			// ServerStarting methods run at once during loading here, while FML fires that event
			// only when a server actually starts.
			run(Mod.ServerStarting.class, new FMLServerStartingEvent());
		} catch (Exception e) {
			throw new RuntimeException("Mod loading failed", e);
		}
		System.out.println("Loaded on " + side + ": " + mods.keySet() + ", treated as present: " + present);
		System.out.println("Registered: " + GameRegistry.blocks.size() + " blocks " + GameRegistry.blocks.keySet() + ", " + GameRegistry.items.size()
				+ " items, " + GameRegistry.tileEntities.size() + " tile entities " + GameRegistry.tileEntities.keySet() + ", " + GameRegistry.recipes.size()
				+ " recipes, " + GameRegistry.worldGenerators.size() + " world generators, " + GameRegistry.fuelHandlers.size() + " fuel handlers, "
				+ NetworkRegistry.instance().guiHandlers.size() + " GUI handlers, channels " + NetworkRegistry.instance().packetHandlers.keySet() + ", "
				+ TickRegistry.handlers.get(side).size() + " tick handlers, " + ClientRegistry.specialRenderers.size() + " tile renderers, "
				+ (LanguageRegistry.modLanguageData.containsKey("en_US") ? LanguageRegistry.modLanguageData.get("en_US").size() : 0) + " names, "
				+ FMLServerStartingEvent.commands.size() + " server commands");
	}

	static void scan(File root, File dir, Map<String, Class<?>> found) throws Exception {

		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				scan(root, file, found);
			} else if (file.getName().endsWith(".class")
					&& new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("Lcpw/mods/fml/common/Mod;")) {
				String path = root.toURI().relativize(file.toURI()).getPath();
				Class<?> cls = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, Loader.class.getClassLoader());
				Mod mod = cls.getAnnotation(Mod.class);
				// A second class with the same mod id is skipped silently here, whereas FML stops
				// loading with a duplicate-mods error.
				if (mod != null && !found.containsKey(mod.modid())) {
					found.put(mod.modid(), cls);
				}
			}
		}
	}

	// Keeps the found order (by mod id) except where "after:"/"before:" puts one mod ahead of another.
	static List<Class<?>> sort(Map<String, Class<?>> found) {

		Map<String, Set<String>> needs = new LinkedHashMap<String, Set<String>>();
		for (String id : found.keySet()) {
			needs.put(id, new LinkedHashSet<String>());
		}
		for (Map.Entry<String, Class<?>> entry : found.entrySet()) {
			for (String dep : entry.getValue().getAnnotation(Mod.class).dependencies().split(";")) {
				String[] parts = dep.trim().split(":", 2);
				if (parts.length < 2) {
					continue;
				}
				if (parts[0].startsWith("required") && !found.containsKey(parts[1]) && !present.contains(parts[1])) {
					throw new IllegalStateException(entry.getKey() + " requires missing mod " + parts[1]);
				}
				if (parts[0].endsWith("after") && found.containsKey(parts[1])) {
					needs.get(entry.getKey()).add(parts[1]);
				} else if (parts[0].endsWith("before") && found.containsKey(parts[1])) {
					needs.get(parts[1]).add(entry.getKey());
				}
			}
		}
		List<Class<?>> sorted = new ArrayList<Class<?>>();
		while (!needs.isEmpty()) {
			String next = null;
			for (Map.Entry<String, Set<String>> entry : needs.entrySet()) {
				entry.getValue().retainAll(needs.keySet());
				if (entry.getValue().isEmpty()) {
					next = entry.getKey();
					break;
				}
			}
			if (next == null) {
				throw new IllegalStateException("Cyclic mod dependencies among " + needs.keySet());
			}
			needs.remove(next);
			sorted.add(found.get(next));
		}
		return sorted;
	}

	static void inject(Object mod) throws Exception {

		for (Field field : mod.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
			if (instance != null) {
				field.set(mod, instance.value().isEmpty() ? mod : mods.get(instance.value()));
			}
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
		}
		NetworkMod network = mod.getClass().getAnnotation(NetworkMod.class);
		if (network != null && network.channels().length > 0 && network.packetHandler() != IPacketHandler.class) {
			IPacketHandler handler = network.packetHandler().newInstance();
			for (String channel : network.channels()) {
				NetworkRegistry.instance().registerChannel(handler, channel);
			}
		}
	}

	static void run(Class<? extends Annotation> phase, Object event) throws Exception {

		for (Object mod : mods.values()) {
			for (Method method : mod.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(phase)) {
					method.setAccessible(true);
					method.invoke(mod, event);
				}
			}
		}
	}
}
