package net.mcreator.applestat;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Data Provider Class - HUD Display Logic
 * 数据提供类 - 用于获取 HUD 显示需要的各项数值及格式化
 */
public class HudDataProvider {

    /**
     * Returns formatted coordinates string.
     * 获取格式化的坐标字符串。
     */
    public static String getCoordinates(Player player) {
        // Formats coordinates to 0 decimal places for cleaner display.
        // 格式化坐标，利用 %.0f 精度以获得更整洁的显示效果。
        return String.format("X %.0f  Y %.0f  Z %.0f",
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_()
        );
    }

    /**
     * Returns formatted direction vector string.
     * 获取格式化的朝向向量字符串。
     */
    public static String getDirection(Player player) {
        // Get the player's look vector (where they are looking).
        // 获取玩家的视线向量。
        Vec3 lookVec = player.m_20154_();

        // Format the vector components to 1 decimal place.
        // 将向量的 X、Y、Z 分量格式化为保留 1 位小数的字符串。
        return String.format("Face[%.1f, %.1f, %.1f]", lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_);
    }

    /**
     * Returns formatted saturation level string.
     * 获取格式化的饱和度等级字符串。
     */
    public static String getSaturation(Player player) {
        // Formats saturation to 1 decimal place.
        // 格式化饱和度，保留 1 位小数。
        return "Sat: " + String.format("%.1f", player.m_36324_().m_38722_());
    }

    /**
     * Calculates and returns the potential saturation gain from the food item held in the player's hand.
     * 计算并返回玩家手持食物的潜在饱和度增益。
     */
    public static String getFoodSaturationGain(Player player) {
        ItemStack heldItem = player.m_21205_();
        // Only items whose food lookup returns non-null produce a value.
        FoodProperties food = heldItem.m_41720_().m_41473_();

        if (food != null) {
            // Theoretical food saturation formula: nutrition * saturation * 2.
            // 理论食物饱和度计算公式：营养值 * 饱和度因子 * 2.
            float gain = food.m_38744_() * food.m_38745_() * 2.0F;
            // For example, nutrition 4 with a 0.3 saturation factor gives 4 * 0.3 * 2 = 2.4, shown
            // as "+2.4".
            return "+" + String.format("%.1f", gain);
        }

        // Null means there is nothing to show, which is distinct from "+0.0". Callers must handle
        // it.
        return null;
    }
}
