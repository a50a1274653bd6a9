// Stand-in for the Minecraft client's main class: creates the client, then the entrypoints named in args, and plays
// the input lines that the README lists, printing what the game would show.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.*;

/**
 * Builds the client first so that entrypoints can reach it through method_1551, then runs each
 * named entrypoint and reads stdin lines: slash commands, tab completions, hex payloads, player
 * updates and frames, where a frame fires the LAST callbacks and prints one label per player.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        for (String entrypoint : args) {
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, null));
        FabricClientCommandSource source = message -> System.out.println("[chat] " + message.getString());
        class_897 renderer = new class_897(client.method_1561(), client.field_1772);
        Map<UUID, class_1657> players = new LinkedHashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ");
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (CommandSyntaxException e) {
                    System.out.println("[error] " + e.getMessage());
                }
            } else if (words[0].equals("tab")) {
                System.out.println("[suggest] " + String.join(", ", dispatcher.getCompletionSuggestions(line.substring(5), source).join().list()));
            } else if (words[0].equals("payload")) {
                String[] channel = words[1].split(":");
                ClientPlayNetworking.RECEIVERS.getOrDefault(new class_2960(channel[0], channel[1]), (c, h, b, s) -> { })
                        .receive(client, null, new class_2540(HexFormat.of().parseHex(words[2])), null);
            } else if (words[0].equals("player")) {
                UUID uuid = UUID.fromString(words[1]);
                class_1657 player = players.computeIfAbsent(uuid, key -> new class_1657());
                player.uuid = uuid;
                player.name = words[2];
                player.pos = new class_243(Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
                // Any seventh word marks the player as sneaking.
                player.sneaking = words.length > 6;
            } else if (words[0].equals("frame")) {
                class_4587 matrices = new class_4587();
                WorldRenderEvents.LAST.listeners.forEach(callback -> callback.onLast(() -> matrices));
                for (class_1657 player : players.values()) {
                    renderer.method_3926(player, class_2561.method_43470(player.name), new class_4587(), client.method_22940().method_23000(), 15728880);
                }
            }
        }
    }
}
