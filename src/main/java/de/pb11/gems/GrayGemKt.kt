package de.pb11.gems

import net.minecraft.class_1308

/**
 * True makes the mob persistent through its own method_5971; false leaves it unchanged.
 */
fun class_1308.setPersistent(value: Boolean) { if (value) method_5971() }
