// Stand-in for Fabric's EnvType: the physical side.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
