/*
 * Declares the mod under the id applestat; its class body is empty.
 */
package net.mcreator.applestat;

import net.minecraftforge.fml.common.Mod;

@Mod("applestat")
public class ApplestatMod {
}
