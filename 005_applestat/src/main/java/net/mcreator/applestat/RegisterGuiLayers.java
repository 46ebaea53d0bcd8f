/*
 * Registers two client-side HUD layers when the layer registration event fires. Each layer is a
 * lambda that runs every frame and reads the local player fresh from the client instance. The
 * first sits above the vanilla hunger bar and shows current saturation, plus the saturation the
 * main-hand item would add if it is food. The second prints coordinates and facing direction in
 * the top-left corner. Both draw nothing while there is no player or the GUI is hidden, and they
 * share no state.
 */
package net.mcreator.applestat;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * The bus subscribes this class's static handlers only on the physical client.
 */
@EventBusSubscriber(modid = "applestats", value = Dist.CLIENT)
public class RegisterGuiLayers {
    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // --- Layer 1: Food Stats Overlay ---
        ResourceLocation foodOverlayId = ResourceLocation.fromNamespaceAndPath("applestat", "food_stats_overlay");
        // registerAbove puts this layer right after the food bar in draw order, so its text
        // renders over it.
        event.registerAbove(
            VanillaGuiLayers.FOOD_LEVEL,
            foodOverlayId,
            (guiGraphics, deltaTracker) -> {
                Minecraft mc = Minecraft.getInstance();
                Player player = mc.player;

                // Creative and spectator modes show no hunger bar, so the stats are skipped there;
                // hideGui is the F1 toggle.
                if (player == null || player.isCreative() || player.isSpectator() || mc.options.hideGui) {
                    return;
                }

                float currentSaturation = player.getFoodData().getSaturationLevel();
                ItemStack heldItem = player.getMainHandItem();
                FoodProperties food = heldItem.get(DataComponents.FOOD);

                int screenWidth = guiGraphics.guiWidth();
                int screenHeight = guiGraphics.guiHeight();
                // These offsets point to the hotbar's right edge. For example, a 320x240 GUI gives
                // baseX 251 and baseY 201, so saturation draws at (256, 189) and the gain one
                // 12-pixel row below, at (256, 201).
                int baseX = screenWidth / 2 + 91;
                int baseY = screenHeight - 39;

                // Locale.US keeps a dot as the decimal separator on any system locale, so the text
                // reads "Sat: 5.0" rather than "Sat: 5,0".
                String satText = String.format(Locale.US, "Sat: %.1f", currentSaturation);
                guiGraphics.drawString(mc.font, satText, baseX + 5, baseY - 12, 0xFFFFFF00, true);

                // Items without the food component return null, so only the saturation line is
                // drawn.
                if (food != null) {
                    float saturationGain = food.saturation();
                    String gainText = String.format(Locale.US, "+%.1f", saturationGain);
                    guiGraphics.drawString(mc.font, gainText, baseX + 5, baseY, 0xFF55FF55, true);
                }
            }
        );

        // --- Layer 2: Player Info (Coordinates, Look Vector) ---
        ResourceLocation infoOverlayId = ResourceLocation.fromNamespaceAndPath("applestat", "player_info_overlay");
        event.registerAbove(
            VanillaGuiLayers.HOTBAR,
            infoOverlayId,
            (guiGraphics, deltaTracker) -> {
                Minecraft mc = Minecraft.getInstance();
                Player player = mc.player;

                // Unlike the food layer, this one still draws in creative and spectator modes.
                if (player == null || mc.options.hideGui) {
                    return;
                }

                double x = player.getX();
                double y = player.getY();
                double z = player.getZ();
                // The look vector has unit length, so each component lies between -1 and 1.
                Vec3 lookVec = player.getLookAngle();

                int topLeftX = 6;
                int topLeftY = 6;

                // Draw Coordinates
                String coordsStr = String.format(Locale.US, "X %.0f  Y %.0f  Z %.0f", x, y, z);
                guiGraphics.drawString(mc.font, coordsStr, topLeftX, topLeftY, 0xFFFFFFFF, true);

                // Draw Look Vector
                String vectorStr = String.format(Locale.US, "Face [%.1f, %.1f, %.1f]", lookVec.x, lookVec.y, lookVec.z);
                // The 12-pixel step puts this line just below the coordinates, the same row
                // spacing the food layer uses.
                guiGraphics.drawString(mc.font, vectorStr, topLeftX, topLeftY + 12, 0xFFFFFFFF, true);
            }
        );
    }
}
