/*
 * Defines an item whose use, when it is not on cooldown, sets a 2900-tick cooldown. On the server
 * it then pushes every living entity in a 20-block-wide box around the user outward and gives each
 * one a field_5909 effect. It gives the user a field_5907 effect, spawns particles and plays a
 * sound. Hit players, and the user if it is a class_3222, are passed to CombatManager.tagPlayer.
 * The cooldown check, the message and the new cooldown come before the server check, so they run
 * on both sides.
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
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

class OrangeGem(settings: class_1792.class_1793) : class_1792(settings) {

    fun isDamageable() = false
    fun isFireproof() = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false

    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937?, user: class_1657, hand: class_1268): class_1269? {
        val stack = user.method_5998(hand)

        // While the cooldown holds, the use returns field_5811 and does nothing else, so the
        // cooldown is neither reset nor extended.
        if (user.method_7357().method_7904(stack)) {
            user.method_7353(class_2561.method_43470("\u00a7c\u1d1b\u029c\u1d07 \u0262\u1d07\u1d0d \u026as \u1d04\u1d0f\u1d0f\u029f\u026a\u0274\u0262 \u1d05\u1d0f\u1d21\u0274!"), true)
            return class_1269.field_5811
        }

        user.method_7353(class_2561.method_43470("\u00a7a\u028f\u1d0f\u1d1c \u1d1cs\u1d07\u1d05 \u1d1b\u029c\u1d07 \u1d0f\u0280\u1d00\u0274\u0262\u1d07 \u0262\u1d07\u1d0d!"), true)
        // This is set before the server-only branch, so the cooldown starts even when world is
        // null or on the client.
        user.method_7357().method_62835(stack, 2900)

        if (world != null && !world.field_9236) {
            val radius = 10.0
            val box = class_238(
                user.method_19538().method_1031(-radius, -radius, -radius),
                user.method_19538().method_1031(radius, radius, radius)
            )

            val center = user.method_19538()

            // The predicate leaves out only the user. The box is axis-aligned and reaches 10
            // blocks each way, so entities in its corners can be farther than 10 blocks away.
            val affectedEntities = world.method_8390(class_1309::class.java, box) { it != user }

            for (entity in affectedEntities) {
                // The direction runs from the user to the entity, normalised and scaled to length
                // 3.5. For example, an entity 4 blocks east gives (4,0,0), then (1,0,0), then
                // (3.5,0,0). Only x and z are used; the upward push is a fixed 0.4.
                val direction = entity.method_19538().method_1020(center).method_1029().method_1021(3.5)
                entity.method_5762(direction.field_1352, 0.4, direction.field_1350)
                entity.field_6037 = true
                // Duration 200 ticks at amplifier 1 for each target. The user's own effect below
                // is amplifier 0 for the same duration.
                entity.method_6092(class_1293(class_1294.field_5909, 200, 1))

                if (entity is class_3222) {
                    CombatManager.tagPlayer(entity)
                }
            }

            if (user is class_3222) {
                CombatManager.tagPlayer(user)
            }
            user.method_6092(class_1293(class_1294.field_5907, 200, 0))

            val particleCount = 40
            for (i in 0 until particleCount) {
                // Offsets span -10 to 10 on x and z and 0 to 2 upward, so the particles cover the
                // same square as the push box, near foot level. Both particle kinds are spawned at
                // each point.
                val offsetX = (Math.random() - 0.5) * radius * 2
                val offsetY = Math.random() * 2
                val offsetZ = (Math.random() - 0.5) * radius * 2

                val cloud: class_2400 = class_2398.field_11204
                world.spawnParticles(cloud, user.method_23317() + offsetX, user.method_23318() + offsetY, user.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.0)

                val poof: class_2400 = class_2398.field_11203
                world.spawnParticles(poof, user.method_23317() + offsetX, user.method_23318() + offsetY, user.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.0)
            }

            world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15152, class_3419.field_15248, 1.0f, 1.0f)
        }

        return class_1269.field_5812
    }
}
