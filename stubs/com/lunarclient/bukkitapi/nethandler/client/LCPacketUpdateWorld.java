// Replacement for the packet library's world update packet; components are named as its getters.
package com.lunarclient.bukkitapi.nethandler.client;

import com.lunarclient.bukkitapi.nethandler.LCPacket;

public record LCPacketUpdateWorld(String getWorld) implements LCPacket { }
