/*
 * Handles use of the gray gem item. A use while method_7904 reports the stack is refused with a
 * message. Otherwise method_62835 records a new value for the stack, and where field_9236 is false
 * the code gathers the living entities near the user. The nearest one swaps places with the user
 * and all of them get three effects. A random class_1308 among them gets method_5980 with another
 * target, again after a queued countdown, and a particle ring is drawn.
 */
package de.pb11.gems

import kotlin.math.cos
import kotlin.math.sin

import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1308
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_238
import net.minecraft.class_2398
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419

class GrayGem(settings: class_1792.class_1793) : class_1792(settings) {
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

        // The value is 2400 (20 * 120), set on both logical sides before the world check below.
        user.method_7357().method_62835(stack, 20 * 120)
        user.method_7353(class_2561.method_43470("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ɢʀᴀʏ ɢᴇᴍ"), true)

        if (!world.field_9236) {
            val serverWorld = world as class_3218
            val center = user.method_19538()
            val radius = 20.0
            // The box reaches 20 each way on x and z but only 5 on y, so a user at y = 64 covers y
            // = 59 to 69.
            val box = class_238(
                center.method_1031(-radius, -5.0, -radius),
                center.method_1031(radius, 5.0, radius)
            )

            // The predicate drops the user itself, so targets can be empty even though the user
            // stands inside the box.
            val targets = serverWorld.method_8390(class_1309::class.java, box) { it != user }

            val nearest = targets.minByOrNull { it.method_5858(user) }
            if (nearest != null) {
                // Both positions are captured before either method_5859 call, so the target is
                // sent to the user's old spot and the sounds play at the two old spots.
                val userPos = user.method_19538()
                val targetPos = nearest.method_19538()
                user.method_5859(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350)
                nearest.method_5859(userPos.field_1352, userPos.field_1351, userPos.field_1350)
                serverWorld.method_43128(null, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, class_3417.field_14879, class_3419.field_15248, 1f, 1f)
                serverWorld.method_43128(null, userPos.field_1352, userPos.field_1351, userPos.field_1350, class_3417.field_14703, class_3419.field_15248, 1f, 1.2f)
            }

            // Every target, the swapped one included, gets each effect with duration 100 (20 * 5);
            // the last uses amplifier 3, the others 0.
            for (target in targets) {
                target.method_6092(class_1293(class_1294.field_5919, 20 * 5, 0))
                target.method_6092(class_1293(class_1294.field_5916, 20 * 5, 0))
                target.method_6092(class_1293(class_1294.field_5909, 20 * 5, 3))
            }

            // Example: with targets [A, B] and only A a class_1308, ally is A and enemy is B; if
            // targets holds just A, enemy is null and nothing is set.
            val ally = targets.filterIsInstance<class_1308>().randomOrNull()
            val enemy = targets.firstOrNull { it != ally }
            if (ally != null && enemy != null) {
                ally.method_5980(enemy)
                ally.method_19540(true)
                ally.setPersistent(true)
                ally.method_5977(false)
                serverWorld.method_8503().execute {
                    // The counter belongs to the outer lambda, so every run of task shares it: 75
                    // runs decrement and re-queue, and the 76th does the final check.
                    var ticksRemaining = 75
                    // Re-queues itself until the countdown ends, then re-applies the target
                    val task = object : Runnable {
                        override fun run() {
                            if (ticksRemaining > 0) {
                                ticksRemaining--
                                serverWorld.method_8503().execute(this)
                            } else {
                                if (ally.method_5805() && enemy.method_5805()) {
                                    ally.method_5980(enemy)
                                }
                            }
                        }
                    }
                    task.run()
                }
            }

            val count = 30
            for (i in 0 until count) {
                // 30 angles, 12 degrees apart, at radius 1.5 around the user and 2 above
                // method_23318, with no spread or speed.
                val angle = (2 * Math.PI * i) / count
                val x = user.method_23317() + cos(angle) * 1.5
                val z = user.method_23321() + sin(angle) * 1.5
                serverWorld.method_65096(class_2398.field_11207, x, user.method_23318() + 2, z, 1, 0.0, 0.0, 0.0, 0.0)
            }
        }

        return class_1269.field_5812
    }
}

/**
 * True makes the mob persistent through its own method_5971; false leaves it unchanged.
 */
fun class_1308.setPersistent(value: Boolean) { if (value) method_5971() }
