/*
 * Reports a client only when Fabric Loader's environment type is EnvType.CLIENT, and false for any
 * other type.
 */
package me.telnero.catoapi.fabric.env;

import me.telnero.catoapi.env.platform.EnvPlatform;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class FabricEnvPlatform implements EnvPlatform {
    @Override
    public boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }
}
