// Replacement for the packet library's waypoint remove packet; components are named as its getters.
package com.lunarclient.bukkitapi.nethandler.shared;

import com.lunarclient.bukkitapi.nethandler.LCPacket;

public record LCPacketWaypointRemove(String getName, String getWorld) implements LCPacket { }
