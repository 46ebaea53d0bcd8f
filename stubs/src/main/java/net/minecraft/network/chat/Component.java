// Stand-in for Minecraft 1.20.1 (not the game's code): a piece of chat text with its style and appended parts.
package net.minecraft.network.chat;

import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface Component {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    class Serializer {
        /** toJson */
        public static String m_130703_(Component component) {
            return toJsonTree(component).toString();
        }

        private static JsonObject toJsonTree(Component component) {
            JsonObject json = new JsonObject();
            // Only a MutableComponent's literal text is written here; the game also serializes
            // translated and other kinds of content.
            json.addProperty("text", ((MutableComponent) component).text);
            Style style = component.getStyle();
            if (style.color() != null) json.addProperty("color", style.color().name().toLowerCase(Locale.ROOT));
            if (style.underlined() != null) json.addProperty("underlined", style.underlined());
            if (style.clickEvent() != null) {
                JsonObject click = new JsonObject();
                click.addProperty("action", style.clickEvent().action().name().toLowerCase(Locale.ROOT));
                click.addProperty("value", style.clickEvent().value());
                json.add("clickEvent", click);
            }
            if (!component.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sibling : component.getSiblings()) extra.add(toJsonTree(sibling));
                json.add("extra", extra);
            }
            return json;
        }
    }
}
