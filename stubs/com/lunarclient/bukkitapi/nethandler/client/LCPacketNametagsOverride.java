// Replacement for the packet library's nametags override packet; components are named as its getters.
package com.lunarclient.bukkitapi.nethandler.client;

import com.lunarclient.bukkitapi.nethandler.LCPacket;

import java.util.List;
import java.util.UUID;

public record LCPacketNametagsOverride(UUID getPlayer, List<String> getTags) implements LCPacket { }
