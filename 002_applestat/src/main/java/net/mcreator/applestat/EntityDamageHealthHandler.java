/*
 * When a player, or a wolf tied to a player, damages a living entity, that entity's name is set to
 * the health it will have left, such as "13 ❤". Players, villagers, horses and wolves are
 * excluded, and so is any entity whose existing custom name is not already such a tag.
 */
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

@Mod.EventBusSubscriber(modid = "applestat")
public class EntityDamageHealthHandler {

    /**
     * Matches only digits, optional spaces and a heart, so a custom name like "Guard" is never
     * replaced, while an earlier health tag is refreshed.
     */
    private static final String HEALTH_TAG_REGEX = "^\\d+\\s*❤$";

    @SubscribeEvent
    public static void onEntityDamaged(LivingDamageEvent event) {
        // --- CHECK SETTING ---
        if (SettingsManager.getSettings() != null && !SettingsManager.getSettings().showHealthByName) {
            return;
        }

        Entity attacker = event.getSource().m_7639_();
        if (attacker == null) return;

        boolean isPlayer = attacker instanceof Player;
        // The wolf counts only when m_21824_() holds and its m_269323_() is a Player.
        boolean isPlayerWolf = attacker instanceof Wolf wolf && wolf.m_21824_() && wolf.m_269323_() instanceof Player;

        if (!isPlayer && !isPlayerWolf) return;

        LivingEntity target = event.getEntity();
        if (target instanceof Player || target instanceof Villager || target instanceof AbstractHorse || target instanceof Wolf) {
            return;
        }

        // Only overwrite names that are missing or already a health tag
        if (target.m_8077_()) {
            Component customName = target.m_7770_();
            if (customName != null) {
                String oldName = customName.getString().trim();
                if (!oldName.matches(HEALTH_TAG_REGEX)) {
                    return;
                }
            }
        }

        // Current health minus the event amount, clamped at zero. %.0f rounds half up, so 20 - 7.5
        // = 12.5 shows as "13 ❤".
        float finalHealth = target.m_21223_() - event.getAmount();
        if (finalHealth < 0) finalHealth = 0;

        String newHealthName = String.format("%.0f ❤", finalHealth);

        target.m_6593_(Component.m_237113_(newHealthName));
        target.m_20340_(true);
    }
}
