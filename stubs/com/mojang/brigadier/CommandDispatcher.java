// Stand-in for Brigadier's CommandDispatcher: runs and completes commands along a tree of literal and argument nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);
    public void register(ArgumentBuilder<S> command) { root.then(command); }
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        StringReader reader = new StringReader(input);
        ArgumentBuilder<S> node = child(parse(reader, arguments), reader, arguments);
        // Every miss gets this one message, whereas Brigadier tells an unknown command from an
        // incorrect argument.
        if (node == null || node.command == null || reader.canRead()) throw new CommandSyntaxException(() -> "Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        StringReader reader = new StringReader(input);
        ArgumentBuilder<S> parent = parse(reader, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder(input, reader.getCursor());
        for (ArgumentBuilder<S> child : parent.children) {
            // Returns at the first argument child and drops its siblings, whereas Brigadier merges
            // suggestions from every child.
            if (child.type != null) return child.type.listSuggestions(new CommandContext<>(source, arguments), builder);
            if (child.name.startsWith(builder.getRemaining())) builder.suggest(child.name);
        }
        return builder.buildFuture();
    }
    // Returns the node whose child the last word is, with the reader at that word.
    private ArgumentBuilder<S> parse(StringReader reader, Map<String, Object> arguments) {
        for (ArgumentBuilder<S> node = root; ; reader.skip()) {
            int start = reader.getCursor();
            try {
                ArgumentBuilder<S> next = child(node, reader, arguments);
                if (next != null && reader.canRead()) {
                    node = next;
                    continue;
                }
            } catch (CommandSyntaxException e) { }
            reader.setCursor(start);
            return node;
        }
    }
    // An argument is parsed only when a character follows.
    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        for (ArgumentBuilder<S> child : node.children) {
            reader.setCursor(start);
            if (child.type == null ? child.name.equals(reader.readUnquotedString()) : reader.canRead()) {
                if (child.type != null) arguments.put(child.name, child.type.parse(reader));
                return child;
            }
        }
        return null;
    }
}
