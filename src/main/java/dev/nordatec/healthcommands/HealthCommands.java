/*
 * Entry point that binds each of five command names to its own executor when the server enables
 * the plugin, and logs a line on enable and on disable. The executors share no state with each
 * other or with this class.
 */
package dev.nordatec.healthcommands;

import dev.nordatec.healthcommands.commands.FeedCommand;
import dev.nordatec.healthcommands.commands.HealCommand;
import dev.nordatec.healthcommands.commands.Info;
import dev.nordatec.healthcommands.commands.setHealthCommand;
import dev.nordatec.healthcommands.commands.setHungerCommand;

import org.bukkit.plugin.java.JavaPlugin;

public final class HealthCommands extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println("Health Commands was successfully enabled! Version: 2.0");
        // Bukkit's getCommand returns null for a name the plugin descriptor does not declare, so
        // each of these five names must be declared there or enabling fails here.
        this.getCommand("heal").setExecutor(new HealCommand());
        this.getCommand("feed").setExecutor(new FeedCommand());
        this.getCommand("healcommands").setExecutor(new Info());
        this.getCommand("sethealth").setExecutor(new setHealthCommand());
        this.getCommand("sethunger").setExecutor(new setHungerCommand());
    }

    @Override
    public void onDisable() {
        System.out.println("Health Commands was successfully disabled! Version: 2.0");
    }
}
