package me.telnero.catoapi.platform;

/**
 * A loaded mod as the loader describes it.
 */
public record CatoMod(String id, String name, String version) {
}
