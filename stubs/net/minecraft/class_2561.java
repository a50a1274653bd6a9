// Stand-in for Minecraft's Text: a plain string.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message, class_5348 {
    static class_2561 method_30163(String string) { return method_43470(string); }
    static class_2561 method_43470(String string) { return () -> string; }
}
