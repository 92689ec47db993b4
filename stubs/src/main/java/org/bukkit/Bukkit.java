// Stand-in for the Bukkit API, not the real one: the online players are those of the stand-in server.
package org.bukkit;

import dev.nordatec.stubs.StandInServer;
import org.bukkit.entity.Player;

public final class Bukkit {

    /**
     * Unlike Bukkit, this finds only an exact name, never the start of one.
     */
    public static Player getPlayer(String name) {
        return getPlayerExact(name);
    }

    public static Player getPlayerExact(String name) {
        return StandInServer.getPlayer(name);
    }
}
