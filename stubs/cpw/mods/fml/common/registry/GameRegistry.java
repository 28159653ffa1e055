// Stand-in for FML's GameRegistry: keeps blocks, items, tile entities, recipes, fuel and world generators.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.IWorldGenerator;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class GameRegistry {

	public static Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();
	public static List<Object> recipes = new ArrayList<Object>();
	public static List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
	public static List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();

	public static void registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name) {

		try {
			ItemBlock item = itemclass.getConstructor(int.class).newInstance(block.blockID - 256);
			blocks.put(name, block);
			items.put(name, item);
		} catch (Exception e) {
			throw new RuntimeException("Caught an exception during block registration of " + name, e);
		}
	}

	public static void registerTileEntity(Class<?> tileEntityClass, String id) {

		tileEntities.put(id, tileEntityClass);
	}

	public static void addRecipe(Object recipe) {

		recipes.add(recipe);
	}

	/**
	 * FML builds a plain vanilla shaped recipe through CraftingManager here, not an ore-dictionary
	 * recipe kept in a separate list.
	 */
	public static void addRecipe(ItemStack output, Object... params) {

		recipes.add(new ShapedOreRecipe(output, params));
	}

	public static void addShapelessRecipe(ItemStack output, Object... params) {

		recipes.add(new ShapelessOreRecipe(output, params));
	}

	public static void registerFuelHandler(IFuelHandler handler) {

		fuelHandlers.add(handler);
	}

	public static int getFuelValue(ItemStack itemStack) {

		int fuelValue = 0;
		for (IFuelHandler handler : fuelHandlers) {
			fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
		}
		return fuelValue;
	}

	public static void registerWorldGenerator(IWorldGenerator generator) {

		worldGenerators.add(generator);
	}

	public static void generateWorld(int chunkX, int chunkZ, World world) {

		for (IWorldGenerator generator : worldGenerators) {
			// The seed comes from the chunk position only, without the world seed that FML mixes
			// in, and both chunk providers are passed as null.
			Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
			generator.generate(random, chunkX, chunkZ, world, null, null);
		}
	}
}
