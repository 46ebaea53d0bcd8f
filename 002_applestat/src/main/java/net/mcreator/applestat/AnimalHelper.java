/*
 * Works out an animal's status, taming chance and accepted foods for the HUD. Where it can, it
 * reads the integrated server's copy of the entity, found by level and UUID. It falls back to the
 * client entity, or to null, when that copy is unavailable. Two static stores are shared across
 * calls: a per-entity-type food list that is filled lazily and never cleared, and a Guava cache of
 * when each animal was first seen in love. getAnimalStatus ties these together in a fixed priority
 * order.
 */
package net.mcreator.applestat;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AnimalHelper {

    /**
     * One list per entity type, computed from the first animal of that type that is scanned and
     * reused for every later animal of that type.
     */
    private static final Map<EntityType<?>, List<Item>> FOOD_CACHE = new HashMap<>();
    /**
     * Holds the millisecond time each animal was first seen in love. Entries also disappear 40
     * seconds after being put, and the next in-love check then starts a fresh 30-second countdown.
     */
    private static final Cache<UUID, Long> IN_LOVE_TRACKER = CacheBuilder.newBuilder()
            .expireAfterWrite(40, TimeUnit.SECONDS)
            .build();

    /**
     * The first call for a type scans every registered item. It wraps each item in a new ItemStack
     * and keeps the ones m_6898_ accepts, skipping any item whose test throws. Later calls return
     * the same list object, so an empty result is cached too and never rescanned.
     */
    public static List<Item> getGeneralFoodItems(Animal animal) {
        EntityType<?> type = animal.m_6095_();

        if (FOOD_CACHE.containsKey(type)) {
            return FOOD_CACHE.get(type);
        }

        List<Item> foods = new ArrayList<>();
        for (Item item : BuiltInRegistries.f_257033_) {
            ItemStack testStack = new ItemStack(item);
            try {
                if (animal.m_6898_(testStack)) {
                    foods.add(item);
                }
            } catch (Exception e) {
                // Ignore
            }
        }

        FOOD_CACHE.put(type, foods);
        return foods;
    }

    // Returns the integrated server's copy of the entity, or null when there is none
    private static LivingEntity getServerEntity(LivingEntity clientEntity) {
        try {
            Minecraft mc = Minecraft.m_91087_();
            // Any missing piece, or an exception anywhere in the lookup chain, yields null instead
            // of propagating.
            if (!mc.m_91091_() || mc.m_91092_() == null) return null;
            // Finds the server level with the same dimension key as the client entity's level,
            // then looks the entity up by UUID there.
            ServerLevel serverLevel = mc.m_91092_().m_129880_(clientEntity.m_9236_().m_46472_());
            if (serverLevel == null) return null;
            Entity serverEntity = serverLevel.m_8791_(clientEntity.m_20148_());
            return serverEntity instanceof LivingEntity ? (LivingEntity) serverEntity : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHorseTameChance(AbstractHorse clientHorse) {
        // Prefer the server-side horse when available, otherwise fall back to the client one
        LivingEntity serverEntity = getServerEntity(clientHorse);
        // A null or non-horse server result falls back to the client horse.
        AbstractHorse horseToRead = (serverEntity instanceof AbstractHorse) ? (AbstractHorse) serverEntity : clientHorse;

        int temper = horseToRead.m_30624_();
        int maxTemper = horseToRead.m_7555_();
        // A non-positive maximum is replaced with 100 so the division is defined. For example,
        // temper 45 with max 90 gives 50%. The int cast truncates, so 2 of 3 gives 66, not 67.
        if (maxTemper <= 0) maxTemper = 100;
        int percent = (int) (((float) temper / (float) maxTemper) * 100.0F);
        return "Chance: " + percent + "%";
    }

    /**
     * Returns null when the server age is unknown, zero or negative. Otherwise the integer
     * division truncates: 6000 gives 300 and 39 gives 1.
     */
    public static Integer getBreedingCooldownSeconds(Animal animal) {
        Integer serverAge = getServerAge(animal);
        if (serverAge != null && serverAge > 0) {
            return serverAge / 20;
        }
        return null;
    }

    public static String getAnimalStatus(Animal animal) {
        Integer serverAge = getServerAge(animal);
        UUID uuid = animal.m_20148_();

        // --- STATUS Priority Order: Growing -> Tamed -> Breeding ---
        if (animal.m_6162_()) {
            if (serverAge != null && serverAge < 0) {
                int secondsLeft = Math.abs(serverAge) / 20;
                return "to grow (" + secondsLeft + "s)";
            }
            return "to grow";
        }
        // Untamed tamables and untamed horses get no status at all.
        if (animal instanceof TamableAnimal tamable && !tamable.m_21824_()) {
            return null;
        }
        if (animal instanceof AbstractHorse horse && !horse.m_30614_()) {
            return null;
        }

        if (isAnimalInLove(animal)) {
            // The first in-love sighting stores the current time, and later calls count down 30
            // seconds from it, floored at 0. For example, a start 12.9 s ago gives elapsed 12 and
            // "finding lover (18s)".
            long currentTime = System.currentTimeMillis();
            Long startTime = IN_LOVE_TRACKER.getIfPresent(uuid);
            if (startTime == null) {
                startTime = currentTime;
                IN_LOVE_TRACKER.put(uuid, startTime);
            }
            long elapsedSeconds = (currentTime - startTime) / 1000;
            long remainingSeconds = 30 - elapsedSeconds;
            if (remainingSeconds < 0) remainingSeconds = 0;
            return "finding lover (" + remainingSeconds + "s)";
        } else {
            // Clearing the start time whenever the animal is not in love makes the next in-love
            // period start a new countdown.
            IN_LOVE_TRACKER.invalidate(uuid);
        }

        // "now" needs a non-empty food list and no positive server age. Without a server copy the
        // cooldown is unknown, so "now" is shown.
        if (hasBreedingFood(animal)) {
            Integer cooldownSeconds = getBreedingCooldownSeconds(animal);
            if (cooldownSeconds != null) {
                return "later (" + cooldownSeconds + "s)";
            } else {
                return "now";
            }
        } else {
            return "later";
        }
    }

    /**
     * When called from getAnimalStatus, only the food-list test can decide, because untamed
     * tamables and horses have already returned. An empty list gives false.
     */
    private static boolean hasBreedingFood(Animal animal) {
        if (animal instanceof TamableAnimal tamable && !tamable.m_21824_()) return true;
        if (animal instanceof AbstractHorse horse && !horse.m_30614_()) {
            return true;
        }
        List<Item> foods = getGeneralFoodItems(animal);
        return foods != null && !foods.isEmpty();
    }

    private static boolean isAnimalInLove(Animal clientAnimal) {
        // Reads m_27593_ from the server copy when one is found, otherwise from the client animal.
        LivingEntity serverEntity = getServerEntity(clientAnimal);
        if (serverEntity instanceof Animal serverAnimal) {
            return serverAnimal.m_27593_();
        }
        return clientAnimal.m_27593_();
    }

    /**
     * Returns null whenever there is no server copy; the client's value is never used. Without an
     * integrated server, every countdown therefore shows without a number.
     */
    private static Integer getServerAge(Animal clientAnimal) {
        LivingEntity serverEntity = getServerEntity(clientAnimal);
        if (serverEntity instanceof AgeableMob serverAgeable) {
            return serverAgeable.m_146764_();
        }
        return null;
    }
}
