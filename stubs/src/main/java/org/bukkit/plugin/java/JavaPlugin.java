// Stand-in for the Bukkit API, not the real one: the commands are those the stand-in server read from plugin.yml.
package org.bukkit.plugin.java;

import dev.nordatec.stubs.StandInServer;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return StandInServer.getCommand(name);
    }
}
