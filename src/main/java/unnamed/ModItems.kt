/*
 * Builds ten gem objects and registers each one under its own key in the "gems" namespace,
 * exposing them as typed properties. Each property passes a path, a constructor and a settings
 * chain to register. register turns the path into a key and hands the constructor to
 * class_1802.method_51348. Calling registerModItems touches the object, which runs every
 * registration once.
 */
package unnamed

import de.pb11.Gems
import de.pb11.gems.BlackGem
import de.pb11.gems.BlueGem
import de.pb11.gems.GrayGem
import de.pb11.gems.GreenGem
import de.pb11.gems.MagentaGem
import de.pb11.gems.OrangeGem
import de.pb11.gems.PurpleGem
import de.pb11.gems.RedGem
import de.pb11.gems.WhiteGem
import de.pb11.gems.YellowGem

import net.minecraft.class_1792
import net.minecraft.class_1802
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7924

/**
 * A Kotlin object runs its initializers on first access, so the ten registrations run once, in
 * declaration order.
 */
object ModItems {
    // Every gem is fireproof and does not stack
    val RED_GEM: RedGem = register("red_gem", ::RedGem, class_1792.class_1793().method_24359().method_7889(1)) as RedGem
    val PURPLE_GEM: PurpleGem = register("purple_gem", ::PurpleGem, class_1792.class_1793().method_24359().method_7889(1)) as PurpleGem
    val ORANGE_GEM: OrangeGem = register("orange_gem", ::OrangeGem, class_1792.class_1793().method_24359().method_7889(1)) as OrangeGem
    val BLACK_GEM: BlackGem = register("black_gem", ::BlackGem, class_1792.class_1793().method_24359().method_7889(1)) as BlackGem
    val GREEN_GEM: GreenGem = register("green_gem", ::GreenGem, class_1792.class_1793().method_24359().method_7889(1)) as GreenGem
    val GRAY_GEM: GrayGem = register("gray_gem", ::GrayGem, class_1792.class_1793().method_24359().method_7889(1)) as GrayGem
    val MAGENTA_GEM: MagentaGem = register("magenta_gem", ::MagentaGem, class_1792.class_1793().method_24359().method_7889(1)) as MagentaGem
    val BLUE_GEM: BlueGem = register("blue_gem", ::BlueGem, class_1792.class_1793().method_24359().method_7889(1)) as BlueGem
    val WHITE_GEM: WhiteGem = register("white_gem", ::WhiteGem, class_1792.class_1793().method_24359().method_7889(1)) as WhiteGem
    val YELLOW_GEM: YellowGem = register("yellow_gem", ::YellowGem, class_1792.class_1793().method_24359().method_7889(1)) as YellowGem

    private fun register(path: String, factory: (class_1792.class_1793) -> class_1792, settings: class_1792.class_1793): class_1792 {
        // For example, path "red_gem" yields the identifier gems:red_gem, keyed in registry
        // field_41197.
        val registryKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("gems", path))
        // The lambda forwards whatever settings object method_51348 supplies to the gem
        // constructor.
        return class_1802.method_51348(registryKey, { factory(it) }, settings)
    }

    /**
     * The log line is the only visible work, but this call forces the registrations above if they
     * have not run yet.
     */
    fun registerModItems() {
        Gems.LOGGER.info("Registering Mod Items for gems")
    }
}
