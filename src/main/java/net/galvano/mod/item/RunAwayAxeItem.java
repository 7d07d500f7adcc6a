package net.galvano.mod.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.Unbreakable;

/**
 * The properties passed in get the unbreakable component and fire resistance before AxeItem sees
 * them. The tier then sets the durability to its own uses, so the component is what keeps the axe
 * from wearing out.
 */
public class RunAwayAxeItem extends AxeItem {
    // On donne le niveau de pierre, on le rend incassable et immunisé au feu
    public RunAwayAxeItem(Item.Properties properties) {
        super(Tiers.STONE, properties.durability(0).component(DataComponents.UNBREAKABLE, new Unbreakable(true)).fireResistant());
    }
}
