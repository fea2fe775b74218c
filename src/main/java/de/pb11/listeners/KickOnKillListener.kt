/*
 * Reacts when a class_3222 entity dies and the damage source's method_5529 returns a different
 * class_3222 entity, as long as isValidForKick accepts the victim. It then queues one task on the
 * server executor. That task runs a whitelist remove command for the victim's name, disconnects
 * the victim with a message naming the killer, and broadcasts and logs an elimination message.
 */
package de.pb11.listeners

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents
import net.minecraft.class_1282
import net.minecraft.class_1934
import net.minecraft.class_2561
import net.minecraft.class_3222

object KickOnKillListener {

    fun register() {
        ServerLivingEntityEvents.AFTER_DEATH.register { entity, damageSource ->
            if (entity is class_3222) {
                handlePlayerDeath(entity, damageSource)
            }
        }
    }

    private fun handlePlayerDeath(victim: class_3222, damageSource: class_1282) {
        val killer = damageSource.method_5529()
        // Deaths with no class_3222 killer, and deaths where the killer is the victim, skip
        // everything below.
        if (killer is class_3222 && killer != victim) {

            // Vorab-Checks
            if (!isValidForKick(victim)) return

            val server = victim.field_13995
            val victimName = victim.method_5477().string
            val killerName = killer.method_5477().string
            val reason = "ɢᴇᴛöᴛᴇᴛ ᴠᴏɴ sᴘɪᴇʟᴇʀ: ${killerName}"

            // WICHTIG: Alles im Main Thread ausführen
            server.execute {
                try {
                    // 1. Whitelist aktualisieren
                    val whitelistCommand = "whitelist remove $victimName"
                    // The command is built from the victim's plain name string and runs with the
                    // command source returned by method_3739.
                    server.method_3734().method_44252(server.method_3739(), whitelistCommand)

                    // 2. Spieler kicken und Nachrichten senden
                    victim.field_13987.method_52396(
                        class_2561.method_43470(
                            "§4§lʏᴏᴜ ʜᴀᴠᴇ ʙᴇᴇɴ ʙᴀɴɴᴇᴅ!" +
                            "§7ʀᴇᴀsᴏɴ: §c$reason" +
                            "§7ʏᴏᴜ ᴡᴇʀᴇ ᴋɪʟʟᴇᴅ ᴀɴᴅ ʙᴀɴɴᴇᴅ."
                        )
                    )

                    // 3. Server-Meldung
                    server.method_3760().method_43514(
                        class_2561.method_43470("[§bɢᴇᴍs] §c$victimName §8ᴡᴀs ᴋɪʟʟᴇᴅ ɪɴ ʙᴀᴛᴛʟᴇ ʙʏ §e$killerName §fᴀɴᴅ ɪs ᴛʜᴜs §cғɪɴᴀʟʟʏ ᴇʟɪᴍɪɴᴀᴛᴇᴅ§f!"),
                        false
                    )


                    // Meldung an die Server-Konsole
                    server.method_43496(
                        class_2561.method_43470("[§bɢᴇᴍs] §c$victimName §8ᴡᴀs ᴋɪʟʟᴇᴅ ɪɴ ʙᴀᴛᴛʟᴇ ʙʏ §e$killerName §fᴀɴᴅ ɪs ᴛʜᴜs §cғɪɴᴀʟʟʏ ᴇʟɪᴍɪɴᴀᴛᴇᴅ§f!")
                    )

                } catch (e: Exception) {
                    // Fehlerbehandlung
                    server.method_43496(
                        class_2561.method_43470("§4§lGEMS: Eʀʀᴏʀ ᴇxᴇᴄᴜᴛɪɴɢ ᴄᴏᴍᴍᴀɴᴅs: ${e.message}")
                    )
                    // The error is logged and not rethrown, so any steps that already finished
                    // stay in effect.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun isValidForKick(player: class_3222): Boolean {
        return when (player.field_13974.method_14257()) {
            // Only these two class_1934 values from field_13974.method_14257() qualify. Any other
            // value makes handlePlayerDeath return before doing anything.
            class_1934.field_9215, class_1934.field_9216 -> true
            else -> false
        }
    }
}
