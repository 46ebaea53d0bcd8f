/*
 * Builds the health line, status and item lists shown for the animal the player is looking at.
 * getData takes the target from HudDataProvider and returns null unless it is an Animal. Otherwise
 * it fills an AnimalData from AnimalHelper, using one of three item layouts chosen by type:
 * horses, untamed wolves, or the foods any other animal accepts.
 */
package net.mcreator.applestat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class AnimalDataProvider {

    /**
     * Holds the result for one target. Labels default to empty strings, lists to empty lists and
     * extraInfo to null. status is null for untamed tamables and horses, so a renderer must treat
     * null as absent.
     */
    public static class AnimalData {
        public final String healthLine;
        public final String status;
        public final String primaryLabel;
        public final List<Item> primaryItems;
        /**
         * Pairs by index with primaryItems. It has the same length in the two Tame layouts and
         * stays empty in the Breed and fallback layouts.
         */
        public final List<String> primarySubtexts;
        public final String secondaryLabel;
        public final List<Item> secondaryItems;
        public final String extraInfo;

        public AnimalData(String healthLine, String status, String primaryLabel, List<Item> primaryItems, List<String> primarySubtexts, String secondaryLabel, List<Item> secondaryItems, String extraInfo) {
            this.healthLine = healthLine;
            this.status = status;
            this.primaryLabel = primaryLabel;
            this.primaryItems = primaryItems;
            this.primarySubtexts = primarySubtexts;
            this.secondaryLabel = secondaryLabel;
            this.secondaryItems = secondaryItems;
            this.extraInfo = extraInfo;
        }
    }

    /**
     * A null target also fails the instanceof test, so "nothing targeted" and "not an animal" both
     * give null.
     */
    public static AnimalData getData(Minecraft mc) {
        LivingEntity targetEntity = HudDataProvider.getTargetEntity(mc);

        if (targetEntity instanceof Animal animal) {
            // The first two values are formatted with no decimals and the third as an integer. For
            // example, 7.5, 10.0 and 2 give "❤ 8/10  Armor: 2", since %.0f rounds half up.
            String healthLine = String.format("❤ %.0f/%.0f  Armor: %d", animal.m_21223_(), animal.m_21233_(), animal.m_21230_());
            String status = AnimalHelper.getAnimalStatus(animal);

            String primaryLabel = "";
            List<Item> primaryItems = new ArrayList<>();
            List<String> primarySubtexts = new ArrayList<>();
            String secondaryLabel = "";
            List<Item> secondaryItems = new ArrayList<>();
            String extraInfo = null;

            if (animal instanceof AbstractHorse horse) {
                // Horse Specific Logic
                if (!horse.m_30614_()) {
                    primaryLabel = "Tame:";
                    primaryItems = List.of(Items.f_42501_, Items.f_42405_, Items.f_42410_, Items.f_42677_, Items.f_42436_);
                    primarySubtexts = List.of("+3%", "+3%", "+3%", "+5%", "+10%");
                    extraInfo = AnimalHelper.getHorseTameChance(horse);
                } else {
                    primaryLabel = "Breed:";
                    primaryItems = List.of(Items.f_42677_, Items.f_42436_, Items.f_42437_);
                    secondaryLabel = "Heal:";
                    secondaryItems = List.of(Items.f_42501_, Items.f_42405_, Items.f_42410_, Items.f_42129_);
                }
            } else if (animal instanceof Wolf wolf && !wolf.m_21824_()) {
                // Untamed Wolf Specific Logic
                primaryLabel = "Tame:";
                primaryItems = List.of(Items.f_42500_);
                primarySubtexts = List.of("33%");
            } else {
                // General fallback: list every item the animal accepts as food
                primaryItems = AnimalHelper.getGeneralFoodItems(animal);
            }

            return new AnimalData(healthLine, status, primaryLabel, primaryItems, primarySubtexts, secondaryLabel, secondaryItems, extraInfo);
        }
        return null;
    }
}
