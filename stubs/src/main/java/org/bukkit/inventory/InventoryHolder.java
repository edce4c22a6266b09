// Stand-in for the Bukkit 1.8 server: what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
