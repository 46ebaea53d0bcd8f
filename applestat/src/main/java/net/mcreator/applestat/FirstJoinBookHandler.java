/*
 * Gives each player one written book on their first login and records the gift as a flag in the
 * player's persistent NBT, so later logins skip it. The book holds a single page whose text ends
 * with a clickable link. After the book is placed, the player gets a chat notice.
 */
package net.mcreator.applestat;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "applestat")
public class FirstJoinBookHandler {

    private static final String TAG_KEY = "ApplestatReceivedJournal";

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // Returns for a null player or when the player's level reports m_5776_(), so the gift is
        // handled only where that is false.
        if (player == null || player.m_9236_().m_5776_()) return;

        CompoundTag persistentData = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        if (persistentData.m_128471_(TAG_KEY)) {
            return;
        }

        // The flag is set and written back under Player.PERSISTED_NBT_TAG before the book is
        // built, so the check above returns on every later login.
        persistentData.m_128379_(TAG_KEY, true);
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persistentData);

        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("author", "ModAuthor");
        tag.m_128359_("title", "Author's Journal (v1.4)");

        ListTag pages = new ListTag();

        MutableComponent message = Component.m_237113_(
                "Working on v1.4.x right here in the hospital through severe post-op pain...\n\n" +
                        "A quick follow on my page would mean the world and give me so much strength right now.\n\n"
        );

        String url = "https://modauthor.example/projects";
        MutableComponent link = Component.m_237113_(url)
                .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.BLUE).m_131162_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, url)));

        message.m_7220_(link);

        // Written-book pages are stored as JSON text, so the whole component, link style and click
        // action included, is serialized into one StringTag page.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(message)));
        tag.m_128365_("pages", pages);

        // When m_36054_ cannot place the book in the inventory, the book is passed to m_36176_
        // with false instead.
        boolean added = player.m_150109_().m_36054_(book);
        if (!added) {
            player.m_36176_(book, false);
        }

        player.m_213846_(Component.m_237113_("§e[Applestat] §aYou have received the Author's Journal in your inventory. Thank you for your support!"));
    }
}
