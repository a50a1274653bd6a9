/*
 * Owns the shared waypoint map, keyed by world:name, and the one renderer that draws it.
 */
package me.velmebex.lunarfabric.waypoint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.velmebex.lunarfabric.LunarFabric;

public class WaypointManager {
    private final WaypointRenderer waypointRenderer;
    private final Map<String, Waypoint> waypoints;

    public WaypointManager(LunarFabric lunarFabric) {
        // A concurrent map lets the renderer and the command iterate while packets add or remove
        // entries, without ConcurrentModificationException.
        this.waypoints = new ConcurrentHashMap<>();
        this.waypointRenderer = new WaypointRenderer(lunarFabric, this);
    }

    public Map<String, Waypoint> getWaypoints() {
        return waypoints;
    }

    public WaypointRenderer getWaypointRenderer() {
        return waypointRenderer;
    }
}
