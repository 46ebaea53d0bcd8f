/*
 * Registers two client-side HUD layers when the mod event bus posts the overlay registration
 * event. The first sits above the vanilla food bar and prints the player's current saturation,
 * plus the saturation the main-hand item would add if it has food properties. The second sits
 * above the hotbar and prints the player's position and look vector in the top-left corner. Both
 * lambdas read fresh state from the client instance each time they render and share no fields.
 */
package net.mcreator.applestat;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "applestats", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterGuiLayers {

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {

        // 1. Food stats overlay (Saturation UI)
        event.registerAbove(VanillaGuiOverlay.FOOD_LEVEL.id(), "food_stats_overlay",
                (gui, poseStack, partialTick, width, height) -> {
                    Minecraft mc = Minecraft.m_91087_();
                    Player player = mc.f_91074_;
                    // Returns before drawing when there is no local player or either flag check
                    // passes.
                    if (player == null || player.m_7500_() || mc.f_91066_.f_92062_) return;

                    float currentSaturation = player.m_36324_().m_38722_();

                    ItemStack heldItem = player.m_21205_();
                    // This is null for an item without food properties, and the check below then
                    // skips the gain line.
                    FoodProperties food = heldItem.m_41720_().getFoodProperties(heldItem, player);

                    // Anchors the text just right of the food bar: with width 427 and height 240,
                    // baseX is 213 + 91 = 304 and baseY is 201, so the saturation line is drawn at
                    // y 189 and the gain line at y 201.
                    int baseX = width / 2 + 91;
                    int baseY = height - 39;

                    mc.f_91062_.m_92750_(poseStack, "Sat: " + String.format("%.1f", currentSaturation),
                            baseX + 5, baseY - 12, 0xFFFFFF00);

                    if (food != null) {
                        int nutrition = food.m_38744_();
                        float sMod = food.m_38745_();
                        // The estimated gain is nutrition times the modifier times two, so
                        // nutrition 4 with modifier 0.3 gives 2.4, drawn as "+2.4".
                        float pending = nutrition * sMod * 2.0f;

                        mc.f_91062_.m_92750_(poseStack, "+" + String.format("%.1f", pending),
                                baseX + 5, baseY, 0xFF55FF55);
                    }
                });

        // 2. Player info overlay (coordinates + facing info), drawn above the hotbar
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "player_info_overlay",
                (gui, poseStack, partialTick, width, height) -> {
                    Minecraft mc = Minecraft.m_91087_();
                    Player player = mc.f_91074_;
                    // This layer skips the extra player check that the food layer makes.
                    if (player == null || mc.f_91066_.f_92062_) return;

                    // 1. Basic Stats (Coordinates)
                    double x = player.m_20185_();
                    double y = player.m_20186_();
                    double z = player.m_20189_();

                    // 2. Advanced Stats (Vector Data)
                    Vec3 lookVec = player.m_20154_();
                    double vXFace = lookVec.f_82479_;
                    double vYFace = lookVec.f_82480_;
                    double vZFace = lookVec.f_82481_;

                    // UI Layout: Simple left-hand list in the top-left corner
                    int topLeftX = 6;
                    int topLeftY = 6;

                    // --- Coordinates ---
                    String coordsStr = "X %.0f  Y %.0f  Z %.0f".formatted(x, y, z);
                    // "%.0f" rounds to whole blocks, so x 12.6 prints as 13 and -0.4 prints as -0.
                    mc.f_91062_.m_92750_(poseStack, coordsStr, topLeftX, topLeftY, 0xFFFFFFFF);

                    // --- Vector Facing ---
                    String vectorStr = "Face[%.1f, %.1f, %.1f]".formatted(vXFace, vYFace, vZFace);
                    // Drawn 12 pixels below the coordinates; both colors are ARGB with full alpha.
                    mc.f_91062_.m_92750_(poseStack, vectorStr, topLeftX, topLeftY + 12, 0xFF55FFFF); // Cyan
                });
    }
}
