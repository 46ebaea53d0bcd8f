package net.mcreator.applestat;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class CropDataProvider {

    /**
     * Retrieves information about the crop block the player is looking at.
     * 获取玩家正在看的作物方块信息。
     *
     * @return A string indicating the growth status, or null if not looking at a crop.
     * 返回表示生长状态的字符串，如果未看向作物则返回 null。
     */
    public static String getCropGrowthInfo(Minecraft mc) {
        if (mc.f_91073_ == null || mc.f_91077_ == null) return null;

        HitResult hit = mc.f_91077_;
        if (hit.m_6662_() == HitResult.Type.BLOCK && hit instanceof BlockHitResult blockHit) {
            BlockPos pos = blockHit.m_82425_();
            BlockState state = mc.f_91073_.m_8055_(pos);
            // Only CropBlock subclasses are reported; other blocks return null.
            Block block = state.m_60734_();

            // Check if the block is a CropBlock (Wheat, Carrots, Potatoes, etc.)
            // 检查方块是否为 CropBlock（小麦、胡萝卜、土豆等）
            if (block instanceof CropBlock crop) {
                // Retrieve the current age and maximum age of the crop
                // 获取作物的当前年龄和最大年龄
                int age = crop.m_52305_(state);
                // An age at or above the maximum counts as ready to harvest.
                int maxAge = crop.m_7419_();

                // Return string based on growth status
                // 根据生长状态返回字符串
                return (age >= maxAge) ? "Crop: Ready to Harvest" : "Crop: Growing";
            }
        }

        return null;
    }
}
