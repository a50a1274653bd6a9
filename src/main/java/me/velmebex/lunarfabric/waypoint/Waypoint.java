/*
 * Holds one waypoint from the server: its name, world, color, a vector built from integer
 * coordinates, and a visibility flag, which is the only field that can change later.
 */
package me.velmebex.lunarfabric.waypoint;

import net.minecraft.class_243;

public class Waypoint {
    private String name;
    private String world;
    private int color;
    private class_243 pos;
    private boolean visible;

    public Waypoint(String name, String world, int color, int x, int y, int z, boolean visible) {
        this.name = name;
        this.world = world;
        this.color = color;
        this.pos = new class_243(x, y, z);
        this.visible = visible;
    }

    /**
     * Map key in WaypointManager; world nether and name Base give nether:Base, the same form
     * LunarFabric builds when removing.
     */
    public String getIdentifier() {
        return getWorld() + ":" + getName();
    }

    public String getName() {
        return name;
    }

    public String getWorld() {
        return world;
    }

    public int getColor() {
        return color;
    }

    public class_243 getPos() {
        return pos;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
