// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class ItemStack {
    private final Item item;
    private int count = 1, damage;
    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public boolean isEmpty() { return count <= 0; }
    public int getDamageValue() { return damage; }

    /**
     * Ignores entity and slot; no Unbreaking roll, creative exemption or break event, unlike
     * Minecraft.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (item.properties.durability == 0) return;
        damage += amount;
        if (damage >= item.properties.durability) count = 0;
    }
}
