// Stand-in for Minecraft 1.21.1's LootPool: each roll picks one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootItem> entries;
    private final NumberProvider rolls;

    private LootPool(List<LootItem> entries, NumberProvider rolls) {
        this.entries = entries;
        this.rolls = rolls;
    }

    public static Builder lootPool() { return new Builder(); }

    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        int totalWeight = entries.stream().mapToInt(LootItem::getWeight).sum();
        for (int roll = rolls.getInt(random); roll > 0 && totalWeight > 0; roll--) {
            // Draws a random number even with one entry, where the game takes that entry without
            // drawing.
            int pick = random.nextInt(totalWeight);
            for (LootItem entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    output.accept(entry.createItemStack());
                    break;
                }
            }
        }
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        /**
         * Null unless set, where the game defaults to exactly one roll.
         */
        private NumberProvider rolls;

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool build() { return new LootPool(List.copyOf(entries), rolls); }
    }
}
