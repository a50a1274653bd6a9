// Replacement for the packet library's LCPacket: decodes lunarclient:pm payloads, null for an unknown id.
package com.lunarclient.bukkitapi.nethandler;

import com.lunarclient.bukkitapi.nethandler.client.*;
import com.lunarclient.bukkitapi.nethandler.shared.*;

import java.io.*;
import java.util.*;

public interface LCPacket {
    static LCPacket handle(byte[] data) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            return switch (in.readUnsignedByte()) {
                case 0 -> new LCPacketUpdateWorld(in.readUTF());
                case 1 -> new LCPacketWaypointAdd(in.readUTF(), in.readUTF(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readBoolean());
                case 2 -> new LCPacketWaypointRemove(in.readUTF(), in.readUTF());
                case 3 -> new LCPacketNametagsOverride(new UUID(in.readLong(), in.readLong()), readTags(in));
                default -> null;
            };
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> readTags(DataInput in) throws IOException {
        List<String> tags = new ArrayList<>();
        for (int i = in.readInt(); i > 0; i--) tags.add(in.readUTF());
        return tags;
    }
}
