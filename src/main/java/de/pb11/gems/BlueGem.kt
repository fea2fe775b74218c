package de.pb11.gems

import de.pb11.manager.CombatManager
import kotlin.random.Random
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1299
import net.minecraft.class_1538
import net.minecraft.class_1657
import net.minecraft.class_1674
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_239
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

class BlueGem(settings: class_1792.class_1793) : class_1792(settings) {
    fun isDamageable(): Boolean = false
    fun isFireproof(): Boolean = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false
    fun isEnchantable(stack: class_1799): Boolean = false
    /**
     * Attempts to modify the fireball's explosion power using reflection
     */
    private fun setExplosionPower(fireball: class_1674, power: Int) {
        // If the field lookup fails, the stack trace is printed and the fireball keeps the power
        // it was created with.
        try {
            // Get the field via reflection
            val field = class_1674::class.java.getDeclaredField("explosionPower")
            field.isAccessible = true
            field.setInt(fireball, power)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun method_7836(world: class_1937?, user: class_1657, hand: class_1268): class_1269 {
        val itemStack: class_1799 = user.method_5998(hand)

        // Check if player is on cooldown for this item
        if (user.method_7357().method_7904(itemStack)) {
            user.method_7353(class_2561.method_43470("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!"), true)
            return class_1269.field_5811
        }

        // Nothing below runs on the client or without a world.
        if (world == null || world.field_9236) {
            return class_1269.field_5811
        }



        // Server-side execution

        // Tag the player for combat
        CombatManager.tagPlayer(user as class_3222)



        // Get the block the player is looking at
        val maxRange = 50.0
        // The user is already tagged before this range check, so a miss still tags them but leaves
        // the cooldown unset. The ray reaches 50 blocks.
        val hitResult = user.method_5745(maxRange, 0f, false)

        // If not looking at a block, do nothing
        if (hitResult.method_17783() == class_239.class_240.field_1333) {
            user.method_7353(class_2561.method_43470("§7ɴᴏ ʀᴀɴɢᴇ"), true)
            return class_1269.field_5811
        }

        // Get the hit position
        val hitPos = hitResult.method_17784()
        // The lightning uses the center of the hit block, while the sound and fireballs use the
        // exact hit point.
        val blockPos = class_2338.method_49638(hitPos)

        // 1. Strike the block with lightning
        val lightning = class_1538(class_1299.field_6112, world)
        lightning.method_29495(class_243(
            blockPos.method_10263() + 0.5,
            blockPos.method_10264() + 0.5,
            blockPos.method_10260() + 0.5
        ))
        world.method_8649(lightning)

        // Play sound at the hit position
        world.method_43128(null, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
            class_3417.field_14865, class_3419.field_15252,
            4.0f, 1.0f
        )

        // 2. Spawn fireballs at random positions above the block
        val numFireballs = 25  // Number of fireballs to spawn
        val fireballRadius = 5  // Maximum radius for fireball positions

        repeat(numFireballs) {
            // Random position above the struck location
            val randomPosX = hitPos.field_1352 + (Random.nextDouble() - 0.5) * 2 * fireballRadius
            val randomPosZ = hitPos.field_1350 + (Random.nextDouble() - 0.5) * 2 * fireballRadius
            val randomPosY = hitPos.field_1351 + 30.0  // Spawn high above

            // Create a fireball moving straight down
            val fireball = class_1674(class_1299.field_6066, world)
            fireball.method_7432(user)
            fireball.method_29495(class_243(randomPosX, randomPosY, randomPosZ))

            // Straight downward velocity
            fireball.method_18800(
                0.0,   // Straight down
                -1.0,  // Falling down
                0.0   // No horizontal movement
            )

            // Reduce the explosion power
            setExplosionPower(fireball, 1)

            // Spawn the fireball
            world.method_8649(fireball)

            // Add some particle effects for visual flair
            world.spawnParticles(
                class_2398.field_11240,
                randomPosX, randomPosY, randomPosZ,
                10, 0.3, 0.3, 0.3, 0.05
            )
        }

        // Notify player of the successful action
        user.method_7353(class_2561.method_43470("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ʙʟᴜᴇ ɢᴇᴍ!"), true)
        // The 3600-tick cooldown is only set after a successful strike, so aiming at nothing costs
        // no cooldown.
        user.method_7357().method_62835(itemStack,  3600)

        return class_1269.field_5812
    }

}
