package me.telnero.catoapi.network;

/**
 * The side a packet or handler is received on: CLIENT is server to client, SERVER is client to
 * server.
 */
public enum PacketTarget {
    CLIENT,
    SERVER,
    /**
     * Received on either side; both annotations default to it.
     */
    BIDIRECTIONAL
}
