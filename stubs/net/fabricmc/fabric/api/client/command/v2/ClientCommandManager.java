// Stand-in for Fabric API's ClientCommandManager: builds client command nodes.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public final class ClientCommandManager {
    /**
     * Returns a plain builder with a null type, unlike Fabric API, which returns a
     * LiteralArgumentBuilder.
     */
    public static ArgumentBuilder<FabricClientCommandSource> literal(String name) { return new ArgumentBuilder<>(name, null); }
    public static <T> ArgumentBuilder<FabricClientCommandSource> argument(String name, ArgumentType<T> type) { return new ArgumentBuilder<>(name, type); }
}
