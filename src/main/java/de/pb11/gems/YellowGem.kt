/*
 * Defines a gem item that, when used on the server and not on cooldown, draws a full shockwave of
 * particle rings at once and plays two sounds. It then damages every living entity other than the
 * user inside a cube reaching 20 blocks each way from the user. Each hit entity also gets
 * method_5639 with 10.0f and two particle bursts, and a hit server player is tagged through
 * CombatManager. The user is tagged whenever anything was hit, and a 2400-tick cooldown is set
 * last. Unlike the white gem, every particle is spawned inside this one call instead of being
 * spread over time.
 */
package de.pb11.gems

import de.pb11.manager.CombatManager
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.class_1268
import net.minecraft.class_1269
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

class YellowGem(settings: class_1792.class_1793) : class_1792(settings) {

    fun isDamageable(): Boolean = false
    fun isFireproof(): Boolean = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false
    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937, user: class_1657, hand: class_1268): class_1269 {
        val stack = user.method_5998(hand)

        if (user.method_7357().method_7904(stack)) {
            user.method_7353(class_2561.method_43470("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!"), true)
            return class_1269.field_5811
        }

        // On the client the use reports success and stops there, so damage, effects and cooldown
        // come only from the server call.
        if (world.field_9236) return class_1269.field_5812

        val serverWorld = world as class_3218
        val radius = 20.0
        val damageAmount = 10f
        val shockwaveRings = 20

        // Animate the shockwave
        for (ring in 0 until shockwaveRings) {
            // The radius grows by 20 / 20 = 1 block per ring: ring 0 is 1 block out and ring 19 is
            // 20 blocks out.
            val ringRadius = (radius / shockwaveRings) * (ring + 1)
            // Larger rings get more points so the spacing stays similar. Radius 1 gives 2 + 10 =
            // 12 points and radius 20 gives 50. Across all 20 rings that is 620 points, each with
            // two particle calls.
            val steps = (ringRadius * 2).toInt() + 10

            for (i in 0 until steps) {
                val angle = 2 * Math.PI / steps * i
                val xOffset = cos(angle) * ringRadius
                val zOffset = sin(angle) * ringRadius

                // Create a burst of particles for each ring
                serverWorld.method_65096(
                    class_2398.field_11240,
                    user.method_23317() + xOffset,
                    user.method_23318() + 0.3,
                    user.method_23321() + zOffset,
                    2, // count
                    0.1, 0.1, 0.1, // spread
                    0.02 // speed
                )

                // Add a second particle layer slightly higher
                serverWorld.method_65096(
                    class_2398.field_11204,
                    user.method_23317() + xOffset,
                    user.method_23318() + 0.5,
                    user.method_23321() + zOffset,
                    1, 0.05, 0.05, 0.05, 0.01
                )
            }
        }

        // Single particle at player position
        serverWorld.method_65096(
            class_2398.field_56509,
            user.method_23317(),
            user.method_23318() + 0.5,
            user.method_23321(),
            1, 0.0, 0.0, 0.0, 0.0
        )

        // Sound effects
        serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
            class_3417.field_14734, class_3419.field_15248, 2.0f, 0.8f)
        serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
            class_3417.field_14970, class_3419.field_15248, 1.0f, 1.2f)

        // The cube spans 20 blocks each way from the user's feet, so its corners lie about 34.6
        // blocks away, beyond the outermost ring.
        val box = class_238(
            user.method_23317() - radius,
            user.method_23318() - radius,
            user.method_23321() - radius,
            user.method_23317() + radius,
            user.method_23318() + radius,
            user.method_23321() + radius
        )

        // The user is passed as the excluded entity, so it is never damaged. Any other living
        // entity in the cube passes the predicate.
        val entities = serverWorld.method_8333(user, box) { it is class_1309 }

        var affected = false
        for (entity in entities) {
            if (entity is class_1309) {
                affected = true
                // Deals 10 health points, which is five hearts, using a damage source taken from
                // the user's damage sources. The entity is then tagged after method_5639.
                entity.method_64397(serverWorld, user.method_48923().method_48831(), damageAmount)
                entity.method_5639(10.0f)

                if (entity is class_3222) CombatManager.tagPlayer(entity)

                // Particles for each hit entity
                serverWorld.method_65096(
                    class_2398.field_11205,
                    entity.method_23317(),
                    entity.method_23318() + entity.method_17682()/2,
                    entity.method_23321(),
                    15, 0.5, 0.5, 0.5, 0.1
                )
                // Both bursts are centred at half the entity's height, so they appear at mid-body.
                serverWorld.method_65096(
                    class_2398.field_11240,
                    entity.method_23317(),
                    entity.method_23318() + entity.method_17682()/2,
                    entity.method_23321(),
                    8, 0.3, 0.3, 0.3, 0.05
                )
            }
        }

        // Tagging depends on a hit, but the message and cooldown below run either way.
        if (affected) CombatManager.tagPlayer(user as class_3222)
        user.method_7353(class_2561.method_43470("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ʏᴇʟʟᴏᴡ ɢᴇᴍ"), true)

        // 2400 ticks is 120 seconds, the same cooldown as the white gem.
        user.method_7357().method_62835(stack, 2400)

        return class_1269.field_5812
    }
}
