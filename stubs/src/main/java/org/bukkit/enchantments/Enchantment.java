/* Stand-in for an enchantment: the key of an item's enchantment levels. */
package org.bukkit.enchantments;

public abstract class Enchantment {
}
