/*
 * Reports whether the running distribution is the client, taken straight from NeoForge's loading
 * environment.
 */
package me.telnero.catoapi.neoforge.env;

import me.telnero.catoapi.env.platform.EnvPlatform;

import net.neoforged.fml.loading.FMLEnvironment;

public class NeoForgeEnvPlatform implements EnvPlatform {
    @Override
    public boolean isClient() {
        return FMLEnvironment.dist.isClient();
    }
}
