package de.pb11.events

import de.pb11.manager.CombatManager
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_1282
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_5250

object ConnectionEvent {

    fun register() {
        // Register for damage events to track PvP combat when damage is allowed
        ServerLivingEntityEvents.ALLOW_DAMAGE.register { entity, damageSource, amount ->
            if (entity is class_3222) {
                // Check if the damage source is another player
                val attacker = getPlayerAttacker(damageSource)
                // Self-inflicted damage, such as hitting yourself with your own projectile,
                // resolves to the victim and tags no one.
                if (attacker != null && attacker != entity) {
                    // Tag both players for PvP combat
                    CombatManager.tagPlayer(entity)
                    CombatManager.tagPlayer(attacker)
                }
            }
            // This handler never cancels damage. It returns true on every path and only records
            // combat tags as a side effect.
            true // Allow all damage by default
        }

        // Register for disconnect events
        ServerPlayConnectionEvents.DISCONNECT.register { networkHandler, server ->
            val player = networkHandler.field_14140

            // Check if player is in combat before they disconnect
            if (CombatManager.isInCombat(player)) {
                // Only tagged players reach this call; an untagged player disconnects with no
                // further action.
                player.method_5768(player.method_37908() as class_3218)
            }
        }

        // Register for the server tick event to check for expired combat timers
        ServerTickEvents.END_SERVER_TICK.register { server ->
            // Remove expired combat tags
            CombatManager.removeIfExpired()

            // Display combat timer on action bar for players in combat
            for (player in server.method_3760().method_14571()) {
                if (CombatManager.isInCombat(player)) {
                    // This runs every server tick, so the action bar text is re-sent each tick
                    // while the tag lasts. With 12 left it reads "Combat: 12s", label in RGB
                    // 0xAAAAAA and number in 0x008CFF.
                    val secondsRemaining = CombatManager.getRemainingTime(player)

                    // Create the text component with styling
                    val message: class_5250 = class_2561.method_43470("Combat: ")
                        .method_27694 { style -> style.method_36139(0xAAAAAA) }
                        .method_10852(class_2561.method_43470("${secondsRemaining}s")
                            .method_27694 { style -> style.method_36139(0x008CFF) })

                    // Send the message to the action bar
                    player.method_7353(message, true)
                }
            }
        }
    }

    /**
     * Determines if the damage was caused by another player directly or indirectly.
     *
     * @param damageSource The damage source to check
     * @return The attacking player or null if not a player
     */
    private fun getPlayerAttacker(damageSource: class_1282): class_3222? {
        // Check for direct player attacker
        val directAttacker = damageSource.method_5529()
        // Lookups run in a fixed order and the first player found wins: direct attacker, then
        // source entity, then the reflective owner lookups.
        if (directAttacker is class_3222) {
            return directAttacker
        }

        // Check for indirect attacker (like projectiles)
        val source = damageSource.method_5526()
        if (source is class_3222) {
            return source
        }

        // Check if source has an owner that is a player (for spells, projectiles, etc.)
        if (source != null) {
            // Check for getOwner method
            try {
                // getMethod only sees public methods, including inherited ones. Each lookup
                // catches its own failure, so the next one still runs.
                val ownerMethod = source.javaClass.getMethod("getOwner")
                val owner = ownerMethod.invoke(source)
                if (owner is class_3222) {
                    return owner
                }
            } catch (e: Exception) {
                // Method not found or invocation failed, try next approach
            }

            // Check for owner field
            try {
                // getDeclaredField only searches the runtime class itself, so an owner field
                // declared in a superclass is not found here.
                val ownerField = source.javaClass.getDeclaredField("owner")
                ownerField.isAccessible = true
                val owner = ownerField.get(source)
                if (owner is class_3222) {
                    return owner
                }
            } catch (e: Exception) {
                // Field not found or access failed, try next approach
            }

            // Check for getMagicOwner method
            try {
                val magicOwnerMethod = source.javaClass.getMethod("getMagicOwner")
                val magicOwner = magicOwnerMethod.invoke(source)
                if (magicOwner is class_3222) {
                    return magicOwner
                }
            } catch (e: Exception) {
                // Method not found or invocation failed, try next approach
            }

            // Check for getSpellCaster method
            try {
                val spellCasterMethod = source.javaClass.getMethod("getSpellCaster")
                val spellCaster = spellCasterMethod.invoke(source)
                if (spellCaster is class_3222) {
                    return spellCaster
                }
            } catch (e: Exception) {
                // Method not found or invocation failed
            }
        }

        // Environmental damage and non-player owners end here, so the caller tags nobody.
        return null
    }

    /**
     * Helper method to check if an ItemStack has magical properties.
     */
    private fun hasMagicProperties(itemStack: class_1799): Boolean {
        // Empty stacks never count as magical, before any enchantment or name check.
        if (itemStack.method_7960()) {
            return false
        }

        // Check for enchantments
        if (itemStack.method_7942()) {
            return true
        }

        // Common magic item names in various mods
        val itemName = itemStack.method_7909().toString().lowercase()
        // This is a plain substring match on the lowercased string form of the item, so any id
        // containing one of these words, such as "gem", qualifies.
        return itemName.contains("wand") ||
                itemName.contains("staff") ||
                itemName.contains("spell") ||
                itemName.contains("magic") ||
                itemName.contains("enchanted") ||
                itemName.contains("gem")
    }
}
