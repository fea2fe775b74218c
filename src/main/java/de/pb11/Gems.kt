package de.pb11

import de.pb11.events.ConnectionEvent
import de.pb11.gems.ModItemGroups
import de.pb11.handler.ExplosionCombatHandler
import de.pb11.listeners.KickOnKillListener
import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.ModItems

/**
 * Entry point object; onInitialize registers items, item groups and the three listener hooks.
 */
object Gems : ModInitializer {
    val LOGGER: Logger = LoggerFactory.getLogger("gems")
    const val MOD_ID = "gems"
	override fun onInitialize() {
		ModItems.registerModItems()
		ModItemGroups.registerItemGroups()
		ConnectionEvent.register()
		KickOnKillListener.register()
		ExplosionCombatHandler.register()
	}
}
