// Stand-in for Minecraft 1.20.1's client (not the game's code): the one game instance, its player, level, aim,
// options, font, screen and chat, the HUD that Forge's overlays draw on, and the single-player world it opens.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft {
    private static Minecraft instance;

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** hitResult */
    public HitResult f_91077_;
    /** crosshairPickEntity */
    public Entity f_91076_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    public final ForgeGui gui = new ForgeGui();
    public final List<String> chat = new ArrayList<>();
    public final int width = 640, height = 360;
    public Screen screen;
    private final ResourceManager resourceManager = new ResourceManager();
    private MinecraftServer server;

    public Minecraft() {
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** hasSingleplayerServer */
    public boolean m_91091_() {
        return server != null;
    }

    /** getSingleplayerServer */
    public MinecraftServer m_91092_() {
        return server;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** setScreen */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** Opens a single-player world: the integrated server starts and the local player logs in at 0.5, 64, 0.5. */
    public ServerPlayer openWorld() {
        server = new MinecraftServer();
        f_91073_ = new ClientLevel(server.level);
        ServerPlayer serverPlayer = new ServerPlayer(server.level);
        serverPlayer.setPos(0.5, 64, 0.5);
        f_91074_ = f_91073_.addFreshEntity(new LocalPlayer(f_91073_));
        f_91074_.copySyncedData(serverPlayer);
        server.logIn(serverPlayer);
        return serverPlayer;
    }

    /** One frame: the client catches up with the server, picks what the crosshair is on, draws the HUD, then the screen. */
    public GuiGraphics render() {
        if (f_91073_ != null) {
            f_91073_.syncFrom(server.level);
            pick();
        }
        GuiGraphics graphics = new GuiGraphics();
        gui.render(graphics, width, height);
        // Mouse always at 0,0 and partial tick 0 here, unlike the game.
        if (screen != null) screen.m_88315_(graphics, 0, 0, 0.0F);
        return graphics;
    }

    private void pick() {
        f_91076_ = null;
        Vec3 eye = f_91074_.m_20299_(1.0F);
        // Samples the look line every 0.05 up to 5 blocks; the game casts an exact ray instead.
        for (double reach = 0; reach <= 5; reach += 0.05) {
            Vec3 point = eye.add(f_91074_.m_20154_().scale(reach));
            for (Entity e : f_91073_.entities) {
                if (e != f_91074_ && e.m_20191_().contains(point)) {
                    f_91076_ = e;
                    f_91077_ = new EntityHitResult();
                    return;
                }
            }
            if (!f_91073_.m_8055_(BlockPos.containing(point)).m_60713_(Blocks.AIR)) {
                f_91077_ = new BlockHitResult(HitResult.Type.BLOCK, BlockPos.containing(point));
                return;
            }
        }
        f_91077_ = new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(eye));
    }
}
