/*
 * Handles the feed command for players. With no argument it fills the sender's food level; with
 * one argument it fills a named online player's food level and messages both players; any other
 * count prints usage. Each branch checks its own permission first, and every path returns false.
 */
package dev.nordatec.healthcommands.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command c, String s, String[] args) {

        // Non-player senders are refused, since both branches use the sender as a Player.
        if (!(cs instanceof Player)) {
            cs.sendMessage("This is a player-only command!");
            return false;
        }

        Player p = (Player) cs;
        Player t;

        if (args.length == 0) {
            if (!cs.hasPermission("healthcommands.feed.self")) {
                cs.sendMessage("§cYou don´t have the permission to feed yourself! You need the permission: §ehealthcommands.feed.self");
                return false;
            }
            p.setFoodLevel(30);
            p.sendMessage("§aYou successfully fed yourself!");
        } else if (args.length == 1) {
            // Bukkit.getPlayer can match a partial name, so t may be a different player from the
            // exact text typed. The lookup runs before the permission check but is used only after
            // it.
            t = Bukkit.getPlayer(args[0]);
            if (!cs.hasPermission("healthcommands.feed.others")) {
                cs.sendMessage("§cYou don´t have the permission to feed someone else! You need the permission: §ehealthcommands.feed.others");
                return false;
            }
            // This repeats the lookup instead of testing t, which gives the same result here, so t
            // is known to be non-null below.
            if (Bukkit.getPlayer(args[0]) == null) {
                cs.sendMessage("§cThis player is not online!!");
                return false;
            }
            p.sendMessage("§aYou successfully fed " + "§6" + t.getName());
            t.sendMessage("§aYou were fed by " + "§6" + p.getName());
            t.setFoodLevel(30);
        } else if (args.length != 1) {
            cs.sendMessage("§aUsage: §e/feed <Player>");
        }
        return false;
    }
}
