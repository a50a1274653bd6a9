/*
 * Each test feeds input lines on System.in to one game session started by KnotClient.main and
 * compares all of System.out, so print order is part of the assertion. Payload lines carry hex of
 * DataOutputStream bytes in the decoder's field order. Sessions get fresh class loaders, so no
 * state carries between tests.
 */
package me.velmebex.lunarfabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.util.HexFormat;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.Test;

/**
 * Plays input lines to the stand-in game, started by the launcher as the README's start command does.
 */
class LunarFabricTest {
    /**
     * One frame's output for the visible Home waypoint at z 40.
     */
    private static final String HOME = "[text] Home [45m]\n[text] Home [45m]\n[draw] 32 vertices\n";

    /**
     * payload(0, "world") gives "payload lunarclient:pm 000005776f726c64", and any other field
     * type is cast to Boolean.
     */
    private static String payload(int id, Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(id);
        for (Object field : fields) {
            if (field instanceof String string) out.writeUTF(string);
            else if (field instanceof Integer number) out.writeInt(number);
            else if (field instanceof Long number) out.writeLong(number);
            else out.writeBoolean((Boolean) field);
        }
        return "payload lunarclient:pm " + HexFormat.of().formatHex(bytes.toByteArray());
    }

    /**
     * Only name, world, z and visibility vary.
     */
    private static String waypoint(String name, String world, int z, boolean visible) throws IOException {
        return payload(1, name, world, 0xFF0000, 0, 64, z, visible);
    }

    /**
     * main runs synchronously, so the output is complete once it returns.
     */
    private static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(output));
        KnotClient.main(new String[0]);
        System.setOut(out);
        return output.toString();
    }

    /**
     * Frames two and four print nothing, because of the hidden re-add and the matching remove. The
     * wrong-world remove, the unknown name and id 9 change nothing.
     */
    @Test
    void packets() throws Exception {
        // a repeated add replaces, a remove needs world and name, an unknown id is ignored
        assertEquals(HOME + HOME, run(payload(0, "world"), waypoint("Home", "world", 40, true), "frame",
                waypoint("Home", "world", 40, false), "frame", waypoint("Home", "world", 40, true),
                payload(2, "Home", "nether"), payload(2, "Mine", "world"), payload(9), "frame", payload(2, "Home", "world"), "frame"));
    }

    @Test
    void togglenametags() throws Exception {
        // Each session starts with nametags enabled.
        assertEquals("[chat] §bLunar nametags are now §cdisabled§b.\n[chat] §bLunar nametags are now §aenabled§b.\n",
                run("/lunarfabric togglenametags", "/lunarfabric togglenametags"));
    }

    @Test
    void togglewaypoint() throws Exception {
        // The trailing space leaves an argument with nothing after it, which the dispatcher never
        // parses.
        assertEquals("[chat] §bThe waypoint is now §cno longer visible§b.\n[error] There is no waypoint with that name!\n"
                        + "[error] Unknown or incomplete command\n",
                run(payload(0, "world"), waypoint("Home", "world", 40, true), "/lunarfabric togglewaypoint hOME", "frame",
                        "/lunarfabric togglewaypoint nope", "/lunarfabric togglewaypoint "));
    }

    @Test
    void suggestions() throws Exception {
        // Suggestions need no world packet, and "h" matches Home regardless of case.
        assertEquals("[suggest] Home\n[suggest] togglenametags, togglewaypoint\n", run(waypoint("Home", "world", 40, true),
                waypoint("Mine", "world", 40, true), "tab /lunarfabric togglewaypoint h", "tab /lunarfabric toggle"));
    }

    /**
     * Only Edge survives, drawn like HOME.
     */
    @Test
    void waypointRendering() throws Exception {
        // hidden, other world, under 2 and over 1500 blocks are left out
        assertEquals("[text] Edge [1500m]\n[text] Edge [1500m]\n[draw] 32 vertices\n", run(payload(0, "world"),
                waypoint("Edge", "world", 1500, true), waypoint("Near", "world", 1, true), waypoint("Far", "world", 1501, true),
                waypoint("Hidden", "world", 40, false), waypoint("Other", "nether", 40, true), "frame"));
    }

    @Test
    void nametagRendering() throws Exception {
        // 0L and 1L match Steve's 0-0-0-0-1, so his tags replace his label and Alex keeps the
        // plain one. Disabling nametags restores Steve's plain label too.
        assertEquals("[text] Top\n[text] Top\n[text] Bottom\n[text] Bottom\n[label] Alex\n"
                        + "[chat] §bLunar nametags are now §cdisabled§b.\n[label] Steve\n[label] Alex\n",
                run("player 0-0-0-0-1 Steve 3 64 3", "player 0-0-0-0-2 Alex 5 64 5", payload(3, 0L, 1L, 2, "Top", "Bottom"),
                        "frame", "/lunarfabric togglenametags", "frame"));
    }
}
