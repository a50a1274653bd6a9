/*
 * Brigadier argument for the togglewaypoint command that turns typed text into a stored Waypoint
 * by name. It reads the live map in the shared WaypointManager both when parsing and when
 * suggesting.
 */
package me.velmebex.lunarfabric.waypoint;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import me.velmebex.lunarfabric.LunarFabric;

import net.minecraft.class_2172;
import net.minecraft.class_2561;

public class WaypointArgumentType implements ArgumentType<Waypoint> {
    private final LunarFabric lunarFabric;

    public WaypointArgumentType(LunarFabric lunarFabric) {
        this.lunarFabric = lunarFabric;
    }

    @Override
    public Waypoint parse(StringReader reader) throws CommandSyntaxException {
        int argBeginning = reader.getCursor();
        if (!reader.canRead())  {
            reader.skip();
        }

        // Consumes all remaining input, so a name may contain spaces and must be the last
        // argument.
        while (reader.canRead()) {
            reader.skip();
        }

        String waypointName = reader.getString().substring(argBeginning, reader.getCursor());

        // Matching ignores case and the first hit wins. Names that differ only by case, or repeat
        // across worlds, resolve to whichever the map yields first.
        for (Waypoint waypoint : lunarFabric.getWaypointManager().getWaypoints().values()) {
            if (waypoint.getName().equalsIgnoreCase(waypointName)) return waypoint;
        }

        throw new SimpleCommandExceptionType(class_2561.method_43470("There is no waypoint with that name!")).createWithContext(reader);
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext context, SuggestionsBuilder builder) {
        // Offers every stored name, whatever its world or visibility.
        return class_2172.method_9264(lunarFabric.getWaypointManager().getWaypoints().values().stream().map(Waypoint::getName), builder);
    }
}
