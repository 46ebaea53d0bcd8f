/*
 * Builds and draws a small overlay describing the living entity that AnimalHelper reports as the
 * current target. getData turns an Animal into an AnimalData: it first tries a per-type handler
 * from SPECIAL_ANIMALS, keyed by the entity type's registry id, and otherwise falls back to
 * AnimalHelper's general food list. render calls getData, draws the health line, then hands off to
 * the boxed or standard layout based on AnimalData.isBoxed. Each layout has a text mode and an
 * icon mode, chosen by ApplestatSettings.showFoodAsText. Non-Animal targets instead get a single
 * line from AnimalHelper.getEntityInfo.
 */
package net.mcreator.applestat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AnimalDataProvider {
    /**
     * ARGB constants, with full alpha in the high byte; COLOR_BREED is used as the outer ring and
     * COLOR_HEAL as the inner ring when a FoodEntry has two colors.
     */
    public static final int COLOR_BREED = 0xFFFFD700; // Gold
    public static final int COLOR_HEAL = 0xFF55FF55; // Green

    /**
     * Only the first two borderColors are read by renderBoxedAnimal: with two colors it draws an
     * outer and an inner ring, with one it draws the inner ring only, and an empty list draws no
     * ring. subtext is optional and is appended in parentheses in text mode only.
     */
    public record FoodEntry(Item item, List<Integer> borderColors, String subtext) {
        public FoodEntry(Item item, int color, String subtext) {
            this(item, List.of(color), subtext);
        }
    }
    /**
     * A colored label drawn before the boxed foods, both in text mode and in icon mode.
     */
    public record LegendEntry(String text, int color) {}

    /**
     * Immutable result of getData, with two shapes chosen by the constructor used: the standard
     * shape fills the primary and secondary fields, while the boxed shape fills legends and
     * boxedFoods and sets isBoxed. Fields that belong to the other shape are left empty rather
     * than null.
     */
    public static class AnimalData {
        public final String healthLine;
        public final String status;
        
        // For standard items view
        public final String primaryLabel; 
        /**
         * primarySubtexts is matched to primaryItems by index; when it is shorter, the extra items
         * get no subtext, and extra subtexts are never read.
         */
        public final List<Item> primaryItems;
        public final List<String> primarySubtexts;
        public final String secondaryLabel;
        public final List<Item> secondaryItems;
        public final String extraInfo;

        // For boxed items view
        public final boolean isBoxed;
        /**
         * Read only when isBoxed is true; the standard constructor sets both lists to empty.
         */
        public final List<LegendEntry> legends;
        public final List<FoodEntry> boxedFoods;

        // Standard Constructor
        public AnimalData(String healthLine, String status, String primaryLabel, List<Item> primaryItems, List<String> primarySubtexts, String secondaryLabel, List<Item> secondaryItems, String extraInfo) {
            // Null item and subtext lists become empty lists, but primaryLabel and secondaryLabel
            // are stored as given and must be non-null, because renderStandardAnimal calls isEmpty
            // on them. A null status or extraInfo is allowed and simply skips that part of the
            // line.
            this.healthLine = healthLine;
            this.status = status;
            this.primaryLabel = primaryLabel;
            this.primaryItems = primaryItems != null ? primaryItems : List.of();
            this.primarySubtexts = primarySubtexts != null ? primarySubtexts : List.of();
            this.secondaryLabel = secondaryLabel;
            this.secondaryItems = secondaryItems != null ? secondaryItems : List.of();
            this.extraInfo = extraInfo;
            this.isBoxed = false;
            this.legends = List.of();
            this.boxedFoods = List.of();
        }

        // Special Constructor for Boxed Items
        public AnimalData(String healthLine, String status, List<LegendEntry> legends, List<FoodEntry> boxedFoods, String extraInfo) {
            // Labels are set to empty strings so any code reading the standard fields still sees a
            // valid, empty view.
            this.healthLine = healthLine;
            this.status = status;
            this.primaryLabel = "";
            this.primaryItems = List.of();
            this.primarySubtexts = List.of();
            this.secondaryLabel = "";
            this.secondaryItems = List.of();
            this.extraInfo = extraInfo;
            this.isBoxed = true;
            this.legends = legends != null ? legends : List.of();
            this.boxedFoods = boxedFoods != null ? boxedFoods : List.of();
        }
    }

    /**
     * Wraps the handler function so handlers take the animal plus the tamed flag from
     * AnimalHelper.isTamedEntity and return the complete AnimalData to display.
     */
    private record SpecialHandler(BiFunction<Animal, Boolean, AnimalData> handler) {}

    /**
     * Filled once in the static block below and only read afterwards. getData looks up the
     * registry id path here, and any name without a key falls through to the general-food branch.
     */
    private static final Map<String, SpecialHandler> SPECIAL_ANIMALS = new HashMap<>();

    static {
        // Horses and donkeys share the same handler
        SPECIAL_ANIMALS.put("horse", new SpecialHandler(AnimalDataProvider::handleEquine));
        SPECIAL_ANIMALS.put("donkey", new SpecialHandler(AnimalDataProvider::handleEquine));

        // Mules: tame chances when untamed, healing foods only when tamed
        SPECIAL_ANIMALS.put("mule", new SpecialHandler((animal, isTamed) -> {
            // Both branches share the same health line and status; only the food layout depends on
            // isTamed.
            String healthLine = getHealthLine(animal);
            String status = AnimalHelper.getAnimalStatus(animal);
            // Untamed: five items paired one-to-one with five subtexts, so every icon gets a
            // percentage, and extraInfo carries the chance string from
            // AnimalHelper.getHorseTameChance.
            if (!isTamed) {
                return new AnimalData(healthLine, status, "Tame:", List.of(Items.f_42501_, Items.f_42405_, Items.f_42410_, Items.f_42677_, Items.f_42436_), List.of("+3%", "+3%", "+3%", "+5%", "+10%"), "", List.of(), AnimalHelper.getHorseTameChance(animal));
            }
            // Tamed: boxed view with a single "Heal" legend. Every entry has one color, so each
            // one gets only the inner ring.
            return new AnimalData(healthLine, status, List.of(new LegendEntry("Heal", COLOR_HEAL)), List.of(
                new FoodEntry(Items.f_42501_, COLOR_HEAL, null),
                new FoodEntry(Items.f_42405_, COLOR_HEAL, null),
                new FoodEntry(Items.f_42410_, COLOR_HEAL, null),
                new FoodEntry(Items.f_42677_, COLOR_HEAL, null),
                new FoodEntry(Items.f_42436_, COLOR_HEAL, null),
                new FoodEntry(Items.f_42129_, COLOR_HEAL, null)
            ), null);
        }));

        // Llamas and trader llamas
        SPECIAL_ANIMALS.put("llama", new SpecialHandler(AnimalDataProvider::handleLlama));
        SPECIAL_ANIMALS.put("trader_llama", new SpecialHandler(AnimalDataProvider::handleLlama));

        // Camel: a single breed & heal food
        SPECIAL_ANIMALS.put("camel", new SpecialHandler((animal, isTamed) -> {
            // isTamed is ignored here, so tamed and untamed camels show the same single item with
            // no subtext.
            return new AnimalData(getHealthLine(animal), AnimalHelper.getAnimalStatus(animal), "Breed & Heal:", List.of(Items.f_41982_), List.of(), "", List.of(), null);
        }));

        // Zombie Horse: a single heal food
        SPECIAL_ANIMALS.put("zombie_horse", new SpecialHandler((animal, isTamed) -> {
            // Same pattern as the camel: the result does not depend on isTamed, and the list holds
            // one item.
            return new AnimalData(getHealthLine(animal), AnimalHelper.getAnimalStatus(animal), "Heal:", List.of(Items.f_41953_), List.of(), "", List.of(), null);
        }));

        // Wolves
        SPECIAL_ANIMALS.put("wolf", new SpecialHandler((animal, isTamed) -> {
            String healthLine = getHealthLine(animal);
            String status = AnimalHelper.getAnimalStatus(animal);
            // Untamed wolves show one item with the fixed subtext "33%"; tamed wolves switch to
            // AnimalHelper's general list with no subtexts, which also narrows icon spacing from
            // 22 to 18.
            if (!isTamed) {
                return new AnimalData(healthLine, status, "Tame:", List.of(Items.f_42500_), List.of("33%"), "", List.of(), null);
            }
            // Tamed wolves use the general breeding foods
            return new AnimalData(healthLine, status, "Breed & Heal:", AnimalHelper.getGeneralFoodItems(animal), List.of(), "", List.of(), null);
        }));
    }

    /**
     * Entry point for drawing the overlay; does nothing when showEntityInfo is off.
     */
    public static void render(GuiGraphics guiGraphics, Minecraft mc, ApplestatSettings settings) {
        if (!settings.showEntityInfo) return;

        // Any exception thrown while gathering or drawing data is swallowed. A failure part-way
        // through simply leaves the rest of the overlay undrawn for that call.
        try {
            AnimalData data = getData(mc);
            if (data != null) {
                // Use default position or settings position
                int x = (settings.entityInfoX < 0) ? 6 : settings.entityInfoX;
                int y = (settings.entityInfoY < 0) ? 36 : settings.entityInfoY;

                // Render Health Line
                guiGraphics.m_280056_(mc.f_91062_, data.healthLine, x, y, 0xFFFF5555, true);
                // The food row starts 12 below the health line, and both layouts measure from this
                // y.
                y += 12;

                if (data.isBoxed) {
                    renderBoxedAnimal(guiGraphics, mc, settings, data, x, y);
                } else {
                    renderStandardAnimal(guiGraphics, mc, settings, data, x, y);
                }
            }
            
            // Render generic entity info for non-animal targets
            LivingEntity target = AnimalHelper.getTargetEntity(mc);
            // getData returns null for anything that is not an Animal, so this branch and the
            // block above never both draw. That is why this line can reuse the same base x and y.
            if (target != null && !(target instanceof Animal)) {
                 String info = AnimalHelper.getEntityInfo(mc);
                 if (info != null) {
                    int x = (settings.entityInfoX < 0) ? 6 : settings.entityInfoX;
                    int y = (settings.entityInfoY < 0) ? 36 : settings.entityInfoY; 
                    guiGraphics.m_280056_(mc.f_91062_, info, x, y, 0xFFFF5555, true);
                 }
            }

        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Lays out one row left to right, advancing iconX past each part: first the legends, then the
     * foods, then the status, then the extra info.
     */
    private static void renderBoxedAnimal(GuiGraphics guiGraphics, Minecraft mc, ApplestatSettings settings, AnimalData data, int x, int y) {
        // Text mode: each part is followed by the m_92895_ result of its text plus a gap, which is
        // 6 after legends and foods and 10 after the status.
        if (settings.showFoodAsText) {
            int iconX = x;
            for (LegendEntry legend : data.legends) {
                guiGraphics.m_280056_(mc.f_91062_, legend.text(), iconX, y, legend.color(), true);
                iconX += mc.f_91062_.m_92895_(legend.text()) + 6;
            }

            List<String> foodStrings = new ArrayList<>();
            for (FoodEntry entry : data.boxedFoods) {
                // Uses the name of a one-item ItemStack. An entry with subtext "x" shows as
                // "<name> (x)", and entries are joined with ", ".
                String name = new ItemStack(entry.item()).m_41786_().getString();
                if (entry.subtext() != null) name += " (" + entry.subtext() + ")";
                foodStrings.add(name);
            }
            String itemsStr = String.join(", ", foodStrings);
            guiGraphics.m_280056_(mc.f_91062_, itemsStr, iconX, y, 0xFFFFFFFF, true);
            iconX += mc.f_91062_.m_92895_(itemsStr) + 6;

            if (data.status != null) {
                 int color = getStatusColor(data.status);
                 guiGraphics.m_280056_(mc.f_91062_, data.status, iconX, y, color, true);
                 iconX += mc.f_91062_.m_92895_(data.status) + 10;
            }

            // In text mode, extraInfo is prefixed with "| " to separate it from the status; icon
            // mode below omits the prefix.
            if (data.extraInfo != null) {
                 guiGraphics.m_280056_(mc.f_91062_, "| " + data.extraInfo, iconX, y, 0xFFFFAA00, true);
            }
        } else {
            int iconX = x;
            // Render Legends
            for (LegendEntry legend : data.legends) {
                // Text sits 5 below y so it lines up roughly with the middle of the 20-high boxes
                // drawn beside it.
                guiGraphics.m_280056_(mc.f_91062_, legend.text(), iconX, y + 5, legend.color(), true);
                iconX += mc.f_91062_.m_92895_(legend.text()) + 6;
            }

            // Render Boxed Food
            for (FoodEntry entry : data.boxedFoods) {
                List<Integer> colors = entry.borderColors();
                // Two colors give a 20×20 outer ring at iconX and an 18×18 ring at iconX+1,
                // forming two nested 1-wide borders. A single color reuses only the inner ring
                // position, so one-color and two-color boxes keep the same inner edge.
                if (colors.size() >= 2) {
                    drawBox(guiGraphics, iconX, y, 20, 20, colors.get(0));
                    drawBox(guiGraphics, iconX + 1, y + 1, 18, 18, colors.get(1));
                } else if (colors.size() == 1) {
                    drawBox(guiGraphics, iconX + 1, y + 1, 18, 18, colors.get(0));
                }
                // m_85836_ and m_85849_ bracket the m_252880_ call made for this item; keep them
                // paired so the change does not carry over to later entries.
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 150.0F);
                guiGraphics.m_280480_(new ItemStack(entry.item()), iconX + 2, y + 2);
                guiGraphics.m_280168_().m_85849_();
                
                // Each box takes 20 plus a 2 gap. The item is drawn at +2,+2, which places it
                // inside the inner ring.
                iconX += 22;
            }
            
             // Render Status
            if (data.status != null) {
                 iconX += 4; // Extra spacing before status
                 int color = getStatusColor(data.status);
                 guiGraphics.m_280056_(mc.f_91062_, data.status, iconX, y + 5, color, true);
                 iconX += mc.f_91062_.m_92895_(data.status) + 10;
            }
             // Render Extra
            if (data.extraInfo != null) {
                 iconX += 4; // Extra spacing before extra info
                 guiGraphics.m_280056_(mc.f_91062_, data.extraInfo, iconX, y + 5, 0xFFFFAA00, true);
            }
        }
    }

    /**
     * Standard layout: the primary row carries a label, items, status and extra info; a second row
     * is added only when both secondaryLabel and secondaryItems are non-empty.
     */
    private static void renderStandardAnimal(GuiGraphics guiGraphics, Minecraft mc, ApplestatSettings settings, AnimalData data, int x, int y) {
        if (settings.showFoodAsText) {
            int iconX = x;
            String primaryStr = "";
            if (!data.primaryLabel.isEmpty()) {
                primaryStr += data.primaryLabel + " ";
            }
            List<String> itemNames = new ArrayList<>();
            for (int i = 0; i < data.primaryItems.size(); i++) {
                String name = new ItemStack(data.primaryItems.get(i)).m_41786_().getString();
                // Subtexts are attached by index. For example, an untamed horse pairs its five
                // items with "+3%", "+3%", "+3%", "+5%" and "+10%".
                if (data.primarySubtexts != null && i < data.primarySubtexts.size()) {
                    name += " (" + data.primarySubtexts.get(i) + ")";
                }
                itemNames.add(name);
            }
            String itemsStr = String.join(", ", itemNames);
            // "[NO FOOD]" appears only when both the label and the item list are empty, for
            // example for a general animal whose food list comes back empty. A label with no items
            // shows just the label followed by a space.
            primaryStr += itemsStr.isEmpty() && data.primaryLabel.isEmpty() ? "[NO FOOD]" : itemsStr;
            
            guiGraphics.m_280056_(mc.f_91062_, primaryStr, iconX, y, 0xFFFFFFFF, true);
            // As in the boxed text layout, the next part starts at the measured width plus 6, or
            // plus 10 after the status.
            iconX += mc.f_91062_.m_92895_(primaryStr) + 6;

            if (data.status != null) {
                 int color = getStatusColor(data.status);
                 guiGraphics.m_280056_(mc.f_91062_, data.status, iconX, y, color, true);
                 iconX += mc.f_91062_.m_92895_(data.status) + 10;
            }
            if (data.extraInfo != null) {
                 guiGraphics.m_280056_(mc.f_91062_, "| " + data.extraInfo, iconX, y, 0xFFFFAA00, true);
            }
            
            // The second row starts 11 lower at the original x, independent of how far the first
            // row reached.
            if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                y += 11;
                 String secStr = data.secondaryLabel + " " + data.secondaryItems.stream().map(item -> new ItemStack(item).m_41786_().getString()).collect(Collectors.joining(", "));
                 guiGraphics.m_280056_(mc.f_91062_, secStr, x, y, 0xFFAAAAAA, true);
            }

        } else {
            int iconX = x;
            
            // Wider icon spacing when subtexts are present
            boolean hasSubtext = data.primarySubtexts != null && !data.primarySubtexts.isEmpty();
            // Spacing widens from 18 to 22 whenever any subtext exists, even if only some items
            // have one.
            int iconSpacing = hasSubtext ? 22 : 18;

            // The label is skipped when there are no items, so a label is never drawn alone in
            // icon mode.
            if (!data.primaryLabel.isEmpty() && !data.primaryItems.isEmpty()) {
                guiGraphics.m_280056_(mc.f_91062_, data.primaryLabel, iconX, y + 4, 0xFFFFFFFF, true);
                iconX += mc.f_91062_.m_92895_(data.primaryLabel) + 4;
            }

            for (int i = 0; i < data.primaryItems.size(); i++) {
                Item item = data.primaryItems.get(i);
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 150.0F);
                guiGraphics.m_280480_(new ItemStack(item), iconX, y);
                guiGraphics.m_280168_().m_85849_();
                
                if (hasSubtext && i < data.primarySubtexts.size()) {
                    String subtext = data.primarySubtexts.get(i);
                    // Render subtext below item
                    // Scale down for fit
                    guiGraphics.m_280168_().m_85836_();
                    // The offset is applied before the 0.6 scale, so the label is anchored at the
                    // icon's center, 17 below its top.
                    guiGraphics.m_280168_().m_252880_(iconX + 8, y + 17, 200.0F); // Center under item (16px wide -> center is 8)
                    guiGraphics.m_280168_().m_85841_(0.6f, 0.6f, 1.0f);
                    int textWidth = mc.f_91062_.m_92895_(subtext);
                    // Drawing at minus half the measured width centers the subtext on the anchor.
                    // The width is measured unscaled, but the 0.6 scale applies equally to width
                    // and position, so it stays centered.
                    guiGraphics.m_280056_(mc.f_91062_, subtext, -textWidth / 2, 0, 0xFFFFFF55, true);
                    guiGraphics.m_280168_().m_85849_();
                }

                iconX += iconSpacing;
            }
            
             // Status and extra text sit 4 below y to line up with the 16-high icons; the small
             // extra shifts of 2 and 4 keep them clear of the last icon.
             if (data.status != null) {
                 iconX += 2;
                 int color = getStatusColor(data.status);
                 guiGraphics.m_280056_(mc.f_91062_, data.status, iconX, y + 4, color, true);
                 iconX += mc.f_91062_.m_92895_(data.status) + 10; 
            }
             if (data.extraInfo != null) {
                 iconX += 4;
                 guiGraphics.m_280056_(mc.f_91062_, data.extraInfo, iconX, y + 4, 0xFFFFAA00, true);
            }

            if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                // The second row drops 24 when subtexts hang below the first row, otherwise 18, so
                // it clears the scaled text.
                y += hasSubtext ? 24 : 18;
                int secIconX = x;
                guiGraphics.m_280056_(mc.f_91062_, data.secondaryLabel, secIconX, y + 4, 0xFFAAAAAA, true);
                secIconX += mc.f_91062_.m_92895_(data.secondaryLabel) + 4;
                
                for (Item item : data.secondaryItems) {
                    guiGraphics.m_280168_().m_85836_();
                    guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 150.0F);
                    guiGraphics.m_280480_(new ItemStack(item), secIconX, y);
                    guiGraphics.m_280168_().m_85849_();
                    secIconX += 18;
                }
            }
        }
    }

    /**
     * Returns null unless the target is an Animal. The display name comes from the entity type's
     * registry id.
     */
    public static AnimalData getData(Minecraft mc) {
        LivingEntity target = AnimalHelper.getTargetEntity(mc);
        if (target instanceof Animal animal) {
            ResourceLocation typeId = BuiltInRegistries.f_256780_.m_7981_(animal.m_6095_());
            // A null id gives an empty name, which has no key in SPECIAL_ANIMALS, so such animals
            // use the general branch.
            String entityName = typeId != null ? typeId.m_135815_() : "";
            boolean isTamed = AnimalHelper.isTamedEntity(animal);

            // Handler results are returned as given, so a handler decides both the layout shape
            // and every line's content.
            if (SPECIAL_ANIMALS.containsKey(entityName)) {
                return SPECIAL_ANIMALS.get(entityName).handler.apply(animal, isTamed);
            } else {
                // Any other animal: general breeding foods
                String healthLine = getHealthLine(animal);
                String status = AnimalHelper.getAnimalStatus(animal);
                List<Item> generalFoods = AnimalHelper.getGeneralFoodItems(animal);
                
                // General animals get an empty label, no subtexts and no extra info. The icon view
                // therefore shows bare icons, and the text view shows "[NO FOOD]" when the list is
                // empty.
                return new AnimalData(healthLine, status, "", generalFoods, List.of(), "", List.of(), null);
            }
        }
        return null;
    }

    private static String getHealthLine(Animal animal) {
        // %.0f rounds half up and %d requires an integer. If the three calls return 13.5f, 20.0f
        // and 0, the result is "❤ 14/20  Armor: 0".
        return String.format("❤ %.0f/%.0f  Armor: %d", animal.m_21223_(), animal.m_21233_(), animal.m_21230_());
    }

    /**
     * Shared by horse and donkey. Untamed gives the standard "Tame:" view with percentage subtexts
     * and the chance string; tamed gives the boxed view.
     */
    private static AnimalData handleEquine(Animal animal, boolean isTamed) {
        String healthLine = getHealthLine(animal);
        String status = AnimalHelper.getAnimalStatus(animal);

        // The five items and five subtexts must stay the same length and in the same order, since
        // they are paired by index when rendered.
        if (!isTamed) {
            // chances
            return new AnimalData(healthLine, status, "Tame:", 
                List.of(Items.f_42501_, Items.f_42405_, Items.f_42410_, Items.f_42677_, Items.f_42436_), 
                List.of("+3%", "+3%", "+3%", "+5%", "+10%"), 
                "", List.of(), 
                AnimalHelper.getHorseTameChance(animal));
        } else {
            // Show Boxed Food
            return new AnimalData(healthLine, status, 
                List.of(new LegendEntry("Breed", COLOR_BREED), new LegendEntry("Heal", COLOR_HEAL)),
                List.of(
                    new FoodEntry(Items.f_42677_, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.f_42436_, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.f_42437_, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.f_42501_, COLOR_HEAL, null),
                    new FoodEntry(Items.f_42405_, COLOR_HEAL, null),
                    new FoodEntry(Items.f_42410_, COLOR_HEAL, null),
                    new FoodEntry(Items.f_42129_, COLOR_HEAL, null)
                ),
                null);
        }
    }

    /**
     * Used for llama and trader_llama. The layout matches handleEquine, with two tame items
     * ("+3%", "+6%") and two boxed entries.
     */
    private static AnimalData handleLlama(Animal animal, boolean isTamed) {
        String healthLine = getHealthLine(animal);
        String status = AnimalHelper.getAnimalStatus(animal);
        
        if (!isTamed) {
             return new AnimalData(healthLine, status, "Tame:", 
                List.of(Items.f_42405_, Items.f_42129_), 
                List.of("+3%", "+6%"), 
                "", List.of(), 
                AnimalHelper.getHorseTameChance(animal));
        } else {
            // Show Boxed Food
            return new AnimalData(healthLine, status, 
                List.of(new LegendEntry("Breed", COLOR_BREED), new LegendEntry("Heal", COLOR_HEAL)),
                List.of(
                    new FoodEntry(Items.f_42129_, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.f_42405_, COLOR_HEAL, null)
                ),
                null);
        }
    }

    /**
     * Draws a hollow rectangle from four 1-thick strips. For 20×20 at (x, y), the top covers y to
     * y+1 and the bottom covers y+19 to y+20. The sides span only y+1 to y+19, so corner cells are
     * not painted twice.
     */
    private static void drawBox(GuiGraphics guiGraphics, int x, int y, int width, int height, int color) {
        // Simple 1px border box
        // Top
        guiGraphics.m_280509_(x, y, x + width, y + 1, color);
        // Bottom
        guiGraphics.m_280509_(x, y + height - 1, x + width, y + height, color);
        // Left
        guiGraphics.m_280509_(x, y + 1, x + 1, y + height - 1, color);
        // Right
        guiGraphics.m_280509_(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /**
     * The checks run in order and the first match wins; for example "later ... Taming" is orange,
     * not red. Callers check status for null before calling, since a null here would throw.
     */
    private static int getStatusColor(String status) {
        // This is an exact match, so a status such as "now " with trailing text falls through to
        // the default color.
        if (status.equals("now")) {
            return 0xFF55FF55; // Green
        }
        if (status.startsWith("later")) {
            return 0xFFFFAA00; // Orange
        }
        if (status.startsWith("finding lover")) {
            return 0xFFFF55FF; // Pink
        }
        // This is the only check that uses contains, so "Taming" anywhere in the string matches
        // unless an earlier prefix check already did.
        if (status.startsWith("to grow") || status.contains("Taming")) {
            return 0xFFFF5555; // Red
        }
        // Any unmatched status, including the empty string, gets this default color.
        return 0xFFAAFFAA; // Light green for anything else
    }
}
