// Stand-in for Fabric API's WorldRenderEvents: the LAST event of each frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>();
    public interface Last { void onLast(WorldRenderContext context); }
}
