// Starts Applestat as the game does, through the stand-in's loader (stubs/), in a small single-player world, and prints
// the HUD's text of one frame ("x,y text" a line) while the player aims at each thing; then runs /text and prints a frame
// again; then opens the settings screen from the Mods list and prints it.
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.fml.ModLoader;

public class Example {
    /**
     * Loads the mod over a fresh temp config directory before opening the world, so it starts from
     * default settings.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        ModLoader.load(Files.createTempDirectory("applestat-game"));
        ServerPlayer player = mc.openWorld();
        ServerLevel level = mc.m_91092_().level;

        // Blocks sit in a row at z 4, spaced along x so each aim finds only its own target; the
        // stone at 13 touches the redstone block at 12 so it reads as powered.
        level.setBlock(new BlockPos(0, 64, 4), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.f_52244_, 3));
        level.setBlock(new BlockPos(4, 64, 4), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.f_52244_, 7));
        level.setBlock(new BlockPos(8, 64, 4), Blocks.REDSTONE_WIRE.defaultBlockState().setValue(RedStoneWireBlock.f_55500_, 9));
        level.setBlock(new BlockPos(12, 64, 4), Blocks.REDSTONE_BLOCK.defaultBlockState());
        level.setBlock(new BlockPos(13, 64, 4), Blocks.STONE.defaultBlockState());
        level.setBlock(new BlockPos(20, 64, 4), Blocks.OAK_LOG.defaultBlockState());
        level.setBlock(new BlockPos(24, 64, 4), Blocks.BEDROCK.defaultBlockState());
        // Entities continue the row at x 28 to 40, past the last block.
        Entity cow = spawn(level, EntityType.COW.create(level), 28);
        AbstractHorse horse = spawn(level, EntityType.HORSE.create(level), 32);
        // A temper of 25 shows as a 25% tame chance on the horse's line.
        horse.temper = 25;
        Wolf wolf = spawn(level, EntityType.WOLF.create(level), 36);
        // Tamed and owned by the player, the wolf shows its tamed foods.
        wolf.tame = true;
        wolf.owner = player;
        Entity zombie = spawn(level, EntityType.ZOMBIE.create(level), 40);

        aim(mc, "wheat, age 3", new Vec3(0.5, 64.5, 4.5));
        aim(mc, "wheat, age 7", new Vec3(4.5, 64.5, 4.5));
        aim(mc, "redstone wire, power 9", new Vec3(8.5, 64.5, 4.5));
        aim(mc, "block of redstone", new Vec3(12.5, 64.5, 4.5));
        aim(mc, "stone beside it", new Vec3(13.5, 64.5, 4.5));
        aim(mc, "oak log", new Vec3(20.5, 64.5, 4.5));
        aim(mc, "bedrock", new Vec3(24.5, 64.5, 4.5));
        // Entities are aimed at the same way Game.aimAt(Entity) does, each titled by its m_7755_()
        // text.
        for (Entity e : new Entity[] {cow, horse, wolf, zombie}) aim(mc, e.m_7755_().getString(), e.m_20191_().m_82399_());

        // /text switches the foods to names, and its answer is the last chat line.
        mc.m_91092_().performCommand(player, "/text");
        System.out.println("== /text\nchat: " + mc.chat.get(mc.chat.size() - 1) + "\n");
        aim(mc, "horse, foods as text", horse.m_20191_().m_82399_());

        // Pressing Config on the Mods list opens the settings screen, which the next render
        // prints.
        ModListScreen mods = new ModListScreen();
        mc.m_91152_(mods);
        mods.pressConfig("applestat");
        System.out.println("== Mods list > Applestat > Config\n" + mc.render());
    }

    private static <T extends Entity> T spawn(ServerLevel level, T entity, double x) {
        // x + 0.5 centers the entity in its column, in the z 4.5 row the blocks use.
        entity.setPos(x + 0.5, 64, 4.5);
        return level.addFreshEntity(entity);
    }

    /** The player stands three blocks in front of the target and looks at it. */
    private static void aim(Minecraft mc, String what, Vec3 target) {
        // For the wheat at 0.5, 64.5, 4.5 the player stands at 0.5, 64, 1.5.
        mc.f_91074_.setPos(target.f_82479_, 64, target.f_82481_ - 3);
        mc.f_91074_.lookAt(target);
        System.out.println("== " + what + "\n" + mc.render() + "\n");
    }
}
