package net.mcreator.applestat;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "applestat", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class FoodOverlayHandler {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs these steps one after another on the main thread after parallel setup,
        // with the rules loaded last.
        event.enqueueWork(() -> {
            BlockTooltipManager.loadConfig();
            ConfigRegistrar.register();
            SettingsManager.loadSettings();

            // Load saved logic rules
            RedstoneRuleManager.loadAllRules();
        });
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above all other overlays so it renders on top of the vanilla UI
        event.registerAboveAll("apple_stats_overlay", (gui, guiGraphics, partialTick, width, height) -> {
            Minecraft minecraft = Minecraft.m_91087_();
            Player player = minecraft.f_91074_;

            // Hide if the player is missing or the GUI is hidden
            if (player == null || minecraft.f_91066_.f_92062_) return;

            // Settings are fetched every frame, so changed positions or toggles show on the next
            // frame.
            ApplestatSettings s = SettingsManager.getSettings();

            // 1. Draw Coordinates
            if (s.showCoordinates) {
                String coords = HudDataProvider.getCoordinates(player);
                guiGraphics.m_280056_(minecraft.f_91062_, coords, s.coordsX, s.coordsY, 0xFFFFFFFF, true);
            }

            // 2. Draw Direction Compass
            if (s.showDirection) {
                String dir = HudDataProvider.getDirection(player);
                // Color: 0xFF55FFFF (Aqua)
                guiGraphics.m_280056_(minecraft.f_91062_, dir, s.directionX, s.directionY, 0xFF55FFFF, true);
            }

            // 3. Survival Stats (Filter out for Creative mode)
            if (!player.m_7500_()) {

                // Saturation Level HUD
                if (s.showSaturation) {
                    String sat = HudDataProvider.getSaturation(player);
                    // -1 in saturationX/Y means use the default anchor, the right end of the food
                    // bar. For example, a 427x240 scaled screen gives x = 213 + 91 = 304 and y =
                    // 240 - 39 = 201, and the text is drawn at y 189.
                    int drawX = (s.saturationX == -1) ? (width / 2 + 91) : s.saturationX;
                    int drawY = (s.saturationY == -1) ? (height - 39) : s.saturationY;

                    // Drawn 12 pixels above the anchor so it stays above the food bar
                    guiGraphics.m_280056_(minecraft.f_91062_, sat, drawX, drawY - 12, 0xFFFFFF00, true);
                }

                // Food gain hint beside the food bar
                if (s.showFoodSaturation) {
                    String foodGain = HudDataProvider.getFoodSaturationGain(player);
                    // A null result means there is nothing to show, and the line is skipped.
                    if (foodGain != null) {
                        // Same -1 default anchor as saturation but with no -12 shift, so with
                        // default positions the two lines sit 12 pixels apart.
                        int drawX = (s.foodSatX == -1) ? (width / 2 + 91) : s.foodSatX;
                        int drawY = (s.foodSatY == -1) ? (height - 39) : s.foodSatY;

                        guiGraphics.m_280056_(minecraft.f_91062_, foodGain, drawX, drawY, 0xFF55FF55, true);
                    }
                }
            }

            // 4. Redstone & Logic HUD
            if (s.showRedstone) {
                String rsInfo = HudDataProvider.getRedstoneInfo(minecraft);
                if (rsInfo != null) {
                    guiGraphics.m_280056_(minecraft.f_91062_, rsInfo, s.redstoneX, s.redstoneY, 0xFFFFAA00, true);
                }
            }

            // 5. Crosshair Targeting (Priority Logic)
            boolean shownTargeting = false;

            // Priority 1: Crop Growth
            if (s.showCropGrowth) {
                // The crop, entity and block lines share tooltipX/tooltipY, so at most one is
                // drawn per frame, in crop, entity, block order.
                String cropInfo = HudDataProvider.getCropGrowthInfo(minecraft);
                if (cropInfo != null) {
                    guiGraphics.m_280056_(minecraft.f_91062_, cropInfo, s.tooltipX, s.tooltipY, 0xFF55FF55, true);
                    shownTargeting = true;
                }
            }

            // Priority 2: Entity Scan (only if crop info wasn't found)
            if (!shownTargeting && s.showEntityInfo) {
                String entityInfo = HudDataProvider.getEntityInfo(minecraft);
                if (entityInfo != null) {
                    guiGraphics.m_280056_(minecraft.f_91062_, entityInfo, s.tooltipX, s.tooltipY, 0xFFFF5555, true);
                    shownTargeting = true;
                }
            }

            // Priority 3: IDs (only if neither crop nor entity was found)
            if (!shownTargeting && s.showBlockTooltip) {
                String blockId = HudDataProvider.getBlockTooltip(minecraft);
                if (blockId != null) {
                    // The block line is the last fallback, so it does not need to set
                    // shownTargeting.
                    guiGraphics.m_280056_(minecraft.f_91062_, "Block: " + blockId, s.tooltipX, s.tooltipY, 0xFFAAFFAA, true);
                }
            }
        });
    }
}
