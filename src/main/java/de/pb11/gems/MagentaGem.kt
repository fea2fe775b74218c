/*
 * Handles use of the magenta gem item as an area attack. After the method_7904 check, the client
 * side returns field_5812 at once. The server side gathers class_1657 and class_1588 instances
 * within 15 of the user and damages each one. It adds effects to each and tags class_3222 entities
 * through CombatManager. spawnAttackEffects draws the particles and sounds for each target. The
 * method_62835 value depends on the outcome: 3600 when anything was hit, 2400 when nothing was in
 * range.
 */
package de.pb11.gems

import de.pb11.manager.CombatManager
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1282
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1588
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_238
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

class MagentaGem(settings: class_1792.class_1793) : class_1792(settings) {
    fun isDamageable(): Boolean = false
    fun isFireproof(): Boolean = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false
    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1269 {
        val itemStack = user.method_5998(hand)
        if (user.method_7357().method_7904(itemStack)) {
            user.method_7353(class_2561.method_43470("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!"), true)
            return class_1269.field_5811
        }
        // Returning before method_62835 means only the server branch below records a new value.
        if (world.field_9236) return class_1269.field_5812

        val serverWorld = world as class_3218
        val searchRadius = 15.0
        // A cube 30 wide on every axis around the user, so vertical reach equals horizontal reach.
        val searchBox = class_238(
            user.method_23317() - searchRadius, user.method_23318() - searchRadius,
            user.method_23321() - searchRadius, user.method_23317() + searchRadius,
            user.method_23318() + searchRadius, user.method_23321() + searchRadius
        )

        val entities: List<class_1297> = serverWorld.method_8335(user, searchBox)
        // Any other class_1309 in the box, and any non-living entity, is left out.
        val nearbyEntities = entities
            .filterIsInstance<class_1309>()
            .filter { it is class_1657 || it is class_1588 }

        if (nearbyEntities.isNotEmpty()) {
            user.method_7357().method_62835(itemStack, 20 * 180)
            user.method_7353(class_2561.method_43470("§5ʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ᴍᴀɢᴇɴᴛᴀ ɢᴇᴍᴛ"), true)

            // Each target takes 50 through the damage extension below. It then gets effects of
            // duration 200 (20 * 10) with amplifiers 0 and 1, plus a third of duration 1.
            for (target in nearbyEntities) {
                val damageSource = serverWorld.method_48963().method_48831()
                target.damage(damageSource, 50.0f)
                if (target is class_3222) {
                    CombatManager.tagPlayer(target)
                }
                target.method_6092(class_1293(class_1294.field_5909, 20 * 10, 0))
                target.method_6092(class_1293(class_1294.field_5916, 20 * 10, 1))
                target.method_6092(class_1293(class_1294.field_5921, 1, 1))
                spawnAttackEffects(serverWorld, user, target)
            }

            serverWorld.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14865,
                class_3419.field_15248,
                0.8f, 1.2f
            )
            // The user is tagged once, after the loop, and only when at least one target was
            // found.
            if (user is class_3222) {
                CombatManager.tagPlayer(user)
            }
        } else {
            // A miss still costs 2400 (20 * 120), less than the 3600 of a hit.
            user.method_7357().method_62835(itemStack, 20 * 120)
            user.method_7353(class_2561.method_43470("§cɴᴏ ʀᴀɴɢᴇ!"), true)
        }

        return class_1269.field_5812
    }

    /**
     * Draws three bursts at the target, a ring around it and a line of particles from the user
     * toward it, then plays two sounds at the target.
     */
    private fun spawnAttackEffects(world: class_3218, user: class_1657, target: class_1309) {
        world.method_65096(class_2398.field_11236, target.method_23317(), target.method_23318() + 1, target.method_23321(), 5, 1.0, 1.0, 1.0, 0.0)
        world.method_65096(class_2398.field_11237, target.method_23317(), target.method_23318() + 1, target.method_23321(), 30, 1.0, 1.0, 1.0, 0.05)
        world.method_65096(class_2398.field_23190, target.method_23317(), target.method_23318() + 1, target.method_23321(), 50, 1.5, 1.5, 1.5, 0.1)
        // 0..20 is inclusive, giving 21 points 18 degrees apart, so i = 0 and i = 20 land on the
        // same spot.
        for (i in 0..20) {
            val angle = i * 18.0 * Math.PI / 180.0
            val radius = 2.0
            val x = target.method_23317() + cos(angle) * radius
            val z = target.method_23321() + sin(angle) * radius
            world.method_65096(class_2398.field_11240, x, target.method_23318(), z, 3, 0.1, 0.1, 0.1, 0.01)
            world.method_65096(class_2398.field_11251, x, target.method_23318(), z, 2, 0.1, 0.1, 0.1, 0.01)
        }
        val direction: class_243 = target.method_19538().method_1020(user.method_19538()).method_1029()
        val distance = target.method_19538().method_1022(user.method_19538())
        // About three points per unit of distance: at distance 10, steps is 30 and progress runs
        // from 0 to 29/30, so the line stops short of the target. Below 1/3, steps is 0 and the
        // loop with its division never runs.
        val steps = (distance * 3).toInt()
        for (i in 0 until steps) {
            val progress = i.toDouble() / steps
            val pos = user.method_19538().method_1019(direction.method_1021(distance * progress))
            world.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351 + 1, pos.field_1350, 1, 0.0, 0.0, 0.0, 0.0)
            world.method_65096(class_2398.field_11249, pos.field_1352, pos.field_1351 + 1, pos.field_1350, 1, 0.1, 0.1, 0.1, 0.0)
        }
        world.method_60511(
            null,
            target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_15152,
            class_3419.field_15248,
            1.5f, 0.6f
        )
        world.method_43128(
            null,
            target.method_23317(), target.method_23318(), target.method_23321(),
            class_3417.field_14669,
            class_3419.field_15248,
            1.0f, 0.8f
        )
    }
}

/**
 * Passes the damage on to the entity's own damage call, in the entity's server world.
 */
fun class_1309.damage(source: class_1282, amount: Float) {
    // The cast throws ClassCastException if method_37908 returns something other than a
    // class_3218; in this file the call is only reached past the field_9236 check.
    method_64397(method_37908() as class_3218, source, amount)
}
