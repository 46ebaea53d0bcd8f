package net.mcreator.applestat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listener for damage events between players and entities.
 * 实体血量名称显示处理器：监听玩家与攻击实体之间的事件。
 */
@Mod.EventBusSubscriber(modid = "applestat")
public class EntityDamageHealthHandler {

    // Regex to identify custom health name.
    // 血量名称的正则表达式模式，用于识别自定义血量字符串。
    private static final String HEALTH_TAG_REGEX = "^\\d+\\s*\u2764$";

    /**
     * Runs on every living damage event. If settings are null the display stays on, because it
     * only returns when settings exist and the flag is off.
     */
    @SubscribeEvent
    public static void onEntityDamaged(LivingDamageEvent event) {
        // Skip if the health-by-name display is disabled
        // 如果血量名称显示功能关闭，则跳过
        if (SettingsManager.getSettings() != null && !SettingsManager.getSettings().showHealthByName) {
            return;
        }

        // 1. Determine the source (Player attacking the entity)
        // 1. 判定攻击源（玩家攻击实体）
        Entity attacker = event.getSource().m_7639_();
        if (attacker == null) return;

        boolean isPlayer = attacker instanceof Player;

        // Check if the attacker is a Wolf owned by a player
        // 如果攻击者是被玩家驯服的狼
        boolean isPlayerWolf = (attacker instanceof Wolf wolf) && wolf.m_21824_() && (wolf.m_269323_() instanceof Player);

        // A wolf counts only if the tame check passes and its owner is a Player. Untamed wolves
        // and other mobs end here.
        if (!(isPlayer || isPlayerWolf)) {
            return;
        }

        // 2. Target Determination (The entity being attacked)
        // 2. 判定受害实体（正在被攻击的对象）
        LivingEntity target = event.getEntity();

        // Exclusion check: Exclude specific entity types from health tagging
        // 排除检查：排除不需要使用名称标签记录血量的实体类型
        if (target instanceof Player || target instanceof Villager || target instanceof AbstractHorse || target instanceof Wolf) {
            return;
        }

        // 3. Custom Tag Conflict Handling
        // 3. 自定义标签冲突处理逻辑
        if (target.m_8077_()) {
            Component customName = target.m_7770_();
            if (customName != null) {
                // Trimming lets a tag with stray outer spaces still match. Any other custom name,
                // such as one set with a name tag, is never overwritten.
                String oldName = customName.getString().trim();
                // Only overwrite if it matches our health format.
                // 仅当名称符合血量格式时才进行覆盖
                if (!oldName.matches(HEALTH_TAG_REGEX)) {
                    return;
                }
            }
        }

        // 4. Calculate post-damage health
        // 4. 计算扣血后的预期血量
        float finalHealth = target.m_21223_() - event.getAmount();
        // Clamp so a lethal hit shows 0. For example, 5 health taking 8 damage gives -3, which
        // becomes 0.
        if (finalHealth < 0) finalHealth = 0;

        // 5. Apply the health as the entity's name
        // 5. 将计算后的血量刷新到实体名称
        String newHealthName = String.format("%.0f ❤", finalHealth);
        // %.0f rounds half up, so 7.5 shows as "8 ❤". The result fits HEALTH_TAG_REGEX, so later
        // hits can overwrite it again.
        target.m_6593_(Component.m_237113_(newHealthName));

        // Ensure the name is always visible
        // 强制名称始终可见
        target.m_20340_(true);
    }
}
