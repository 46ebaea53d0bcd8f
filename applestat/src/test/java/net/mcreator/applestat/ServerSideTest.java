/*
 * Checks what the mod writes into entity names on the server. A horse gets its two attribute
 * values when a player interacts with it or gets off it. A mob gets its health after a hit by a
 * player, or by that player's tamed wolf. The tests also check the book given on a player's first
 * login, with its chat line, and that it is dropped beside a player whose inventory is full. Names
 * are read from the server entity.
 */
package net.mcreator.applestat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 10, 11 and 12: horse stats and mob health written into names, and the first-join journal. */
class ServerSideTest {
    @TempDir
    Path dir;

    @Test
    void interactingWithAHorseNamesItSpeedAndJumpGreenWhenTamedRedWhenNot() throws Exception {
        Game game = new Game(dir);
        AbstractHorse horse = game.spawn(EntityType.HORSE);
        // Each value is multiplied by 10000 for the name: 0.225 gives 2250 and 0.7 gives 7000,
        // joined by a comma.
        horse.attributes.put(Attributes.f_22279_, 0.225);
        horse.attributes.put(Attributes.f_22288_, 0.7);

        game.player.interactOn(horse);
        assertEquals("2250,7000", horse.m_7770_().getString());
        // Red marks an untamed horse and green a tamed one; the name is also made visible.
        assertEquals(ChatFormatting.RED, horse.m_7770_().getStyle().color());
        assertTrue(horse.customNameVisible);

        horse.tamed = true;
        game.player.interactOn(horse);
        assertEquals(ChatFormatting.GREEN, horse.m_7770_().getStyle().color());
    }

    @Test
    void horseIsNamedOnDismountingAndOnlyOnTheServer() throws Exception {
        Game game = new Game(dir);
        AbstractHorse horse = game.spawn(EntityType.HORSE);
        // Renders once so the client holds a copy of the horse for onClient.
        game.frame();

        // Interacting on the client leaves the client copy unnamed, and mounting alone doesn't
        // name the server horse.
        game.mc.f_91074_.interactOn(game.onClient(horse));
        assertNull(game.onClient(horse).m_7770_());
        game.player.startRiding(horse);
        assertNull(horse.m_7770_());

        game.player.stopRiding();
        // Getting off names the horse from its attribute values, both shown as 7000 here.
        assertEquals("7000,7000", horse.m_7770_().getString());
    }

    @Test
    void mobHitByAPlayerShowsItsHealthAfterTheHit() throws Exception {
        Game game = new Game(dir);
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);

        zombie.hurt(new DamageSource(game.player), 5);

        // Zombie health of 20 minus 5 damage gives 15.
        assertEquals("15 ❤", zombie.m_7770_().getString());
        assertTrue(zombie.customNameVisible);
    }

    @Test
    void onlyPlayersAndTheirTamedWolvesWriteHealthNames() throws Exception {
        Game game = new Game(dir);
        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        Wolf wolf = game.spawn(EntityType.WOLF);

        // Hits with no source, from a zombie, from an untamed wolf and from a tamed wolf with no
        // owner all lower health but write no name.
        zombie.hurt(new DamageSource(null), 2);
        zombie.hurt(new DamageSource(game.spawn(EntityType.ZOMBIE)), 2);
        zombie.hurt(new DamageSource(wolf), 2);
        wolf.tame = true;
        zombie.hurt(new DamageSource(wolf), 2);
        assertNull(zombie.m_7770_());

        wolf.owner = game.player;
        // Once the player owns the wolf, the name appears and shows the health left after all five
        // 2-point hits: 20 - 10 = 10.
        zombie.hurt(new DamageSource(wolf), 2);
        assertEquals("10 ❤", zombie.m_7770_().getString());
    }

    @Test
    void healthNamesSkipExcludedMobsAndHandNamesAndStopAtZero() throws Exception {
        Game game = new Game(dir);
        DamageSource byPlayer = new DamageSource(game.player);
        // Villagers, horses and wolves stay unnamed even when a player hits them.
        for (EntityType<? extends LivingEntity> type : List.of(EntityType.VILLAGER, EntityType.HORSE, EntityType.WOLF)) {
            LivingEntity mob = game.spawn(type);
            mob.hurt(byPlayer, 1);
            assertNull(mob.m_7770_(), type.name);
        }
        // A player hit this way gets no health name either.
        game.player.hurt(byPlayer, 1);
        assertNull(game.player.m_7770_());

        LivingEntity named = game.spawn(EntityType.ZOMBIE);
        // A custom name already on the mob is kept instead of the health name.
        named.m_6593_(Component.m_237113_("Bob"));
        named.hurt(byPlayer, 1);
        assertEquals("Bob", named.m_7770_().getString());

        LivingEntity zombie = game.spawn(EntityType.ZOMBIE);
        zombie.hurt(byPlayer, 5);
        // 20 - 5 - 30 would be -15, but the name stops at 0.
        zombie.hurt(byPlayer, 30);
        assertEquals("0 ❤", zombie.m_7770_().getString());
    }

    @Test
    void journalIsGivenOnceOnFirstJoinWithAChatLine() throws Exception {
        Game game = new Game(dir);

        // The book is in the first inventory slot right after the join done by Game's constructor.
        ItemStack book = game.player.m_150109_().items.get(0);
        assertSame(Items.f_42615_, book.m_41720_());
        CompoundTag tag = book.m_41784_();
        assertEquals("Author's Journal (v1.4)", tag.values.get("title"));
        // The pages carry a click event that opens a link.
        assertTrue(tag.values.get("pages").toString()
                .contains("\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://modauthor.example/projects\"}"), tag.values.toString());
        assertEquals(List.of("§e[Applestat] §aYou have received the Author's Journal in your inventory. Thank you for your support!"), game.mc.chat);

        // Logging the same player in again gives no second book and no second chat line.
        game.mc.m_91092_().logIn(game.player);
        assertEquals(1, game.player.m_150109_().items.stream().filter(s -> s.m_41720_() == Items.f_42615_).count());
        assertEquals(1, game.mc.chat.size());
    }

    @Test
    void journalIsDroppedWhenTheInventoryIsFull() throws Exception {
        Game game = new Game(dir);
        ServerPlayer newcomer = new ServerPlayer(game.level);
        // Filling every slot with f_42500_ stacks leaves no room for the book.
        Collections.fill(newcomer.m_150109_().items, new ItemStack(Items.f_42500_));

        game.mc.m_91092_().logIn(newcomer);

        // The book lands in the world as an item entity, and the newcomer's chat line makes two
        // lines in all.
        assertTrue(game.level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.stack.m_41720_() == Items.f_42615_));
        assertEquals(2, game.mc.chat.size());
    }
}
