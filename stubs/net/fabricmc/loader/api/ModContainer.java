// Stand-in for Fabric Loader's ModContainer: a loaded mod and its metadata.
package net.fabricmc.loader.api;

public record ModContainer(ModMetadata getMetadata) {
    public record ModMetadata(String getId, String getName, Version getVersion) {
    }

    public record Version(String getFriendlyString) {
    }
}
