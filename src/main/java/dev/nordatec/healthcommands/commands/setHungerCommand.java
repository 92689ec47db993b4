/*
 * Sets a food level from a whole-number argument in the same shape as the sethealth executor. One
 * argument changes the sender; two change the player named second. Each case sits behind its own
 * permission. Only players may run it, and nothing happens unless the command name is sethunger.
 * Three or more arguments fall through to false with no message, and a handled two-argument call
 * returns true.
 */
package dev.nordatec.healthcommands.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setHungerCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("sethunger")) {
                if (args.length == 0) {
                    p.sendMessage("§aUsage: §e/sethunger <HungerLevel> <Player> (HungerLevel = HungerIcons multiplied by 2)");
                } else {
                    CommandSender cs = sender;
                    if (args.length == 1) {
                        if(!cs.hasPermission("healthcommands.sethunger.self")) {
                            cs.sendMessage("§cYou don´t have the permission to set your hunger! You need the permission: §ehealthcommands.sethunger.self");
                            return false;
                        }
                        try {
                            // The usage text counts two per hunger icon, so 6 fills three icons.
                            // The parsed value goes to setFoodLevel with no range check here.
                            int hunger = Integer.parseInt(args[0]);
                            p.setFoodLevel(hunger);
                            p.sendMessage("§aYour hunger was successfully set to §6" + hunger);
                        } catch (NumberFormatException e) {
                            p.sendMessage("§aUsage: §e/sethunger <HungerLevel> <Player> (HungerLevel = HungerIcons multiplied by 2)");
                        }
                    } else {
                        if (args.length == 2) {
                            if(cs.hasPermission("healthcommands.sethunger.others")) {
                                try {
                                    int hunger = Integer.parseInt(args[0]);
                                    String playerName = args[1];
                                    // The name must match an online player exactly. An unknown
                                    // name gets the not-online reply, and the call still returns
                                    // true.
                                    Player pl = Bukkit.getPlayerExact(playerName);
                                    if (pl != null) {
                                        pl.setFoodLevel(hunger);
                                        pl.sendMessage("§aYour hunger was successfully set to §6" + hunger);
                                        p.sendMessage("§aThe hunger of §6" + pl.getName() + "§a was successfully set to §6" + hunger);
                                    } else {
                                        p.sendMessage("§cThis player is not online!");
                                    }
                                    return true;
                                } catch (NumberFormatException e) {
                                    p.sendMessage("§aUsage: §e/sethunger <HungerLevel> <Player> (HungerLevel = HungerIcons multiplied by 2)");
                                    return false;
                                }
                            }
                            // Reached only without the others permission, because the permitted
                            // branch returns from both the try and the catch.
                            cs.sendMessage("§cYou don´t have the permission to set the hunger of someone! You need the permission: §ehealthcommands.sethunger.others");
                            return false;
                        }
                    }
                }
            }
        } else {
          // Console and other non-player senders get this line, since the self branch treats the
          // sender as the player to change.
          sender.sendMessage("This is a player-only command!");
        }

        return false;
    }
}
