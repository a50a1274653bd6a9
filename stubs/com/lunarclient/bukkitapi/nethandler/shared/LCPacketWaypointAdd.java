// Replacement for the packet library's waypoint add packet; components are named as its getters.
package com.lunarclient.bukkitapi.nethandler.shared;

import com.lunarclient.bukkitapi.nethandler.LCPacket;

public record LCPacketWaypointAdd(String getName, String getWorld, int getColor, int getX, int getY, int getZ, boolean isVisible) implements LCPacket { }
