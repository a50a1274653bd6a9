/*
 * Client entry point that listens on the lunarclient pm channel, decodes each payload into a Lunar
 * packet and applies waypoint, world and nametag packets to state held here and in two managers.
 * The single instance owns a WaypointManager and a NametagManager, each given a back-reference to
 * it. The packet path, the end-of-frame waypoint render hook and the lunarfabric client command
 * all read and change that same state. INSTANCE stays null until onInitializeClient runs.
 */
package me.velmebex.lunarfabric;

import com.lunarclient.bukkitapi.nethandler.LCPacket;
import com.lunarclient.bukkitapi.nethandler.client.LCPacketNametagsOverride;
import com.lunarclient.bukkitapi.nethandler.client.LCPacketUpdateWorld;
import com.lunarclient.bukkitapi.nethandler.shared.LCPacketWaypointAdd;
import com.lunarclient.bukkitapi.nethandler.shared.LCPacketWaypointRemove;

import me.velmebex.lunarfabric.nametag.NametagManager;
import me.velmebex.lunarfabric.waypoint.Waypoint;
import me.velmebex.lunarfabric.waypoint.WaypointArgumentType;
import me.velmebex.lunarfabric.waypoint.WaypointManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class LunarFabric implements ClientModInitializer {
    private final static class_2960 lunarChannel = new class_2960("lunarclient", "pm");
    /**
     * World name from the most recent update-world packet. It starts empty and changes only in
     * processPacket, and the renderer draws only waypoints whose world equals it exactly.
     */
    private String currentWorld = "";

    private final WaypointManager waypointManager;
    private final NametagManager nametagManager;

    public static LunarFabric INSTANCE;

    public LunarFabric() {
        this.waypointManager = new WaypointManager(this);
        this.nametagManager = new NametagManager(this);
    }

    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        ClientPlayNetworking.registerGlobalReceiver(lunarChannel, new PacketHandler(this));
        // Hooks the last world-render stage, so waypoints are drawn every frame after the rest of
        // the world, using that stage's matrix stack.
        WorldRenderEvents.LAST.register(context -> waypointManager.getWaypointRenderer().renderAllWaypoints(context.matrixStack()));

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("lunarfabric")
                    .then(ClientCommandManager.literal("togglenametags")
                            .executes(context -> {
                                nametagManager.toggle();

                                // The message is built after toggle, so it reports the new state.
                                context.getSource().sendFeedback(class_2561.method_30163("§bLunar nametags are now " + (nametagManager.isDisabled() ? "§cdisabled" : "§aenabled") + "§b."));
                                return 1;
                            })
                    ).then(ClientCommandManager.literal("togglewaypoint")
                            .then(ClientCommandManager.argument("waypoint", new WaypointArgumentType(this))
                                    .executes(context -> {
                                        Waypoint waypoint = context.getArgument("waypoint", Waypoint.class);
                                        // The argument type hands back the very Waypoint stored in
                                        // the manager's map, so flipping it here changes what the
                                        // renderer sees on the next frame; nothing is sent to the
                                        // server.
                                        waypoint.setVisible(!waypoint.isVisible());

                                        context.getSource().sendFeedback(class_2561.method_30163("§bThe waypoint is now " + (waypoint.isVisible() ? "§avisible" : "§cno longer visible") + "§b."));
                                        return 1;
                                    })
                            )
                    )
            );
        });
    }

    /**
     * Decodes a raw channel payload and acts on four packet types, ignoring every other. An add
     * stores the waypoint under its world:name key, replacing any earlier one with that key. A
     * remove rebuilds the same key from the packet's world and name, so its format must match
     * Waypoint.getIdentifier.
     */
    void processPacket(byte[] data) {
        LCPacket packet = LCPacket.handle(data);

        if (packet instanceof LCPacketWaypointAdd addPacket) {
            Waypoint waypoint = new Waypoint(addPacket.getName(), addPacket.getWorld(), addPacket.getColor(), addPacket.getX(), addPacket.getY(), addPacket.getZ(), addPacket.isVisible());
            waypointManager.getWaypoints().put(waypoint.getIdentifier(), waypoint);
        } else if (packet instanceof LCPacketWaypointRemove removePacket) {
            waypointManager.getWaypoints().remove(removePacket.getWorld() + ":" + removePacket.getName());
        } else if (packet instanceof LCPacketUpdateWorld worldPacket) {
            currentWorld = worldPacket.getWorld();
        } else if (packet instanceof LCPacketNametagsOverride tagsPacket) {
            nametagManager.updateTags(tagsPacket.getPlayer(), tagsPacket.getTags());
        }
    }

    public WaypointManager getWaypointManager() {
        return waypointManager;
    }

    public NametagManager getNametagManager() {
        return nametagManager;
    }

    public String getCurrentWorld() {
        return currentWorld;
    }
}
