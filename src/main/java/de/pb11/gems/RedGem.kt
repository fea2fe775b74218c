/*
 * Defines an item whose use casts a ray from the user up to 50 blocks on the server. On any hit
 * that is not field_1333, it strikes lightning and plays sounds at the hit, makes an explosion
 * there and adds three more strikes scattered nearby. It then launches some blocks near the hit as
 * moving class_1540 entities. The message, the 2900-tick cooldown and CombatManager.tagPlayer run
 * only after a hit, so a server-side miss returns field_5812 without setting the cooldown. On the
 * client, or when world is null, the use returns field_5811.
 */
package de.pb11.gems

import de.pb11.manager.CombatManager
import kotlin.random.Random
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1299
import net.minecraft.class_1538
import net.minecraft.class_1540
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_239
import net.minecraft.class_2398
import net.minecraft.class_2400
import net.minecraft.class_2561
import net.minecraft.class_243
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_3419

class RedGem(settings: class_1792.class_1793) : class_1792(settings) {

    fun isDamageable() = false
    fun isFireproof() = true
    fun canRepair(stack: class_1799, ingredient: class_1799) = false
    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937?, user: class_1657, hand: class_1268): class_1269 {
        val stack = user.method_5998(hand)

        // A use during the cooldown returns field_5811 before any ray is cast.
        if (user.method_7357().method_7904(stack)) {
            user.method_7353(class_2561.method_43470("\u00a7c\u1d1b\u029c\u1d07 \u0262\u1d07\u1d0d \u026as \u1d04\u1d0f\u1d0f\u029f\u026a\u0274\u0262 \u1d05\u1d0f\u1d21\u0274!"), true)
            return class_1269.field_5811
        }

        if (world != null && !world.field_9236) {
            val maxRange = 50.0
            // The ray reaches 50 blocks, with 0.0f and false as its last two arguments. Only a
            // result whose type differs from field_1333 goes on to the effects.
            val hitResult: class_239 = user.method_5745(maxRange, 0.0f, false)

            if (hitResult.method_17783() != class_239.class_240.field_1333) {
                val hitPos = hitResult.method_17784()
                // method_49638 floors each coordinate. For example, a hit at (10.7, 64.0, -3.2)
                // gives block (10, 64, -4), so the lightning below stands at (10.5, 64.5, -3.5).
                // The sounds, the explosion and the particles use the exact hit point instead.
                val blockPos = class_2338.method_49638(hitPos)

                val lightning = class_1538(class_1299.field_6112, world)
                lightning.method_29495(class_243(
                    blockPos.method_10263() + 0.5,
                    blockPos.method_10264() + 0.5,
                    blockPos.method_10260() + 0.5
                ))
                // The lightning entity has to be positioned before it is added to the world; it is
                // added only after method_29495 moves it.
                world.method_8649(lightning)

                world.method_43128(null, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                    class_3417.field_14865,
                    class_3419.field_15252,
                    4.0f,
                    1.0f)

                world.method_60511(null, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                    class_3417.field_15152,
                    class_3419.field_15245,
                    4.0f,
                    1.0f)

                val explosionParticle: class_2400 = class_2398.field_11221
                world.spawnParticles(
                    explosionParticle,
                    hitPos.field_1352,
                    hitPos.field_1351,
                    hitPos.field_1350,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    0.0
                )

                val random = Random.Default
                // explosionRadius is an Int that sets only the particle spread, the extra-strike
                // spread and the block loop. The explosion itself uses a power of 1.3f.
                val explosionRadius = 5
                world.method_8437(
                    null,
                    hitPos.field_1352,
                    hitPos.field_1351,
                    hitPos.field_1350,
                    1.3f,
                    class_1937.class_7867.field_40890
                )

                // Each of the 50 points lies within -5 to 5 on x and z and 0 to 5 above the hit.
                // Every point gets two field_11251 particles, and about 30 percent of the points
                // also get one field_11205 particle at the same spot.
                for (i in 0 until 50) {
                    val offsetX = (random.nextDouble() - 0.5) * explosionRadius * 2
                    val offsetY = random.nextDouble() * explosionRadius
                    val offsetZ = (random.nextDouble() - 0.5) * explosionRadius * 2

                    val smoke: class_2400 = class_2398.field_11251
                    world.spawnParticles(
                        smoke,
                        hitPos.field_1352 + offsetX,
                        hitPos.field_1351 + offsetY,
                        hitPos.field_1350 + offsetZ,
                        2,
                        0.1,
                        0.1,
                        0.1,
                        0.01
                    )

                    if (random.nextFloat() < 0.3f) {
                        val crit: class_2400 = class_2398.field_11205
                        world.spawnParticles(
                            crit,
                            hitPos.field_1352 + offsetX,
                            hitPos.field_1351 + offsetY,
                            hitPos.field_1350 + offsetZ,
                            1,
                            0.0,
                            0.0,
                            0.0,
                            0.0
                        )
                    }
                }

                // The three extra strikes spread -5 to 5 on x and z but only 0 to 2.5 upward,
                // because of the division by 2. They land close to the hit's height.
                for (i in 0 until 3) {
                    val offsetX = (random.nextDouble() - 0.5) * explosionRadius * 2
                    val offsetY = random.nextDouble() * explosionRadius / 2
                    val offsetZ = (random.nextDouble() - 0.5) * explosionRadius * 2

                    val extraLightning = class_1538(class_1299.field_6112, world)
                    extraLightning.method_29495(class_243(
                        hitPos.field_1352 + offsetX,
                        hitPos.field_1351 + offsetY,
                        hitPos.field_1350 + offsetZ
                    ))
                    world.method_8649(extraLightning)
                }

                world.method_43128(null, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                    class_3417.field_14993,
                    class_3419.field_15245,
                    2.0f,
                    1.0f)

                // Randomly launch blocks within the radius as falling blocks
                for (x in -explosionRadius..explosionRadius) {
                    // The triple loop visits an 11 by 11 by 11 cube of 1331 offsets around
                    // blockPos, not around the exact hit point.
                    for (y in -explosionRadius..explosionRadius) {
                        for (z in -explosionRadius..explosionRadius) {
                            val pos = blockPos.method_10069(x, y, z)
                            // method_10262 returns a squared distance, which is compared with 25.
                            // So offset (3,4,0) gives 25 and qualifies, while (3,4,1) gives 26 and
                            // is skipped. Each qualifying position then has a 15 percent chance.
                            val distance = blockPos.method_10262(pos)

                            if (distance <= (explosionRadius * explosionRadius) && random.nextFloat() < 0.15f) {
                                // The state is read before the block is broken, because the
                                // falling block is built from this captured state after the world
                                // position is cleared.
                                val state = world.method_8320(pos)

                                val blockBelow = world.method_8320(pos.method_10074())
                                // Air, the block class_2246.field_9987, and any block with air
                                // directly beneath it are left in place.
                                if (!state.method_26215() && state.method_26204() != class_2246.field_9987 && !blockBelow.method_26215()) {
                                    // The false argument breaks the block without drops, so the
                                    // only copy is the falling block made from the saved state.
                                    world.method_22352(pos, false)

                                    val fallingBlock = class_1540.method_40005(world, pos, state)
                                    val velX = (random.nextDouble() - 0.5) * 1.2
                                    val velY = random.nextDouble() * 1.2 + 0.3
                                    val velZ = (random.nextDouble() - 0.5) * 1.2
                                    // Horizontal speed lies between -0.6 and 0.6 on x and z, and
                                    // vertical speed between 0.3 and 1.5. Every launched block
                                    // therefore starts upward.
                                    fallingBlock.method_18799(class_243(velX, velY, velZ))

                                    val flameParticle: class_2400 = class_2398.field_11240
                                    // Ten field_11240 and five field_11204 particles mark each
                                    // launched block, centred on the block with small spreads of
                                    // 0.3 and 0.2.
                                    world.spawnParticles(
                                        flameParticle,
                                        pos.method_10263() + 0.5,
                                        pos.method_10264() + 0.5,
                                        pos.method_10260() + 0.5,
                                        10,
                                        0.3,
                                        0.3,
                                        0.3,
                                        0.05
                                    )

                                    val cloudParticle: class_2400 = class_2398.field_11204
                                    world.spawnParticles(
                                        cloudParticle,
                                        pos.method_10263() + 0.5,
                                        pos.method_10264() + 0.5,
                                        pos.method_10260() + 0.5,
                                        5,
                                        0.2,
                                        0.2,
                                        0.2,
                                        0.01
                                    )
                                }
                            }
                        }
                    }
                }

                // The message and the cooldown come only after a hit, so a server-side miss leaves
                // the item ready to use again.
                user.method_7353(class_2561.method_43470("\u00a7a\u028f\u1d0f\u1d1c \u1d1cs\u1d07\u1d05 \u1d1b\u029c\u1d07 \u0280\u1d07\u1d05 \u0262\u1d07\u1d0d"), true)

                user.method_7357().method_62835(stack, 2900)

                CombatManager.tagPlayer(user as class_3222)
            }

            // This is also reached on a server-side miss, which returns field_5812 even though
            // nothing happened.
            return class_1269.field_5812
        }

        return class_1269.field_5811
    }
}
