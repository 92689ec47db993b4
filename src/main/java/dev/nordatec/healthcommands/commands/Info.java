/*
 * Sends any sender, player or console, a fixed block of lines that names the plugin and lists the
 * usage of its four player commands. It ignores the arguments and checks no permission.
 */
package dev.nordatec.healthcommands.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Info implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command c, String s, String[] args) {

        cs.sendMessage("§aHealth Commands");
        cs.sendMessage("§aVersion: §e2.0");
        cs.sendMessage("§aDev: §eSampleAuthor");
        cs.sendMessage("§aCommands:");
        cs.sendMessage("§e/heal <Player>");
        cs.sendMessage("§e/feed <Player>");
        cs.sendMessage("§e/sethealth <Health> <Player> (Health = Hearts multiplied by 2)");
        cs.sendMessage("§e/sethunger <HungerLevel> <Player> (HungerLevel = HungerIcons multiplied by 2)");
        return false;
    }
}
