package net.galvano.mod.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

/**
 * The properties passed in get zero durability and fire resistance before AxeItem sees them.
 */
public class RunAwayAxeItem extends AxeItem {
    // On donne le niveau de pierre, on met la durabilité à 0 (incassable) et on le rend immunisé au feu
    public RunAwayAxeItem(Item.Properties properties) {
        super(Tiers.STONE, properties.durability(0).fireResistant());
    }
}
