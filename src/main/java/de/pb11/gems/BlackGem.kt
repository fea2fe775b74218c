package de.pb11.gems

import de.pb11.manager.CombatManager
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_238
import net.minecraft.class_2398
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

/**
 * Usable item that pulls nearby entities toward the user until one gets within 2 blocks, then
 * explodes at the user.
 */
class BlackGem(settings: class_1792.class_1793) : class_1792(settings) {
    fun isDamageable(): Boolean = false
    fun isFireproof(): Boolean = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false
    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1269 {
        val itemStack: class_1799 = user.method_5998(hand)

        // Check if player is on cooldown for this item
        if (user.method_7357().method_7904(itemStack)) {
            user.method_7353(class_2561.method_43470("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!"), true)
            return class_1269.field_5811
        }

        // Ensure server-side execution
        if (world.field_9236) {
            // The cooldown check above also runs on the client; cooldown, tag and effect are only
            // applied past this point.
            return class_1269.field_5812
        }

        // Set 3-minute cooldown (3 minutes * 60 seconds * 20 ticks = 3600 ticks)
        (user as class_3222).method_7357().method_62835(itemStack, 3600)

        // Notify player
        user.method_7353(class_2561.method_43470("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ʙʟᴀᴄᴋ ɢᴇᴍ!"), true)

        // Tag the player for combat
        CombatManager.tagPlayer(user)

        // Execute black hole effect
        startBlackHoleEffect(world as class_3218, user)

        return class_1269.field_5812
    }

    /**
     * Creates a black hole effect that pulls in nearby entities before exploding
     */
    private fun startBlackHoleEffect(world: class_3218, player: class_3222) {
        val radius = 10.0
        // The search box is fixed at the activation position and spans 20 by 10 by 20 blocks: ±10
        // horizontally, ±5 vertically.
        val center = player.method_19538()

        // At 20 ticks per second, 200 ticks is 10 seconds. Amplifiers 1 and 9 are levels II and X.
        val firstEffect  = class_1293(class_1294.field_5902, 200, 1, false, false, true)
        val secondEffect = class_1293(class_1294.field_5907, 200, 9, false, false, true)

        player.method_6092(firstEffect)
        player.method_6092(secondEffect)

        CombatManager.tagPlayer(player)

        // Find all living entities within radius
        val box = class_238(
            center.method_1031(-radius, -5.0, -radius),
            center.method_1031(radius, 5.0, radius)
        )

        // The list is a snapshot, so entities entering the box later are never pulled. The user is
        // excluded so it cannot pull or hit itself.
        val entitiesInRange = world.method_8390(class_1309::class.java, box) { entity ->
            entity != player && entity.method_5805() && !entity.method_7325()
        }.toMutableList()

        // Track entities that have been damaged
        val damagedEntities = mutableSetOf<UUID>()

        // The cooldown is already set here, so using the gem with nobody in range still costs the
        // full 3600 ticks.
        if (entitiesInRange.isEmpty()) {
            player.method_7353(class_2561.method_43470("§7ɴᴏ ʀᴀɴɢᴇ!"), true)
            return
        }

        // A timer thread hands the effect to the server thread every 50 ms
        val executor = Executors.newSingleThreadScheduledExecutor()
        var runs = 0
        val tickRunnable = Runnable {
            // Entities that died or were unloaded are no longer pulled. The effect ends once the
            // user is gone, nothing is left to pull or its 200 ticks of effects have run out.
            entitiesInRange.removeIf { !it.method_5805() }
            if (!player.method_5805() || entitiesInRange.isEmpty() || ++runs > 200) {
                executor.shutdown()
                return@Runnable
            }
            var shouldExplode = false

            // Process entities within the same run
            val iterator = entitiesInRange.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                // Direction and distance use the user's current position each run, so the pull
                // follows the user if they move.
                val directionToPlayer = player.method_19538().method_1020(entity.method_19538()).method_1029()
                val distanceToPlayer = player.method_19538().method_1022(entity.method_19538())

                // If entity is close to player and hasn't been damaged yet
                if (distanceToPlayer < 2.0 && !damagedEntities.contains(entity.method_5667())) {
                    // Damage once when close enough
                    entity.damage(world.method_48963().method_48831(), 50.0f)
                    damagedEntities.add(entity.method_5667())

                    if (entity is class_3222) {
                        CombatManager.tagPlayer(entity)
                    }

                    // Apply knockback effect when hit
                    val knockbackDirection = entity.method_19538().method_1020(player.method_19538()).method_1029().method_1021(0.2)
                    // Knockback is a push of length 0.2 directly away from the user, added to the
                    // current velocity.
                    entity.method_5762(knockbackDirection.field_1352, knockbackDirection.field_1351, knockbackDirection.field_1350)

                    shouldExplode = true
                    // Once an entity is hit the loop ends and the executor shuts down after this
                    // run, so at most one entity takes the 50 damage per use.
                    break // Stop processing other entities after hitting one
                }

                // Pull towards center for all entities
                val pullStrength = 0.08
                // Adding 0.08 per run at 20 runs per second gives up to 1.6 velocity per second
                // toward the user, before any drag.
                entity.method_5762(
                    directionToPlayer.field_1352 * pullStrength,
                    directionToPlayer.field_1351 * pullStrength,
                    directionToPlayer.field_1350 * pullStrength
                )

                // Mark the velocity as changed so it is synced
                entity.field_6037 = true

                // Emit particles around pulled entity
                world.method_65096(
                    class_2398.field_11214,
                    entity.method_23317(),
                    entity.method_23318() + 1.0,
                    entity.method_23321(),
                    3, 0.2, 0.2, 0.2, 0.0
                )
            }

            // Central black hole particles
            world.method_65096(
                class_2398.field_11207,
                player.method_23317(),
                player.method_23318() + 1.0,
                player.method_23321(),
                8, 0.3, 0.3, 0.3, 0.05
            )

            // Play sound
            world.method_8396(null, player.method_24515(), class_3417.field_14981,
                class_3419.field_15248, 0.3f, 1.0f)

            // The user is re-tagged every run, so their combat tag stays fresh as long as the pull
            // lasts.
            CombatManager.tagPlayer(player)

            // If an entity is close enough, stop the executor and create explosion
            if (shouldExplode) {
                // shutdown cancels the fixed-rate repetition. The current run still finishes and
                // then triggers the explosion.
                executor.shutdown()
                createExplosion(world, player)
            }
        }

        // Start a fixed-rate scheduler that executes every 50ms (20 TPS - matches Minecraft's tick rate).
        // Runs still queued on the server after the shutdown are skipped, and a run that throws
        // ends the effect.
        executor.scheduleAtFixedRate({
            world.method_8503().execute {
                if (!executor.isShutdown) try { tickRunnable.run() } catch (e: Exception) { executor.shutdown(); throw e }
            }
        }, 0, 50, TimeUnit.MILLISECONDS)
    }

    /**
     * Creates an explosion at the player's position and ends the black hole effect
     */
    private fun createExplosion(world: class_3218, player: class_3222) {
        // The explosion is centered on the user's position at the moment of the hit, not the
        // activation point.
        val explosionPos = player.method_19538()

        // Create the explosion
        world.method_8537(
            null,
            explosionPos.field_1352,
            explosionPos.field_1351,
            explosionPos.field_1350,
            1.0f,
            false,
            class_1937.class_7867.field_40888
        )

        // Spawn explosion particles
        world.method_65096(
            class_2398.field_11221,
            explosionPos.field_1352,
            explosionPos.field_1351,
            explosionPos.field_1350,
            20, 0.5, 0.5, 0.5, 0.0
        )

        world.method_65096(
            class_2398.field_11237,
            explosionPos.field_1352,
            explosionPos.field_1351,
            explosionPos.field_1350,
            30, 1.0, 1.0, 1.0, 0.1
        )

        // Play explosion sound
        world.method_60511(null, explosionPos.field_1352, explosionPos.field_1351, explosionPos.field_1350,
            class_3417.field_15152, class_3419.field_15248, 1.5f, 1.0f)

        // Remove the first effect and briefly reapply the second one
        player.method_6016(class_1294.field_5902)
        // 40 ticks is 2 seconds, again at amplifier 9.
        player.method_6092(
            class_1293(class_1294.field_5907, 40, 9, false, false, true)
        )
        player.method_64398(class_2561.method_43470("§cᴛʜᴇ ʙʟᴀᴄᴋ ʜᴏʟᴇ ʜᴀs ᴇxᴘʟᴏᴅᴇᴅ"))
    }
}
