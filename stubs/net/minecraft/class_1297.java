// Stand-in for Minecraft's Entity: a player-sized entity, set by the stand-in game.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public UUID uuid;
    public String name;
    public class_243 pos = new class_243(0, 64, 0);
    public boolean sneaking;
    public UUID method_5667() { return uuid; }
    public boolean method_21751() { return sneaking; }
    public float method_51152() { return 1.8F + 0.5F; }
    public class_243 method_19538() { return pos; }
}
