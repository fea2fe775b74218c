/*
 * Handles use of the green gem item. A use while method_7904 reports the stack is refused with a
 * message. Otherwise the user gets twelve effects at once and the stack gets a new method_62835
 * value. Unlike the gray and magenta gems, nothing here checks field_9236, so the same steps run
 * on whichever side calls it.
 */
package de.pb11.gems

import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2561

class GreenGem(settings: class_1792.class_1793) : class_1792(settings) {
    fun isDamageable(): Boolean = false
    fun isFireproof(): Boolean = true
    fun canRepair(stack: class_1799, ingredient: class_1799): Boolean = false
    fun isEnchantable(stack: class_1799): Boolean = false

    override fun method_7836(world: class_1937?, user: class_1657, hand: class_1268): class_1269? {
        val stack = user.method_5998(hand)

        if (user.method_7357().method_7904(stack)) {
            user.method_7353(class_2561.method_43470("§cᴛʜᴇ ɢᴇᴍ ɪs ᴄᴏᴏʟɪɴɢ ᴅᴏᴡɴ!"), true)
            return class_1269.field_5811
        }

        user.method_7353(class_2561.method_43470("§aʏᴏᴜ ᴜsᴇᴅ ᴛʜᴇ ɢʀᴇᴇɴ ɢᴇᴍ!"), true)

        // Each effect lasts 1800 (30 * 60); the first uses amplifier 3, the second 1 and the
        // remaining ten 2.
        user.method_6092(class_1293(class_1294.field_5914, 30 * 60, 3))
        user.method_6092(class_1293(class_1294.field_5910, 30 * 60, 1))
        user.method_6092(class_1293(class_1294.field_5900, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5907, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5918, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5898, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5904, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5927, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5917, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5926, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5924, 30 * 60, 2))
        user.method_6092(class_1293(class_1294.field_5923, 30 * 60, 2))

        // The value 3000 (20 * 150) is set only after all effects, and only on this path past the
        // method_7904 check.
        user.method_7357().method_62835(stack, 20 * 150)

        user.method_7353(class_2561.method_43470("§aᴅᴜ ʜᴀsᴛ ᴅᴇɴ ɢʀüɴᴇɴ ɢᴇᴍ ʙᴇɴᴜᴛᴢᴛ!"), true)

        if (!user.method_31549().field_7477) {
        }

        return class_1269.field_5812
    }
}
