/*
 * Defines a gem item that, when used on the server and not on cooldown, applies timed status
 * effects to every other living entity near the user, then shows a particle ring that grows
 * outward. The use handler first collects nearby entities in a box around the user. It applies
 * five status effects to each one, tags affected server players and the user through
 * CombatManager, plays two sounds and sets a 2400-tick cooldown. Only then does it hand the user's
 * position to animateShockwave. That helper keeps running after the handler returns: a Timer
 * releases one ring every 100 ms, and each ring is drawn on the server thread.
 */
package de.pb11.gems

import de.pb11.manager.CombatManager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.cos
import kotlin.math.sin
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2398
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

class WhiteGem(settings: class_1792.class_1793) : class_1792(settings) {

    fun isDamageable(): Boolean = false
    fun isFireproof(): Boolean = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false
    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937?, user: class_1657, hand: class_1268): class_1269 {
        val stack = user.method_5998(hand)

        // A stack still on cooldown only gets the warning, shown in the action bar because of the
        // true flag, and the early result; nothing below runs.
        if (user.method_7357().method_7904(stack)) {
            user.method_7353(class_2561.method_43470("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!"), true)
            return class_1269.field_5811
        }

        // Effects, sounds and cooldown happen only for a server world. A client call or a null
        // world falls through to the same result as the cooldown case.
        if (world != null && !world.field_9236 && world is class_3218) {
            val radius = 20.0
            val box = user.method_5829().method_1014(radius)
            // The predicate keeps living entities that are alive and are not the user. The box is
            // the user's bounding box grown by 20 in every direction, so it is a cuboid, not a
            // sphere.
            val entities = world.method_8333(user, box) { it is class_1309 && it.method_5805() && it != user }

            var affected = false
            for (entity in entities) {
                if (entity is class_1309) {
                    affected = true
                    // Durations are in ticks, so 600 is 30 s at 20 ticks per second. The last
                    // argument is the amplifier, so 6 means level VII and 0 means level I.
                    entity.method_6092(class_1293(class_1294.field_5909, 600, 6))
                    entity.method_6092(class_1293(class_1294.field_5901, 600, 2))
                    entity.method_6092(class_1293(class_1294.field_5911, 100, 1))
                    entity.method_6092(class_1293(class_1294.field_5919, 300, 0))
                    entity.method_6092(class_1293(class_1294.field_5916, 200, 0))
                    if (entity is class_3222) CombatManager.tagPlayer(entity)
                }
            }
            // The user is tagged only when at least one entity received the effects.
            if (affected) CombatManager.tagPlayer(user as class_3222)

            world.method_8396(null, user.method_24515(), class_3417.field_15081, class_3419.field_15248, 1.0f, 1.2f)
            world.method_8396(null, user.method_24515(), class_3417.field_15020, class_3419.field_15256, 0.8f, 0.6f)
            user.method_7353(class_2561.method_43470("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ᴡʜɪᴛᴇ ɢᴇᴍ"), true)

            // 2400 ticks is 120 seconds. The cooldown is set even when no entity was in range.
            user.method_7357().method_62835(stack, 2400)
            val origin: class_243 = user.method_19538()
            animateShockwave(world, origin)

            return class_1269.field_5812
        }

        return class_1269.field_5811
    }

    private fun animateShockwave(world: class_3218, origin: class_243) {
        val maxRadius = 20
        val steps = 30 // particles per ring
        // Ring r is handed to the server thread r * 100 ms later, so the last ring fires after 2
        // seconds; the timer and its thread end with it.
        val timer = Timer()

        for (ring in 1..maxRadius) {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Tasks of one Timer run one after another on its single thread, in order of
                    // delay. Every earlier ring has a shorter delay and has already run when ring
                    // 20 cancels the timer, so no ring is lost.
                    if (ring == maxRadius) timer.cancel()
                    // The TimerTask runs on the Timer's own thread, so the particle spawning is
                    // queued onto the server's executor instead of touching the world from that
                    // thread.
                    world.method_8503().execute {
                        for (i in 0 until steps) {
                            // With 30 steps the points are 12 degrees apart. Ring r sits r blocks
                            // from the origin, so ring 20 matches the 20-block targeting radius;
                            // every ring is drawn 0.2 above the origin.
                            val angle = 2 * Math.PI * i / steps
                            val x = origin.field_1352 + ring * cos(angle)
                            val z = origin.field_1350 + ring * sin(angle)
                            val y = origin.field_1351 + 0.2

                            // Each point gets two bursts: three particles of the first kind and
                            // one of the second, each with a small spread and speed.
                            world.method_65096(
                                class_2398.field_28013,
                                x, y, z,
                                3, 0.1, 0.1, 0.1, 0.02
                            )
                            world.method_65096(
                                class_2398.field_11230,
                                x, y, z,
                                1, 0.1, 0.1, 0.1, 0.01
                            )
                        }
                    }
                }
            }, (ring.toLong() * 100)) // 100ms delay per ring
        }
    }
}
