/*
 * Copies payload bytes out of Minecraft's buffer, while decoding and all state belong to the
 * LunarFabric given at construction.
 */
package me.velmebex.lunarfabric;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Receives lunarclient:pm payloads and hands their bytes to LunarFabric.processPacket.
 */
public class PacketHandler implements ClientPlayNetworking.PlayChannelHandler {
    private final LunarFabric lunarFabric;

    public PacketHandler(LunarFabric lunarFabric) {
        this.lunarFabric = lunarFabric;
    }

    @Override
    public void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        // Only the unread bytes are copied, and an empty payload still reaches processPacket as a
        // zero-length array.
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        lunarFabric.processPacket(data);
    }
}
