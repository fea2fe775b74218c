/*
 * Tags class_3222 entities in CombatManager when they take damage that isExplosionDamage accepts.
 * register hooks both ALLOW_DAMAGE and AFTER_DAMAGE, and both lead to handleExplosionDamage. That
 * method uses trackedPlayers to skip repeat tags while a removal task for the same entity is still
 * pending. The removal task re-queues itself on the server executor until its countdown runs out,
 * and cleanup empties the set.
 */
package de.pb11.handler

import de.pb11.manager.CombatManager
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.minecraft.class_1282
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_8111

object ExplosionCombatHandler {

    // Set für schnellere Lookups - verhindert Doppel-Prozessierung in kurzer Zeit
    private val trackedPlayers = mutableSetOf<class_3222>()

    fun register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register { entity, source, amount ->
            if (entity is class_3222 && isExplosionDamage(source)) {
                handleExplosionDamage(entity, source)
            }
            // Returning true lets the damage go ahead, so the handler only observes the hit and
            // never cancels it.
            true // Schaden immer erlauben
        }

        // Zusätzlich nach dem Schaden prüfen
        ServerLivingEntityEvents.AFTER_DAMAGE.register { entity, source, baseDamage, damageAmount, blocked ->
            if (entity is class_3222 && isExplosionDamage(source)) {
                // If the ALLOW_DAMAGE call already added this entity and its removal task has not
                // finished, this call stops at the contains check and does not tag again.
                handleExplosionDamage(entity, source)
            }
        }
    }

    private fun handleExplosionDamage(player: class_3222, source: class_1282) {
        try {
            // Vermeide mehrfache Anwendung in kurzer Zeit
            if (trackedPlayers.contains(player)) {
                return
            }

            trackedPlayers.add(player)

            // Markiere Spieler für Combat Logger
            CombatManager.tagPlayer(player)

            // Entferne Tracking nach 20 Durchläufen
            player.field_13995.execute {
                // All runs of removeTask share this countdown. The first run takes it to 19, and
                // the twentieth run takes it to 0 and removes the entity, so removal takes 20
                // passes through the executor rather than a fixed time.
                var ticksRemaining = 20
                val removeTask = object : Runnable {
                    override fun run() {
                        ticksRemaining--
                        if (ticksRemaining <= 0) {
                            trackedPlayers.remove(player)
                        } else {
                            // Plane die nächste Ausführung
                            player.field_13995.execute(this)
                        }
                    }
                }
                player.field_13995.execute(removeTask)
            }

        } catch (e: Exception) {
            // On an exception, the message is sent through field_13995.method_43496 and the stack
            // trace goes to stderr. The exception is not rethrown, so ALLOW_DAMAGE still returns
            // true.
            player.field_13995.method_43496(
                class_2561.method_43470("§c[ExplosionCombat] Fehler: ${e.message}")
            )
            e.printStackTrace()
        }
    }

    private fun isExplosionDamage(source: class_1282): Boolean {
        return try {
            // Spezifische Schadensarten
            when {
                // A match on any of these four class_8111 keys counts as explosion damage. The
                // name fallback below runs only when none of them matches.
                source.method_49708(class_8111.field_42331) -> true
                source.method_49708(class_8111.field_42332) -> true
                source.method_49708(class_8111.field_42325) -> true
                source.method_49708(class_8111.field_42349) -> true
                else -> {
                    // Fallback über den Namen der Schadensquelle
                    val name = source.method_5525().lowercase()
                    // This is a plain substring test on the lowercased name, so any name that
                    // contains one of these words counts, for example one containing "magic".
                    name.contains("fireball") ||
                            name.contains("explosion") ||
                            name.contains("magic") ||
                            name.contains("tnt") ||
                            name.contains("creeper") ||
                            name.contains("wither")
                }
            }
        } catch (e: Exception) {
            // Any exception during the check counts as not explosion damage, so the hit is not
            // tagged.
            false
        }
    }

    // Cleanup-Methode
    fun cleanup() {
        // Empties the set, so the next qualifying hit on any entity tags it again at once. Removal
        // tasks that are still pending then find nothing to remove.
        trackedPlayers.clear()
    }
}
