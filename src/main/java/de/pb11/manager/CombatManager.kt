/*
 * Stores the time of the latest tag in milliseconds, keyed by each entity's UUID. From that
 * timestamp it reports whether the tag is less than 30000 ms old and how many whole seconds
 * remain. removeIfExpired prunes entries that are too old.
 */
package de.pb11.manager

import net.minecraft.class_3222
import java.util.UUID

object CombatManager {

    private val combatTaggedPlayers = mutableMapOf<UUID, Long>() // UUID -> Zeitstempel (Millis)
    private const val COMBAT_TAG_DURATION = 30000L // 30 Sekunden in Millisekunden

    fun tagPlayer(player: class_3222) {
        combatTaggedPlayers[player.method_5667()] = System.currentTimeMillis()
    }

    fun isInCombat(player: class_3222): Boolean {
        val lastTagged = combatTaggedPlayers[player.method_5667()]
        // The test is strict, so at exactly 30000 ms elapsed this returns false, which matches the
        // >= test in removeIfExpired.
        return lastTagged != null && (System.currentTimeMillis() - lastTagged) < COMBAT_TAG_DURATION
    }

    fun getRemainingTime(player: class_3222): Long {
        val lastTagged = combatTaggedPlayers[player.method_5667()]
        return if (lastTagged != null) {
            val remaining = COMBAT_TAG_DURATION - (System.currentTimeMillis() - lastTagged)
            // Integer division truncates the result, so 12999 ms left gives 12.
            if (remaining > 0) remaining / 1000 else 0
        } else {
            0
        }
    }

    fun removeIfExpired() {
        val now = System.currentTimeMillis()
        // Entries stay in the map until this is called, but isInCombat reports expiry correctly
        // without it.
        combatTaggedPlayers.entries.removeIf { now - it.value >= COMBAT_TAG_DURATION }
    }
}
