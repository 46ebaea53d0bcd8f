/*
 * Overwrites a horse's custom name with its speed and jump attribute values as a coloured code:
 * green when m_30614_() holds and red otherwise. This runs whenever a player interacts with the
 * horse or dismounts it, and only when the event level's m_5776_() is false.
 */
package net.mcreator.applestat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "applestat", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HorseStatHandler {

    private static void updateHorseStatsName(AbstractHorse horse) {
        if (!SettingsManager.getSettings().showHorseStats) return;

        double speed = horse.m_21133_(Attributes.f_22279_);
        double jump = horse.m_21133_(Attributes.f_22288_);

        // Values are scaled by 10000, rounded and zero-padded to four digits. Speed 0.225 and jump
        // 0.7 give "2250,7000", 0.0123 gives "0123", and values of 1 or more print five digits.
        int speedVal = (int) Math.round(speed * 10000.0);
        int jumpVal = (int) Math.round(jump * 10000.0);

        String statsName = String.format("%04d,%04d", speedVal, jumpVal);

        boolean isTamed = horse.m_30614_();
        ChatFormatting color = isTamed ? ChatFormatting.GREEN : ChatFormatting.RED;

        Component coloredName = Component.m_237113_(statsName).m_130940_(color);

        horse.m_6593_(coloredName);
        horse.m_20340_(true);
    }


    @SubscribeEvent
    public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().m_5776_()) return;
        if (event.getTarget() instanceof AbstractHorse horse) {
            updateHorseStatsName(horse);
        }
    }


    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (event.getEntityBeingMounted() instanceof AbstractHorse horse) {
            // Mount events that are not dismounts leave the name unchanged.
            if (event.isDismounting()) {
                updateHorseStatsName(horse);
            }
        }
    }
}
