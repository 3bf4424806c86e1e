// Stand-in for NeoForge's GameShuttingDownEvent.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class GameShuttingDownEvent extends Event {
}
