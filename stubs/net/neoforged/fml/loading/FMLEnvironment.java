// Stand-in for FML's FMLEnvironment: the side and whether this is a production game; the
// launcher sets them.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;
    public static boolean production = true;
}
