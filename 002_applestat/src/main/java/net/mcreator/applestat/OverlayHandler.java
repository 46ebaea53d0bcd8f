/*
 * Draws the mod's HUD overlay on the client and runs its setup. During client setup it loads the
 * tooltip config, registers config, loads settings and loads the redstone rules, in that order.
 * Each frame the overlay reads the current settings from SettingsManager and draws each enabled
 * section. Those sections are coordinates, direction, saturation, redstone info, creature info,
 * crop growth and the block tooltip. Text for each section comes from HudDataProvider and
 * AnimalDataProvider, and a null result means that section is skipped.
 */
package net.mcreator.applestat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registers these static handlers on the mod event bus, on the client side only.
 */
@Mod.EventBusSubscriber(modid = "applestat", value = {Dist.CLIENT}, bus = Mod.EventBusSubscriber.Bus.MOD)
public class OverlayHandler {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The queued work runs after the parallel setup phase. SettingsManager.getSettings returns
        // defaults until loadSettings here replaces them, so the overlay can draw before loading
        // finishes.
        event.enqueueWork(() -> {
            BlockTooltipManager.loadConfig();
            ConfigRegistrar.register();
            SettingsManager.loadSettings();
            // Загружаем правила о красном камне
            RedstoneRuleManager.loadAllRules();
        });
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above all other overlays. The lambda runs on every frame, so changes to
        // settings or rules take effect on the next frame without re-registering.
        event.registerAboveAll("apple_stats_overlay", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer clientPlayer = mc.f_91074_;

            // Nothing is drawn when there is no local player, or when the client option flag
            // checked here is set.
            if (clientPlayer == null || mc.f_91066_.f_92062_) return;

            net.minecraft.world.entity.player.Player player = (net.minecraft.world.entity.player.Player) clientPlayer;
            // Fetched each frame rather than cached, so a settings object replaced by loadSettings
            // is picked up at once.
            ApplestatSettings cfg = SettingsManager.getSettings();

            // 1. Координаты
            if (cfg.showCoordinates) {
                String text = HudDataProvider.getCoordinates(player);
                guiGraphics.m_280056_(mc.f_91062_, text, cfg.coordsX, cfg.coordsY, 0xFFFFFFFF, true);
            }

            // 2. Направление
            if (cfg.showDirection) {
                String text = HudDataProvider.getDirection(player);
                guiGraphics.m_280056_(mc.f_91062_, text, cfg.directionX, cfg.directionY, 0xFF55FFFF, true);
            }

            // 3. Сытость
            if (!player.m_7500_()) {
                if (cfg.showSaturation) {
                    String text = HudDataProvider.getSaturation(player);
                    // A value of -1 means the default anchor near the hotbar. For example, on a
                    // 480x270 screen x = 240 + 91 = 331 and y = 231. The saturation line is drawn
                    // 12 px higher, at 219, and the food gain line at 231, so the two stack.
                    int x = cfg.saturationX == -1 ? (screenWidth / 2 + 91) : cfg.saturationX;
                    int y = cfg.saturationY == -1 ? (screenHeight - 39) : cfg.saturationY;
                    guiGraphics.m_280056_(mc.f_91062_, text, x, y - 12, 0xFFFFFF00, true);
                }
                if (cfg.showFoodSaturation) {
                    String text = HudDataProvider.getFoodSaturationGain(player);
                    // A null result means there is no gain to show, so nothing is drawn.
                    if (text != null) {
                        int x = cfg.foodSatX == -1 ? (screenWidth / 2 + 91) : cfg.foodSatX;
                        int y = cfg.foodSatY == -1 ? (screenHeight - 39) : cfg.foodSatY;
                        guiGraphics.m_280056_(mc.f_91062_, text, x, y, 0xFF55FF55, true);
                    }
                }
            }

            // 4. Информация о красном камне
            if (cfg.showRedstone) {
                String info = HudDataProvider.getRedstoneInfo(mc);
                if (info != null) {
                    guiGraphics.m_280056_(mc.f_91062_, info, cfg.redstoneX, cfg.redstoneY, 0xFFFFAA00, true);
                }
            }

            // 5. Информация о существе
            if (cfg.showEntityInfo) {
                AnimalDataProvider.AnimalData data = AnimalDataProvider.getData(mc);
                
                // When there is no animal data, only the non-animal check further down can still
                // draw.
                if (data != null) {
                    int baseX = cfg.entityInfoX;
                    int baseY = cfg.entityInfoY;

                    // 1. Здоровье (Строка 1)
                    guiGraphics.m_280056_(mc.f_91062_, data.healthLine, baseX, baseY, 0xFFFF5555, true);

                    // The second row sits 10 px under the health line. Text on it is drawn at
                    // row2Y + 3 so it lines up with 16 px item icons drawn at row2Y.
                    int row2Y = baseY + 10;
                    int currentX = baseX;

                    // 2. Основные данные
                    // Если в конфиге включено "Текстом"
                    if (cfg.showFoodAsText) {
    // Текстовый формат с подстрочниками
String primaryStr = "";
// The label is followed by a space only when it is non-empty.
if (!data.primaryLabel.isEmpty()) primaryStr += data.primaryLabel + " ";

// Собираем список строк: "Еда (подстрочник)"
List<String> itemNames = new ArrayList<>();
// Builds one entry per item, such as "Wheat (x2)". Items past the end of primarySubtexts, or all
// items when it is null, get no parentheses.
for (int fi = 0; fi < data.primaryItems.size(); fi++) {
    Item item = data.primaryItems.get(fi);
    String name = item.m_41466_().getString();
    // Если есть подстрочник — добавляем его в скобках
    if (data.primarySubtexts != null && fi < data.primarySubtexts.size()) {
        name += " (" + data.primarySubtexts.get(fi) + ")";
    }
    itemNames.add(name);
}

String itemsStr = String.join(", ", itemNames);
// "[NO FOOD]" appears only when both the label and the item list are empty. A label with no items
// shows the label alone.
primaryStr += itemsStr + (itemsStr.isEmpty() && data.primaryLabel.isEmpty() ? "[NO FOOD]" : "");

                        // Рисуем основную строку
                        guiGraphics.m_280056_(mc.f_91062_, primaryStr, currentX, row2Y + 3, 0xFFFFFF, true);
                        
                        // Пересчитываем X на основе ШИРИНЫ ТЕКСТА
                        int primW = mc.f_91062_.m_92895_(primaryStr);
                        // currentX is a running cursor: each piece advances it by its own pixel
                        // width plus a gap, so the next piece starts after it.
                        currentX += primW + 6;

                        // Рисуем СТАТУС
                        if (data.status != null) {
                            // The color is picked from the status text by getStatusColor.
                            int statusColor = getStatusColor(data.status);
                            guiGraphics.m_280056_(mc.f_91062_, data.status, currentX, row2Y + 3, statusColor, true);
                            
                            int statusW = mc.f_91062_.m_92895_(data.status);
                            currentX += statusW + 10; // Отступ после статуса
                        }

                        // Рисуем ВТОРИЧНЫЕ данные
                        if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                            String secStr = "| " + data.secondaryLabel + " " + data.secondaryItems.stream()
                                .map(i -> i.m_41466_().getString())
                                .collect(Collectors.joining(", "));
                            
                            guiGraphics.m_280056_(mc.f_91062_, secStr, currentX, row2Y + 3, 0xFFFFFF, true);
                            currentX += mc.f_91062_.m_92895_(secStr) + 10; // Отступ после вторичных данных
                        }

                        // Рисуем ДОП. ИНФО
                        if (data.extraInfo != null) {
                            // Extra info is the last piece, so the cursor is not advanced after
                            // it.
                            String extStr = "| " + data.extraInfo;
                            guiGraphics.m_280056_(mc.f_91062_, extStr, currentX, row2Y + 3, 0xFFFFAA00, true);
                        }
                    } 
// ВАРИАНТ: Предметы иконками с подстрочниками
                    else {
                        // Определяем, есть ли подстрочники
                        boolean hasAnySubtext = data.primarySubtexts != null && !data.primarySubtexts.isEmpty();
                        // Если есть текст, расстояние побольше (22), если нет — стандартное (18)
                        int spacing = hasAnySubtext ? 22 : 18; 

                        // Unlike text mode, the label is drawn here only when there is at least
                        // one item to follow it.
                        if (!data.primaryLabel.isEmpty() && !data.primaryItems.isEmpty()) {
                            guiGraphics.m_280056_(mc.f_91062_, data.primaryLabel, currentX, row2Y + 3, 0xFFFFFF, true);
                            currentX += mc.f_91062_.m_92895_(data.primaryLabel) + 4;
                        }

                        for (int i = 0; i < data.primaryItems.size(); i++) {
                            net.minecraft.world.item.Item item = data.primaryItems.get(i);
                            
                            // Рисуем предмет
                            guiGraphics.m_280168_().m_85836_();
                            guiGraphics.m_280168_().m_252880_(0, 0, 150); 
                            guiGraphics.m_280480_(new net.minecraft.world.item.ItemStack(item), currentX, row2Y);
                            guiGraphics.m_280168_().m_85849_();

                            // Рисуем подстрочник под предметом
                            if (hasAnySubtext && i < data.primarySubtexts.size()) {
                                String tag = data.primarySubtexts.get(i);
                                
                                guiGraphics.m_280168_().m_85836_();
                                // Центр под иконкой предмета
                                guiGraphics.m_280168_().m_252880_(currentX + 8, row2Y + 17, 200); 
                                
                                // Scaling comes after the translate, so the draw offset -tagW/2 is
                                // in scaled units and the tag stays centered. For example, a 20 px
                                // wide tag is drawn from -10 to 10, which is about 6 screen px
                                // either side of the icon center.
                                guiGraphics.m_280168_().m_85841_(0.6f, 0.6f, 1.0f); 
                                
                                int tagW = mc.f_91062_.m_92895_(tag);
                                // Центруем
                                guiGraphics.m_280056_(mc.f_91062_, tag, -tagW / 2, 0, 0xFFFFFF55, true);
                                
                                guiGraphics.m_280168_().m_85849_();
                            }
                            
                            // Сдвигаем X вправо (на 22 если есть текст, на 18 если нет)
                            currentX += spacing;
                        }
                        
                        // Рисуем статус (теперь мы точно знаем, где закончились предметы)
                        if (data.status != null) {
                            // Добавляем еще немного пробела
                            currentX += 2; 
                            int statusColor = getStatusColor(data.status);
                            guiGraphics.m_280056_(mc.f_91062_, data.status, currentX, row2Y + 3, statusColor, true);
                            
                            int statusW = mc.f_91062_.m_92895_(data.status);
                            currentX += statusW + 10;
                        }
                        
                        // Вторичные данные
                        if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                            String sep = "| " + data.secondaryLabel;
                            // In icon mode the separator and label are drawn in gray, with the
                            // items drawn as icons after them.
                            guiGraphics.m_280056_(mc.f_91062_, sep, currentX, row2Y + 3, 0xFF555555, true);
                            currentX += mc.f_91062_.m_92895_(sep) + 4;
                            
                            for (net.minecraft.world.item.Item item : data.secondaryItems) {
                                guiGraphics.m_280168_().m_85836_();
                                guiGraphics.m_280168_().m_252880_(0, 0, 150);
                                guiGraphics.m_280480_(new net.minecraft.world.item.ItemStack(item), currentX, row2Y);
                                guiGraphics.m_280168_().m_85849_();
                                // Secondary icons always step 18 px, whether or not any subtexts
                                // exist.
                                currentX += 18;
                            }
                        }
                        
                        // Доп. инфо
                        if (data.extraInfo != null) {
                            currentX += 4;
                            guiGraphics.m_280056_(mc.f_91062_, data.extraInfo, currentX, row2Y + 3, 0xFFFFAA00, true);
                        }
                    }
                }
                
                // Информация о существах, которые не являются животными
                LivingEntity target = HudDataProvider.getTargetEntity(mc);
                // Creatures that are not Animal instances get a single text line at
                // entityInfoX/entityInfoY, the same anchor the animal health line uses.
                if (target != null && !(target instanceof Animal)) {
                     String info = HudDataProvider.getEntityInfo(mc);
                     if (info != null) {
                         guiGraphics.m_280056_(mc.f_91062_, info, cfg.entityInfoX, cfg.entityInfoY, 0xFFFF5555, true);
                     }
                }
            }

            // 6. Информация о посевах
            if (cfg.showCropGrowth) {
                String info = HudDataProvider.getCropGrowthInfo(mc);
                if (info != null) {
                    guiGraphics.m_280056_(mc.f_91062_, info, cfg.cropGrowthX, cfg.cropGrowthY, 0xFF55FF55, true);
                }
            }

            // 7. Тултип блока
            if (cfg.showBlockTooltip) {
                String tooltip = HudDataProvider.getBlockTooltip(mc);
                if (tooltip != null) {
                    // The tooltip text is shown after a "Block: " prefix.
                    guiGraphics.m_280056_(mc.f_91062_, "Block: " + tooltip, cfg.tooltipX, cfg.tooltipY, 0xFFAAFFAA, true);
                }
            }
        });
    }

    // The checks run in order and the first hit wins: an exact "now", then the prefixes "later",
    // "finding lover" and "to grow", then "Taming" anywhere in the text. For example, "later 30s"
    // is orange, and any unmatched status is light green.
    private static int getStatusColor(String status) {
        if (status.equals("now")) return 0xFF55FF55; // Зеленый
        if (status.startsWith("later")) return 0xFFFFAA00; // Оранжевый
        if (status.startsWith("finding lover")) return 0xFFFF55FF;
        if (status.startsWith("to grow")) return 0xFFFF5555;
        if (status.contains("Taming")) return 0xFFFF5555;
        return 0xFFAAFFAA; // Светло-зеленый для остальных
    }
}
