package org.bukkit.enchantments;

/** Stand-in for an enchantment: the key of an item's enchantment levels. */
public abstract class Enchantment {
}
