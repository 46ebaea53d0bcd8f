/*
 * Provides client-side helpers that pick the living entity the player is aiming at, format its
 * health and armour, and build breeding, growth and taming text for animals. Where the client has
 * a local server, the server-side copy of the same entity is found by UUID and preferred, because
 * values such as age, love state and temper are read from it; without it most of these helpers
 * fall back to the client entity or return null. Two static caches are shared by all callers: food
 * lists per entity type, and the time each animal was first seen in love.
 */
package net.mcreator.applestat;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class AnimalHelper {
	/**
	 * Filled once per entity type by getGeneralFoodItems and never cleared; the stored list itself
	 * is returned, so a caller that edits it changes the cache.
	 */
	private static final Map<EntityType<?>, List<Item>> FOOD_CACHE = new HashMap<>();
	/**
	 * Maps an animal's UUID to the wall-clock millisecond at which getAnimalStatus first saw it in
	 * love; each entry drops out 40 seconds after it was written.
	 */
	private static final Cache<UUID, Long> IN_LOVE_TRACKER = CacheBuilder.newBuilder().expireAfterWrite(40, TimeUnit.SECONDS).build();

	// Uses the crosshair entity if any, otherwise the nearest living entity within a small cone of the look direction.
	public static LivingEntity getTargetEntity(Minecraft mc) {
		LocalPlayer player = mc.f_91074_;
		if (player == null || mc.f_91073_ == null)
			return null;

		Entity hit = mc.f_91076_;
		if (hit instanceof LivingEntity target) {
			return target;
		}

		// Candidates come from the player's box grown by 6 in each direction, and must lie within
		// 5 degrees of the look direction.
		double range = 6.0;
		double angleTolerance = 5.0;

		Vec3 start = player.m_20299_(1.0F);
		Vec3 look = player.m_20154_();
		List<LivingEntity> candidates = mc.f_91073_.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(range),
				e -> e != player && e.m_6084_());

		LivingEntity best = null;
		double bestScore = Double.MAX_VALUE;
		for (LivingEntity e : candidates) {
			Vec3 end = e.m_20191_().m_82399_();
			Vec3 toTarget = end.m_82546_(start).m_82541_();
			// The acos of the dot product with the normalised direction gives the angle in
			// degrees; a dot product of 0.9962 gives about 5 degrees, right at the limit.
			double angle = Math.acos(look.m_82526_(toTarget)) * 180.0 / Math.PI;
			if (angle <= angleTolerance) {
				double distSq = start.m_82557_(end);
				// Among entities inside the cone, the one with the smallest squared distance wins,
				// so a nearer mob hides one behind it.
				if (distSq < bestScore) {
					bestScore = distSq;
					best = e;
				}
			}
		}
		return best;
	}

	public static String getEntityInfo(Minecraft mc) {
		LivingEntity living = getTargetEntity(mc);
		// Animals are left out here and get their own breeding and taming text.
		if (living == null || living instanceof Animal)
			return null;
		return formatEntityInfo(living);
	}

	public static String formatEntityInfo(LivingEntity living) {
		String name = living.m_7755_().getString();
		float health = living.m_21223_();
		float maxHealth = living.m_21233_();
		int armor = living.m_21230_();
		// %.0f rounds, so 7.5 of 20 health with 2 armour prints as "Name: 8/20 ❤  Armor: 2".
		return String.format("%s: %.0f/%.0f ❤  Armor: %d", name, health, maxHealth, armor);
	}

	public static List<Item> getGeneralFoodItems(Animal animal) {
		EntityType<?> type = animal.m_6095_();
		if (FOOD_CACHE.containsKey(type)) {
			return FOOD_CACHE.get(type);
		}
		List<Item> foods = new ArrayList<>();
		// Every registered item is tested once against this animal; items whose check throws are
		// skipped, not treated as food.
		for (Item item : BuiltInRegistries.f_257033_) {
			ItemStack testStack = new ItemStack(item);
			try {
				if (animal.m_6898_(testStack)) {
					foods.add(item);
				}
			} catch (Exception ignored) {
			}
		}
		FOOD_CACHE.put(type, foods);
		return foods;
	}

	private static LivingEntity getServerEntity(LivingEntity clientEntity) {
		try {
			Minecraft mc = Minecraft.m_91087_();
			// With no local server there is nothing to look up, so every server-preferring helper
			// falls back or returns null.
			if (!mc.m_91091_() || mc.m_91092_() == null) {
				return null;
			}
			// Uses the server level that matches the client entity's level key, then finds the
			// same entity by its UUID.
			ServerLevel serverLevel = mc.m_91092_().m_129880_(clientEntity.m_9236_().m_46472_());
			if (serverLevel == null) {
				return null;
			}
			Entity serverEntity = serverLevel.m_8791_(clientEntity.m_20148_());
			if (!(serverEntity instanceof LivingEntity living)) {
				return null;
			}
			return living;
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isTamedEntity(Animal animal) {
		if (animal instanceof TamableAnimal tamable) {
			return tamable.m_21824_();
		}
		try {
			// Animals that are not TamableAnimal are asked through a public isTamed method if they
			// have one; when none exists or the call fails the animal counts as tamed, so it goes
			// on to breeding text.
			Method isTamedMethod = animal.getClass().getMethod("isTamed");
			return (boolean) isTamedMethod.invoke(animal);
		} catch (Exception e) {
			return true;
		}
	}

	public static String getHorseTameChance(LivingEntity clientHorse) {
		LivingEntity serverEntity = getServerEntity(clientHorse);
		LivingEntity horseToRead = (serverEntity != null) ? serverEntity : clientHorse;
		try {
			// Both methods must be public on the runtime class; any missing method or failing call
			// gives null, not a chance.
			Method getTemper = horseToRead.getClass().getMethod("getTemper");
			Method getMaxTemper = horseToRead.getClass().getMethod("getMaxTemper");
			int temper = (Integer) getTemper.invoke(horseToRead);
			int maxTemper = (Integer) getMaxTemper.invoke(horseToRead);
			if (maxTemper <= 0) {
				maxTemper = 100;
			}
			// A max temper of 0 or less is replaced by 100; temper 35 of 100 gives "Chance: 35%".
			int percent = (int) (temper / (float) maxTemper * 100.0F);
			return "Chance: " + percent + "%";
		} catch (Exception e) {
			return null;
		}
	}

	public static Integer getBreedingCooldownSeconds(Animal animal) {
		Integer serverAge = getServerAge(animal);
		if (serverAge != null && serverAge > 0) {
			// Positive age is a cooldown in ticks at 20 per second: 6000 gives 300. Null means no
			// server data or no cooldown.
			return serverAge / 20;
		}
		return null;
	}

	public static String getAnimalStatus(Animal animal) {
		Integer serverAge = getServerAge(animal);
		UUID uuid = animal.m_20148_();
		if (animal.m_6162_()) {
			if (serverAge != null && serverAge < 0) {
				// Negative age counts up to adulthood: -2400 ticks shows "to grow (120s)". Without
				// server data only "to grow" is shown.
				int secondsLeft = Math.abs(serverAge) / 20;
				return "to grow (" + secondsLeft + "s)";
			} else {
				return "to grow";
			}
		} else {
			if (!isTamedEntity(animal)) {
				return null;
			}
			ResourceLocation typeId = BuiltInRegistries.f_256780_.m_7981_(animal.m_6095_());
			String entityPath = typeId != null ? typeId.m_135815_() : "";
			// These three types always get null, whatever their tame state.
			if (entityPath.equals("mule") || entityPath.equals("zombie_horse") || entityPath.equals("skeleton_horse")) {
				return null;
			} else if (isAnimalInLove(animal)) {
				long currentTime = System.currentTimeMillis();
				Long startTime = IN_LOVE_TRACKER.getIfPresent(uuid);
				// The countdown starts at the first call that sees the animal in love; if that
				// state outlasts the 40-second expiry, a new start time is stored and the count
				// begins again.
				if (startTime == null) {
					startTime = currentTime;
					IN_LOVE_TRACKER.put(uuid, startTime);
				}
				long elapsedSeconds = (currentTime - startTime) / 1000L;
				long remainingSeconds = 30L - elapsedSeconds;
				// Clamped so the text shows 0s, not a negative number, from 30 seconds after the
				// start until love ends or the entry expires.
				if (remainingSeconds < 0L) {
					remainingSeconds = 0L;
				}
				return "finding lover (" + remainingSeconds + "s)";
			} else {
				// The entry is dropped once love ends, so the next time in love starts a fresh
				// 30-second countdown.
				IN_LOVE_TRACKER.invalidate(uuid);
				Integer cooldownSeconds = getBreedingCooldownSeconds(animal);
				return cooldownSeconds != null ? "later (" + cooldownSeconds + "s)" : "now";
			}
		}
	}

	private static boolean isAnimalInLove(Animal animal) {
		LivingEntity serverEntity = getServerEntity(animal);
		if (serverEntity instanceof Animal serverAnimal) {
			return serverAnimal.m_27593_();
		}
		return animal.m_27593_();
	}

	private static Integer getServerAge(Animal animal) {
		LivingEntity serverEntity = getServerEntity(animal);
		if (serverEntity instanceof AgeableMob serverAgeable) {
			return serverAgeable.m_146764_();
		}
		return null;
	}
}
