/*
 * Empty class registered under the pierce_arrow mod id for Forge.
 */
package org.eldevex.generated.pierce_arrow_rYKHa;

import net.minecraftforge.fml.common.Mod;

@Mod("pierce_arrow")
public class Entrypoint_pierce_arrow {
}
