/*
 * Wires the mod into the client lifecycle. On client setup it queues config and rule loading on
 * the main thread, and on overlay registration it adds one HUD layer drawn above all others. Each
 * frame the layer reads the current settings, falling back to defaults when none are loaded. It
 * then draws up to seven independent sections, each gated by its own flag and placed at a
 * configured position or, when that coordinate is negative, at a fixed default. Every section
 * except animal stats sits in its own try block, so a failure there skips only that section for
 * the frame.
 */
package net.mcreator.applestat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * HUD Overlay Handler - Manages and registers all HUD rendering components.
 * HUD 覆盖层处理器 - 管理并注册所有 HUD 渲染组件。
 */
@Mod.EventBusSubscriber(modid = "applestat", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class OverlayHandler {

    /**
     * Receives FMLClientSetupEvent because the class annotation subscribes it to the mod bus on
     * the client side only.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Ensure essential systems are loaded during the main thread setup phase.
        // 确保核心功能在主线程设置阶段加载。
        event.enqueueWork(() -> {
            // Runs first in the queued work; if it throws, the registrar, settings and redstone
            // loads after it in this lambda do not run.
            BlockTooltipManager.loadConfig();
            ConfigRegistrar.register();
            SettingsManager.loadSettings();
            // Clears and rebuilds the redstone rule map, resource rules first and the config file
            // second.
            RedstoneRuleManager.loadAllRules();
        });
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Register the HUD overlay to render stats.
        // 注册 HUD 覆盖层以渲染统计信息。
        event.registerAboveAll("apple_stats_overlay", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
            // This lambda runs every frame, so every lookup below is repeated per frame.
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer localPlayer = mc.f_91074_;

            // Do not render if player is null (i.e., not in a world/server 玩家为空时不渲染)
            if (localPlayer == null || mc.f_91073_ == null) return;

            // Skips the whole HUD when the options flag f_92062_ is set.
            if (mc.f_91066_.f_92062_) return;

            ApplestatSettings settings = SettingsManager.getSettings();
            // A fresh ApplestatSettings supplies the defaults whenever getSettings returns null,
            // so the HUD still draws.
            if (settings == null) settings = new ApplestatSettings();

            // --- 1. Coordinates ---
            if (settings.showCoordinates) {
                try {
                    String text = HudDataProvider.getCoordinates(localPlayer);
                    if (text != null && !text.isEmpty()) {
                        // A negative value means use the default: coordsX -1 draws at x 6, while 0
                        // is a real position at the left edge.
                        int x = settings.coordsX < 0 ? 6 : settings.coordsX;
                        int y = settings.coordsY < 0 ? 6 : settings.coordsY;
                        // Colors are ARGB with full alpha; this one is opaque white.
                        guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFFFF, true);
                    }
                } catch (Exception ignored) {}
            }

            // --- 2. Direction ---
            if (settings.showDirection) {
                try {
                    String text = HudDataProvider.getDirection(localPlayer);
                    if (text != null && !text.isEmpty()) {
                        int x = settings.directionX < 0 ? 6 : settings.directionX;
                        // Default y 18 places the direction line below the coordinates line at 6.
                        int y = settings.directionY < 0 ? 18 : settings.directionY;
                        guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFF55FFFF, true);
                    }
                } catch (Exception ignored) {}
            }

            // --- 3. Saturation ---
            if (!localPlayer.m_7500_()) {
                // Both food lines are inside a check that draws them only when m_7500_ returns
                // false for the player.
                if (settings.showSaturation) {
                    try {
                        String text = HudDataProvider.getSaturation(localPlayer);
                        // Only render if text is not null
                        if (text != null) {
                            // The default x is screenWidth / 2 + 91, so a 320-wide screen gives
                            // 251; the default y is 51 above the bottom edge.
                            int x = settings.saturationX < 0 ? screenWidth / 2 + 91 : settings.saturationX;
                            int y = settings.saturationY < 0 ? screenHeight - 51 : settings.saturationY;
                            guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF00, true);
                        }
                    } catch (Exception ignored) {}
                }
                if (settings.showFoodSaturation) {
                    try {
                        String text = HudDataProvider.getFoodSaturationGain(localPlayer);
                        // getFoodSaturationGain() returns null when not holding food
                        if (text != null) {
                            int x = settings.foodSatX < 0 ? screenWidth / 2 + 91 : settings.foodSatX;
                            // Defaults to 12 pixels below the saturation line, so the two values
                            // stack in the same column.
                            int y = settings.foodSatY < 0 ? screenHeight - 39 : settings.foodSatY;
                            guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFF55FF55, true);
                        }
                    } catch (Exception ignored) {}
                }
            }

            // --- 4. Redstone ---
            if (settings.showRedstone) {
                try {
                    // Rule-based text takes precedence inside getRedstoneInfo over its built-in
                    // wire, source and powered checks.
                    String info = RedstoneRuleManager.getRedstoneInfo(mc);
                    if (info != null && !info.isEmpty()) {
                        int x = settings.redstoneX < 0 ? 6 : settings.redstoneX;
                        // Left-column defaults step down the screen: 6 coordinates, 18 direction,
                        // 36 tooltip, 54 redstone and 90 crops.
                        int y = settings.redstoneY < 0 ? 54 : settings.redstoneY;
                        guiGraphics.m_280056_(mc.f_91062_, info, x, y, 0xFFFFAA00, true);
                    }
                } catch (Exception ignored) {}
            }

            // --- 5. Animal Stats ---
            AnimalDataProvider.render(guiGraphics, mc, settings);

            // --- 6. Crop Growth ---
            if (settings.showCropGrowth) {
                try {
                    String info = CropDataProvider.getCropGrowthInfo(mc);
                    // getCropGrowthInfo() returns null when not looking at a crop
                    if (info != null && !info.isEmpty()) {
                        int x = settings.cropGrowthX < 0 ? 6 : settings.cropGrowthX;
                        int y = settings.cropGrowthY < 0 ? 90 : settings.cropGrowthY;
                        guiGraphics.m_280056_(mc.f_91062_, info, x, y, 0xFF55FF55, true);
                    }
                } catch (Exception ignored) {}
            }

            // --- 7. Block Tooltip ---
            if (settings.showBlockTooltip) {
                try {
                    // The tag fallback never returns an empty string, but a configured rule's
                    // tooltip may be empty, which the isEmpty check suppresses.
                    String tooltip = BlockTooltipManager.getBlockTooltip(mc);
                    if (tooltip != null && !tooltip.isEmpty()) {
                        int x = settings.tooltipX < 0 ? 6 : settings.tooltipX;
                        int y = settings.tooltipY < 0 ? 36 : settings.tooltipY;
                        guiGraphics.m_280056_(mc.f_91062_, tooltip, x, y, 0xFFAAFFAA, true);
                    }
                } catch (Exception ignored) {}
            }
        });
    }
}
