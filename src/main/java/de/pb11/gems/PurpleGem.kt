/*
 * Defines an item whose use, when it is not on cooldown, sets a 2400-tick cooldown. On the server
 * it gives a field_5909 effect to every living entity in a 40-block-wide box around the user and a
 * field_5904 effect to the user. It also spawns particles close to the user. The file also defines
 * spawnParticles, the class_1937 extension that all three gems call, which casts the world to
 * class_3218 before spawning.
 */
package de.pb11.gems

import de.pb11.manager.CombatManager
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
import net.minecraft.class_2400
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222

class PurpleGem(settings: class_1792.class_1793) : class_1792(settings) {
    fun isDamageable() = false
    fun isFireproof() = true

    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean {
        return false
    }

    fun isEnchantable(stack: class_1799): Boolean {
        return false
    }

    override fun method_7836(world: class_1937?, user: class_1657, hand: class_1268): class_1269 {
        val stack = user.method_5998(hand)
        // A use during the cooldown returns field_5811 early, so no effects apply and the cooldown
        // is not restarted.
        if (user.method_7357().method_7904(stack)) {
            user.method_7353(class_2561.method_43470("\u00a7c\u1d1b\u029c\u1d07 \u0262\u1d07\u1d0d \u026as \u1d04\u1d0f\u1d0f\u029f\u026a\u0274\u0262 \u1d05\u1d0f\u1d21\u0274!"), true)
            return class_1269.field_5811
        }

        user.method_7353(class_2561.method_43470("\u00a7a\u028f\u1d0f\u1d1c \u1d1cs\u1d07\u1d05 \u1d1b\u029c\u1d07 \u1d18\u1d1c\u0280\u1d18\u029f\u1d07 \u0262\u1d07\u1d0d"), true)

        // The cooldown is set before the server check, so it starts whether or not any entity is
        // hit.
        user.method_7357().method_62835(stack, 2400)

        if (world != null && !world.field_9236) {
            val radius = 20.0
            // The box reaches 20 blocks each way from the user's position, and the predicate drops
            // only the user.
            val affected = world.method_8390(
                class_1309::class.java,
                class_238(user.method_19538().method_1031(-radius, -radius, -radius),
                    user.method_19538().method_1031(radius, radius, radius))
            ) { it != user }

            var anyAffected = false

            for (entity in affected) {
                // The effect lasts 400 ticks at amplifier 4, much stronger than the amplifier 1
                // the orange gem uses.
                entity.method_6092(class_1293(class_1294.field_5909, 400, 4))

                if (entity is class_3222) {
                    CombatManager.tagPlayer(entity)
                }
                // anyAffected stays false when the box holds no other living entity. In that case
                // the user is not tagged, while the effect on the user still applies.
                anyAffected = true
            }

            if (anyAffected && user is class_3222) {
                CombatManager.tagPlayer(user)
            }

            // The user's effect is applied on every server-side use, even when nothing was hit.
            user.method_6092(class_1293(class_1294.field_5904, 400, 1))
            val particleCount = 30
            for (i in 0 until particleCount) {
                // Offsets stay within -2 to 2 on x and z and 0 to 2 upward, so the particles
                // gather around the user rather than across the 20-block radius.
                val offsetX = (Math.random() - 0.5) * 4
                val offsetY = Math.random() * 2
                val offsetZ = (Math.random() - 0.5) * 4
                world.spawnParticles(
                    class_2398.field_11214, user.method_23317() + offsetX, user.method_23318() + offsetY, user.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.0
                )
            }
        }

        return class_1269.field_5812
    }
}

// Hands the call on to the server world's method_65096, which spawns the particles.
fun class_1937.spawnParticles(particle: class_2400, x: Double, y: Double, z: Double, count: Int, deltaX: Double, deltaY: Double, deltaZ: Double, speed: Double) {
    (this as class_3218).method_65096(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed)
}
