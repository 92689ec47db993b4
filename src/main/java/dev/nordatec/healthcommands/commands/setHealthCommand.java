/*
 * Sets health from a whole-number argument. One argument sets the sender's own health; two set the
 * health of the player named second. Each case sits behind its own permission. Only players may
 * run it, and it acts only when invoked as sethealth. A handled two-argument call returns true;
 * every other path, including a successful self change, returns false.
 */
package dev.nordatec.healthcommands.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setHealthCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // The match is case-insensitive. Under any other command name nothing is sent and
            // false is returned.
            if (cmd.getName().equalsIgnoreCase("sethealth")) {
                if (args.length == 0) {
                    p.sendMessage("§aUsage: §e/sethealth <Health> <Player> (Health = Hearts multiplied by 2)");
                } else {
                    CommandSender cs = sender;
                    if (args.length == 1) {
                        if(!cs.hasPermission("healthcommands.sethealth.self")) {
                            cs.sendMessage("§cYou don´t have the permission to set your health! You need the permission: §ehealthcommands.sethealth.self");
                            return false;
                        }
                        try {
                            // The usage text counts health in half-hearts, so a value of 8 gives
                            // four hearts. A non-numeric argument such as "abc" throws
                            // NumberFormatException.
                            int health = Integer.parseInt(args[0]);
                            p.setHealth(health);
                            p.sendMessage("§aYour health was set to §6" + health);
                        } catch (IllegalArgumentException e) {
                            p.sendMessage("§aUsage: §e/sethealth <Health> <Player> (Health = Hearts multiplied by 2)");
                        }
                    } else {
                        if (args.length == 2) {
                            if(cs.hasPermission("healthcommands.sethealth.others")) {
                                try {
                                    int health = Integer.parseInt(args[0]);
                                    String playerName = args[1];
                                    // getPlayerExact matches only a full name, unlike getPlayer,
                                    // so no partial-name guess is made.
                                    Player pl = Bukkit.getPlayerExact(playerName);
                                    if (pl != null) {
                                        pl.setHealth(health);
                                        pl.sendMessage("§aYour health was successfully set to §6" + health);
                                        p.sendMessage("§aThe health of §6" + pl.getName() + "§a was successfully set to §6" + health);
                                    } else {
                                        p.sendMessage("§cThis player is not online!");
                                    }
                                    // True is returned whether or not the target was found online.
                                    return true;
                                } catch (IllegalArgumentException e) {
                                    p.sendMessage("§aUsage: §e/sethealth <Health> <Player> (Health = Hearts multiplied by 2)");
                                    return false;
                                }
                            }
                            // Reached only without the others permission, because the permitted
                            // branch returns from both the try and the catch. Three or more
                            // arguments skip this block and return false with no message.
                            cs.sendMessage("§cYou don´t have the permission to set the health of someone! You need the permission: §ehealthcommands.sethealth.others");
                            return false;
                        }
                    }
                }
            }
        } else {
            sender.sendMessage("This is a player-only command!");
        }

        return false;
    }
}
