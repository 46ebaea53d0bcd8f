/*
 * Checks the entity lines of the HUD. These cover health and armor, the foods an animal takes (as
 * bracketed icons or as plain names) and its status timers. They also cover the /text command that
 * switches between the two food modes. Every entity spawns at the same point in front of the
 * player, so tests remove earlier ones before aiming at the next. Values such as age, love and
 * temper are changed on the server entity and read back from the next rendered frame.
 */
package net.mcreator.applestat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 4 and 9: an animal's health, foods and status, other mobs' health and armor, and /text. */
class EntityInfoTest {
    @TempDir
    Path dir;

    @Test
    void showsAnAnimalsHealthFoodsAndStatusAndAMobsHealthAndArmor() throws Exception {
        Game game = new Game(dir);

        // The cow shows 10/10 health and 0 armor; a bracketed name such as [Wheat] is the icon
        // form of a food.
        String cow = game.aimAt(game.spawn(EntityType.COW));
        assertTrue(cow.contains("6,36 ❤ 10/10  Armor: 0"), cow);
        assertTrue(cow.contains("6,48 [Wheat]"), cow);
        assertTrue(cow.contains(" now"), cow);

        // The zombie spawns where the cow stands, so the cow is removed first to leave the zombie
        // alone at the aimed point.
        game.level.entities.clear();
        String zombie = game.aimAt(game.spawn(EntityType.ZOMBIE));
        assertTrue(zombie.contains("6,36 Zombie: 20/20 ❤  Armor: 2"), zombie);
    }

    @Test
    void statusComesFromTheServersAgeAndLove() throws Exception {
        Game game = new Game(dir);
        Animal cow = game.spawn(EntityType.COW);

        // Times are ticks divided by 20: an age of -2400 reads as 120s to grow, 6000 as a 300s
        // wait and a love value of 600 as 30s.
        cow.age = -2400;
        assertTrue(game.aimAt(cow).contains("to grow (120s)"));
        cow.age = 6000;
        // frame() works without re-aiming because the player still faces the cow; each frame picks
        // up the new server value.
        assertTrue(game.frame().contains("later (300s)"));
        cow.inLove = 600;
        assertTrue(game.frame().contains("finding lover (30s)"));
    }

    @Test
    void untamedHorseShowsItsTameFoodsAndChanceFromItsTemper() throws Exception {
        Game game = new Game(dir);
        AbstractHorse horse = game.spawn(EntityType.HORSE);
        // A temper of 40 shows as a 40% chance, and the golden apple is listed with +10%.
        horse.temper = 40;

        String frame = game.aimAt(horse);

        assertTrue(frame.contains("6,52 Tame:"), frame);
        assertTrue(frame.contains("[Golden Apple]") && frame.contains("+10%"), frame);
        assertTrue(frame.contains("Chance: 40%"), frame);
    }

    @Test
    void tamedHorseShowsBoxedBreedAndHealFoods() throws Exception {
        // Text mode is set in settings.json before loading, so the first frame lists the foods by
        // name.
        Game.config(dir, "settings.json", "{\"showFoodAsText\": true}");
        Game game = new Game(dir);
        AbstractHorse horse = game.spawn(EntityType.HORSE);
        horse.tamed = true;
        String text = game.aimAt(horse);
        assertTrue(text.contains("6,48 Breed"), text);
        assertTrue(text.contains("Golden Carrot, Golden Apple, Enchanted Golden Apple, Sugar, Wheat, Apple, Hay Bale"), text);

        // After /text flips to icons, the Breed and Heal labels move to y 53 and the icons are 22
        // apart: Golden Carrot at x 74 and Sugar, fourth in the list, at 74 + 3 × 22 = 140.
        game.mc.m_91092_().performCommand(game.player, "/text");
        String icons = game.frame();
        assertTrue(icons.contains("6,53 Breed") && icons.contains("42,53 Heal"), icons);
        // Boxes are 1-pixel lines above the icon: the 20-wide gold one starts 2 left and 2 above,
        // the 18-wide green one 1 left and 1 above; Golden Carrot gets both, Sugar only the green
        // one.
        assertTrue(icons.contains("72,48 fill 20x1 #FFFFD700\n"), "breed box: " + icons);
        assertTrue(icons.contains("73,49 fill 18x1 #FF55FF55\n"), "heal box: " + icons);
        assertTrue(icons.contains("74,50 [Golden Carrot]\n"), icons);
        assertTrue(icons.contains("139,49 fill 18x1 #FF55FF55\n") && icons.contains("140,50 [Sugar]\n"), icons);
        // A tamed horse shows no tame chance.
        assertFalse(icons.contains("Chance"), icons);
    }

    @Test
    void eachAnimalKindHasItsOwnFoods() throws Exception {
        Game game = new Game(dir);
        // Each case gives an animal type, whether it is tamed, and strings that must all appear in
        // its frame.
        record Case(EntityType<? extends Animal> type, boolean tamed, List<String> shown) {}
        for (Case c : List.of(
                new Case(EntityType.DONKEY, false, List.of("Tame:", "[Golden Carrot]")),
                new Case(EntityType.MULE, false, List.of("Tame:", "[Sugar]")),
                new Case(EntityType.MULE, true, List.of("Heal", "[Hay Bale]")),
                new Case(EntityType.LLAMA, false, List.of("Tame:", "[Hay Bale]", "+6%")),
                new Case(EntityType.TRADER_LLAMA, true, List.of("Breed", "[Hay Bale]", "[Wheat]")),
                new Case(EntityType.CAMEL, false, List.of("Breed & Heal:", "[Cactus]")),
                new Case(EntityType.ZOMBIE_HORSE, false, List.of("Heal:", "[Red Mushroom]")),
                new Case(EntityType.WOLF, false, List.of("Tame:", "[Bone]", "33%")),
                new Case(EntityType.WOLF, true, List.of("Breed & Heal:", "[Raw Beef]")))) {
            // Only animals are removed, so other entries stay while each case gets the aimed spot
            // to itself.
            game.level.entities.removeIf(e -> e instanceof Animal);
            Animal animal = game.spawn(c.type());
            // Tameness is set through the field each class has: tamed on horses and tame on
            // wolves; other kinds ignore the case's flag.
            if (animal instanceof AbstractHorse horse) horse.tamed = c.tamed();
            if (animal instanceof Wolf wolf) wolf.tame = c.tamed();
            String frame = game.aimAt(animal);
            for (String shown : c.shown()) assertTrue(frame.contains(shown), c + ":\n" + frame);
        }
    }

    @Test
    void textCommandSwitchesFoodsToNamesSavesItAndAnswers() throws Exception {
        Game game = new Game(dir);
        game.spawn(EntityType.COW);

        game.mc.m_91092_().performCommand(game.player, "/text");

        // Chat index 0 holds the first-join journal line, so the /text answer is the second entry.
        assertEquals(List.of("§a[AppleStat] §eFood display mode switched to: §bTEXT"), game.mc.chat.subList(1, 2));
        // The new mode is written to settings.json at once.
        assertTrue(game.config("settings.json").contains("\"showFoodAsText\": true"));
        // Plain Wheat without brackets is the text form.
        assertTrue(game.aimAt(game.level.entities.get(1)).contains("6,48 Wheat"));

        game.mc.m_91092_().performCommand(game.player, "/text");
        // A second /text switches back and answers with ICON as the third chat line.
        assertTrue(game.mc.chat.get(2).endsWith("ICON"));
        assertTrue(game.frame().contains("6,48 [Wheat]"));
    }
}
