/*
 * Builds the text lines a HUD shows for the local player and for whatever the crosshair hits. Each
 * getter reads the Minecraft instance or the player fresh on every call and returns null when
 * there is nothing to show. The block-based getters return null unless the current hit result is a
 * block. getEntityInfo relies on getTargetEntity, which prefers the game's crosshair entity and
 * otherwise searches a narrow cone in front of the player.
 */
package net.mcreator.applestat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Provides data for the HUD and handles entity selection.
 */
public class HudDataProvider {

    public static String getCoordinates(Player player) {
        // %.0f rounds half up to whole numbers, so 10.5 prints as 11 and -10.5 prints as -11.
        return String.format("X %.0f  Y %.0f  Z %.0f", player.m_20185_(), player.m_20186_(), player.m_20189_());
    }

    public static String getDirection(Player player) {
        Vec3 lookVec = player.m_20154_();
        // Prints the raw look-vector components to one decimal place, not a compass heading.
        return String.format("Face[%.1f, %.1f, %.1f]", lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_);
    }

    public static String getSaturation(Player player) {
        return "Sat: " + String.format("%.1f", player.m_36324_().m_38722_());
    }

    public static String getFoodSaturationGain(Player player) {
        ItemStack heldItem = player.m_21205_();
        FoodProperties food = heldItem.m_41720_().m_41473_();
        if (food != null) {
            // The two food values are multiplied and then doubled; for example, 6 and 0.6 give
            // 7.2, printed as "+7.2". The result is null when the main-hand item has no food
            // properties.
            float gain = food.m_38744_() * food.m_38745_() * 2.0f;
            return "+" + String.format("%.1f", gain);
        }
        return null;
    }

    public static String getBlockTooltip(Minecraft mc) {
        HitResult hit = mc.f_91077_;
        // Null is returned both when no block is hit and when the tooltip manager finds neither a
        // rule nor a mining tag.
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockState state = mc.f_91073_.m_8055_(blockHit.m_82425_());
            return BlockTooltipManager.getTooltip(state); // Rule tooltip or one generated from tags
        }
        return null;
    }

    /**
     * Uses the vanilla targeted entity (crosshair) if available.
     * Otherwise, uses a precise cone-based method (angle ≤ 5°) to find the best living entity.
     */
    public static LivingEntity getTargetEntity(Minecraft mc) {
        LocalPlayer localPlayer = mc.f_91074_;
        if (localPlayer == null) return null;

        // Use vanilla crosshair target first
        Entity target = mc.f_91076_;
        // A crosshair entity wins even when it is an Animal. In that case getEntityInfo shows
        // nothing rather than falling back to the cone search.
        if (target instanceof LivingEntity living) {
            return living;
        }

        // --- PRECISE CONE METHOD (angle ≤ 5°) ---
        double range = 6.0;
        double angleTolerance = 5.0;

        // The angle is measured from this point to each candidate's bounding-box centre, not to
        // its nearest edge.
        Vec3 start = localPlayer.m_20299_(1.0F);
        Vec3 look = localPlayer.m_20154_();

        // Get all living entities within a bounding box (cheap preselection)
        List<LivingEntity> candidates = mc.f_91073_.m_6443_(LivingEntity.class,
                localPlayer.m_20191_().m_82400_(range),
                e -> e != localPlayer && e.m_6084_());

        LivingEntity best = null;
        double bestScore = Double.MAX_VALUE;

        for (LivingEntity e : candidates) {
            Vec3 end = e.m_20191_().m_82399_();
            Vec3 toTarget = end.m_82546_(start).m_82541_();
            // The acos of the dot product between the look vector and the unit vector toward the
            // target gives the offset in degrees. A target 3° off-axis passes; one 10° off-axis is
            // skipped.
            double angle = Math.acos(look.m_82526_(toTarget)) * 180.0 / Math.PI;

            // Also skips NaN angles
            if (!(angle <= angleTolerance)) continue;

            // Distance is not checked against range again, so the box query alone limits reach.
            // Inside the cone, the closest centre wins, compared as a squared distance to avoid a
            // square root.
            double distSq = start.m_82557_(end);
            if (distSq < bestScore) {
                bestScore = distSq;
                best = e;
            }
        }
        return best;
    }

    public static String getEntityInfo(Minecraft mc) {
        LivingEntity living = getTargetEntity(mc);
        if (living == null) return null;

        // Ignore animals (cows, sheep, pigs, chickens, ...)
        if (living instanceof Animal) {
            return null;
        }

        return formatEntityInfo(living);
    }

    private static String formatEntityInfo(LivingEntity living) {
        // %.0f rounds half up, so 13.5 of 20 health prints as "14/20".
        String name = living.m_7755_().getString();
        float health = living.m_21223_();
        float maxHealth = living.m_21233_();
        int armor = living.m_21230_(); // total armor points

        return String.format("%s: %.0f/%.0f ❤  Armor: %d", name, health, maxHealth, armor);
    }

    public static String getRedstoneInfo(Minecraft mc) {
        HitResult hit = mc.f_91077_;
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockPos pos = blockHit.m_82425_();
            Level level = mc.f_91073_;
            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();

            // The order of checks decides the label. A RedstoneRuleManager entry comes first,
            // shown as its first element, a colon, then its second element. Wire power comes next,
            // then the strongest signal the block itself emits, then the level's indirect signal
            // at pos.
            String[] ruleResult = RedstoneRuleManager.getRuleDisplay(state);
            if (ruleResult != null) {
                return ruleResult[0] + ": " + ruleResult[1];
            }
            if (block instanceof RedStoneWireBlock) {
                int power = state.m_61143_(RedStoneWireBlock.f_55500_);
                return "Redstone: " + power;
            }
            int outputSignal = 0;
            // Keeps the highest of the six per-direction values; for example, 0,0,15,0,0,0 gives
            // "Source: 15", while all zeros fall through.
            for (Direction dir : Direction.values()) {
                int s = block.m_6378_(state, level, pos, dir);
                if (s > outputSignal) outputSignal = s;
            }
            if (outputSignal > 0) return "Source: " + outputSignal;
            int indirectSignal = level.m_277086_(pos);
            if (indirectSignal > 0) return "Powered: " + indirectSignal;
        }
        return null;
    }

    public static String getCropGrowthInfo(Minecraft mc) {
        HitResult hit = mc.f_91077_;
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockState state = mc.f_91073_.m_8055_(blockHit.m_82425_());
            Block block = state.m_60734_();

            if (block instanceof CropBlock crop) {
                int age = crop.m_52305_(state);
                int maxAge = crop.m_7419_();
                // An age at or above the maximum counts as ready; the raw age number is never
                // shown.
                return age >= maxAge ? "Crop: Ready to Harvest" : "Crop: Growing";
            }
        }
        return null;
    }
}
