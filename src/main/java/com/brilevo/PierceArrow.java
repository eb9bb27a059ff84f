/*
 * Fabric initializer whose only work at load time is logging one startup message.
 */
package com.brilevo;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PierceArrow implements ModInitializer {
    public static final String MOD_ID = "pierce-arrow";
    /**
     * Logger named after the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Arrows can now stick to mobs!");
    }
}
