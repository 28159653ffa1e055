/*
 * Checks the rules of the factory machine tile entities in one server-side world. Before loading,
 * load registers a tungsten ore that matches stone at any damage, and brick as its ingot, so the
 * smelter recipes built during loading include it. Covered here are power draw against stored
 * energy, wildcard smelter inputs, side groups and wrench rotation, pushing output into a
 * neighbouring inventory, redstone control set by a client packet, and NBT round-trips and
 * dismantle drops. Unlike the other place helpers, place here uses the stack damage directly as
 * block metadata.
 */
package thermalexpansion.factory.tileentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.factory.Machines;
import thermalexpansion.factory.crafting.SmelterManager;

class MachineRulesTest {

	static World world;
	static EntityPlayerMP player;

	@BeforeAll
	static void load() {

		// The wildcard damage lets any stone damage count as this ore; the smelter test uses
		// damage 2.
		OreDictionary.registerOre("oreTungsten", new ItemStack(Block.stone, 1, OreDictionary.WILDCARD_VALUE));
		OreDictionary.registerOre("ingotTungsten", new ItemStack(Item.brick));
		Loader.loadMods(Side.SERVER);
		world = new World();
		player = new EntityPlayerMP(world, "tester");
		Minecraft.getMinecraft().thePlayer = player;
	}

	static <T extends TileEntity> T place(ItemStack stack, int x, int y, int z) {

		((ItemBlock) stack.getItem()).placeBlockAt(stack, player, world, x, y, z, 1, 0, 0, 0, stack.getItemDamage());
		return (T) world.getBlockTileEntity(x, y, z);
	}

	@Test
	void drawFollowsStoredEnergyBetweenTheLevels() {

		TilePulverizer tile = place(ThermalExpansionFactory.pulverizer.copy(), 0, 10, 0);
		// Pairs of stored energy and expected draw: 4800 gives 4, 1920 gives 2 and 500 gives 1.
		float[][] cases = { { 4800, 4 }, { 1920, 2 }, { 500, 1 } };
		for (float[] c : cases) {
			tile.myProvider.setEnergyStored(c[0]);
			assertEquals(c[1], tile.getPower(), 0.001, "stored " + c[0]);
		}
		// At 500 stored the machine requests 100; at 4800 it requests nothing.
		assertEquals(100, tile.powerRequest());
		tile.myProvider.setEnergyStored(4800);
		assertEquals(0, tile.powerRequest());

		// At 1920 stored the draw is 2, so one tick grinding gravel leaves 1918.
		tile.myProvider.setEnergyStored(1920);
		tile.setInventorySlotContents(0, new ItemStack(Block.gravel));
		world.updateEntities();
		assertEquals(1918, tile.getEnergy(), 0.001);
		assertTrue(tile.isActive);
		// 0.5 stored is less than any draw above, and the machine stops.
		tile.myProvider.setEnergyStored(0.5F);
		world.updateEntities();
		assertFalse(tile.isActive);
	}

	@Test
	void smelterTakesInputsRegisteredAtTheWildcardDamage() {

		// Sand with stone at damage 2 matches the wildcard ore and gives 2 bricks.
		assertEquals(new ItemStack(Item.brick, 2).toString(), SmelterManager.getRecipe(new ItemStack(Block.sand), new ItemStack(Block.stone, 1, 2)).getPrimaryOutput().toString());

		// A 10-energy recipe that takes logs at any damage. At a draw of 4 with 4800 stored, three
		// ticks finish it and empty slot 0.
		SmelterManager.getInstance().addRecipe(10, new ItemStack(Block.wood, 2, OreDictionary.WILDCARD_VALUE), new ItemStack(Block.glass), new ItemStack(Item.coal), false);
		TileSmelter tile = place(ThermalExpansionFactory.smelter.copy(), 0, 50, 0);
		tile.setInventorySlotContents(0, new ItemStack(Block.wood, 2, 1));
		tile.setInventorySlotContents(1, new ItemStack(Block.glass));
		for (int i = 0; i < 3; i++) {
			tile.myProvider.setEnergyStored(4800);
			world.updateEntities();
		}
		assertNull(tile.getStackInSlot(0));
	}

	@Test
	void sidesExposeTheirGroupsAndTurnWithTheWrench() {

		// A yaw of 0 places the furnace with facing 2, and that face shows the machine texture.
		player.rotationYaw = 0;
		TileFurnace tile = place(ThermalExpansionFactory.furnace.copy(), 0, 20, 0);
		assertEquals(2, tile.getFacing());
		assertEquals(Machines.MACHINE_TEX_ID, tile.getBlockTexture(2));
		// The top side starts in a group with 1 slot and the north face has none. The front face
		// (2) cannot change group.
		assertEquals(1, tile.getSizeInventorySide(ForgeDirection.UP));
		assertEquals(0, tile.getSizeInventorySide(ForgeDirection.NORTH));
		assertFalse(tile.incrSide(2));

		// Raising the top side's group starts it at slot 1 with texture 4. Two more raises give 0
		// slots, and one lowering gives texture 7.
		assertTrue(tile.incrSide(1));
		assertEquals(1, tile.getStartInventorySide(ForgeDirection.UP));
		assertEquals(4, tile.getBlockTexture(1));
		tile.incrSide(1);
		tile.incrSide(1);
		assertEquals(0, tile.getSizeInventorySide(ForgeDirection.UP));
		tile.decrSide(1);
		assertEquals(7, tile.getBlockTexture(1));

		// The wrench turns facing 2 to 5, and the value in sideConfig[3] moves to sideConfig[4]
		// with it.
		tile.sideConfig[3] = 2;
		player.inventory.setInventorySlotContents(player.inventory.currentItem, ThermalExpansion.wrench.copy());
		Block.blocksList[world.getBlockId(0, 20, 0)].onBlockActivated(world, 0, 20, 0, player, 1, 0, 0, 0);
		assertEquals(5, tile.getFacing());
		assertEquals(2, tile.sideConfig[4]);
	}

	@Test
	void groupSevenSidesPushOutputIntoTheNextInventory() {

		TileFurnace tile = place(ThermalExpansionFactory.furnace.copy(), 0, 25, 0);
		TileFurnace next = place(ThermalExpansionFactory.furnace.copy(), 0, 26, 0);
		// With the top set to 3, one tick pushes the 3 cooked pork from output slot 1 into slot 0
		// of the furnace above.
		tile.sideConfig[1] = 3;
		tile.setInventorySlotContents(1, new ItemStack(Item.porkCooked, 3));
		world.updateEntities();
		assertNull(tile.getStackInSlot(1));
		assertEquals(3, next.getStackInSlot(0).stackSize);
	}

	@Test
	void redstoneControlWaitsForTheSignalTheClientAskedFor() throws Exception {

		TileFurnace tile = place(ThermalExpansionFactory.furnace.copy(), 0, 30, 0);
		tile.myProvider.setEnergyStored(2400);
		tile.setInventorySlotContents(0, new ItemStack(Item.porkRaw));

		// The client tile's settings reach the server tile only through its description packet,
		// and the server then sends packets to the clients.
		TileFurnace client = new TileFurnace();
		client.redstoneDisable = false;
		client.redstoneState = true;
		client.facing = 2;
		tile.handleTilePacket(new PacketTile(((Packet250CustomPayload) client.getDescriptionPacket()).data));
		assertFalse(tile.redstoneDisable);
		assertTrue(PacketDispatcher.sentToClients.size() > 0);

		// Without a signal the furnace stays idle. A lever at metadata 8 beside it makes it run,
		// and it then gives the furnace's light value.
		world.updateEntities();
		assertFalse(tile.isActive);
		world.setBlockAndMetadata(1, 30, 0, Block.lever.blockID, 8);
		world.updateEntities();
		assertTrue(tile.isActive);
		assertEquals(Machines.LIGHT_VALUES[TileFurnace.TYPE], tile.getLightValue());
	}

	@Test
	void stateSurvivesAnNbtRoundTrip() {

		TileTransposer tile = place(ThermalExpansionFactory.transposer.copy(), 0, 40, 0);
		tile.sideConfig[1] = 4;
		tile.mode = 1;
		tile.setRedstoneState(true);
		tile.myProvider.setEnergyStored(123);
		tile.myTank.setLiquid(new LiquidStack(PropsCore.LAVA_ID, 700));
		tile.setInventorySlotContents(0, new ItemStack(Item.bucketLava));
		NBTTagCompound tag = new NBTTagCompound();
		// The tag holds side config, facing, mode, both redstone flags, energy, tank and
		// inventory.
		tile.writeToNBT(tag);

		TileTransposer copy = new TileTransposer();
		copy.readFromNBT(tag);
		assertEquals(4, copy.sideConfig[1]);
		// The player's yaw stays 0 in this class, so placement gave facing 2.
		assertEquals(2, copy.getFacing());
		assertEquals(1, copy.mode);
		assertTrue(copy.getRedstoneDisable() && copy.getRedstoneState());
		assertEquals(123, copy.getEnergy(), 0.001);
		assertEquals(700, copy.myTank.getLiquid().amount);
		assertEquals(Item.bucketLava.itemID, copy.getStackInSlot(0).itemID);

		TileRockGen rock = new TileRockGen();
		// A new rock generator already has a lava liquid to set, and its amount survives the tag.
		rock.lavaTank.getLiquid().amount = 900;
		rock.writeToNBT(tag = new NBTTagCompound());
		rock = new TileRockGen();
		rock.readFromNBT(tag);
		assertEquals(900, rock.lavaTank.getLiquid().amount);

		place(ThermalExpansionFactory.sawmill.copy(), 0, 41, 0);
		// Dismantling with true returns the drop, whose damage is the sawmill's TYPE.
		ItemStack drop = ((BlockTERoot) ThermalExpansionFactory.blockMachine).dismantleBlock(world, 0, 41, 0, true);
		assertEquals(TileSawmill.TYPE, drop.getItemDamage());
	}

}
