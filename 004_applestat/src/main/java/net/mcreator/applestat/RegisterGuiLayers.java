/*
 * Registers two client-only HUD layers when the game fires its GUI layer registration event. The
 * first is drawn above the vanilla food bar and shows the player's current saturation, plus the
 * saturation value of the main-hand item when it is food. The second is drawn above the hotbar and
 * shows position and look direction in the top-left corner. Each layer re-reads the client player
 * every frame and keeps no state of its own.
 */
package net.mcreator.applestat;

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
 * Dist.CLIENT keeps this subscriber off dedicated servers, where client-only classes such as
 * Minecraft do not exist.
 */
@EventBusSubscriber(modid = "applestats", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class RegisterGuiLayers {

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        //注册饱和度显示，在原版饭条之上
        event.registerAbove(VanillaGuiLayers.FOOD_LEVEL, ResourceLocation.fromNamespaceAndPath("applestats", "food_stats_overlay"), (guiGraphics, deltaTracker) -> {
            Minecraft mc = Minecraft.getInstance();
            Player player = mc.player;

            // 1. 基础安全检查
            if (player == null || player.isCreative() || mc.options.hideGui) return;

            float currentSaturation = player.getFoodData().getSaturationLevel();
            ItemStack heldItem = player.getMainHandItem();
            // This is null for non-food items, which suppresses the second line.
            FoodProperties food = heldItem.get(DataComponents.FOOD);

            //获取屏幕宽高
            int width = guiGraphics.guiWidth();
            int height = guiGraphics.guiHeight();

            //直接使用像素偏移量
            int baseX = (width / 2) + 91;
            int baseY = height - 39;

            //第一行：当前饱和度
            guiGraphics.drawString(mc.font, "Sat: " + String.format("%.1f", currentSaturation), baseX + 5, baseY - 12, 0xFFFFFF00,
                    true);

            //第二行：选中食物的饱和度奖励（浅绿色）
            if (food != null) {
                float saturationGain = food.saturation();
                guiGraphics.drawString(mc.font, "+" + String.format("%.1f", saturationGain), baseX + 5, baseY, 0xFF55FF55, true);
            }
        });

        event.registerAbove(VanillaGuiLayers.HOTBAR, ResourceLocation.fromNamespaceAndPath("applestats", "player_info_overlay"),
                (guiGraphics, deltaTracker) -> {
                    Minecraft mc = Minecraft.getInstance();
                    Player player = mc.player;

                    // 安全检查
                    if (player == null || mc.options.hideGui) return;

                    // 获取坐标
                    double x = player.getX();
                    double y = player.getY();
                    double z = player.getZ();
                    Vec3 lookVec = player.getLookAngle();

                    //左上角位置
                    int topLeftX = 6;
                    int topLeftY = 6;

                    //第一行：坐标
                    String coordsStr = String.format("X %.0f  Y %.0f  Z %.0f", x, y, z);
                    guiGraphics.drawString(mc.font, coordsStr, topLeftX, topLeftY, 0xFFFFFFFF, true);

                    //第二行：朝向
                    String vectorStr = String.format("Face[%.1f, %.1f, %.1f]", lookVec.x, lookVec.y, lookVec.z);
                    guiGraphics.drawString(mc.font, vectorStr, topLeftX, topLeftY + 12, 0xFF55FFFF, true);
                });
    }
}
