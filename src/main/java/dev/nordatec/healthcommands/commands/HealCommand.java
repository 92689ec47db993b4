/*
 * Handles the heal command for players in the same shape as the feed command, with health in place
 * of food level. No argument sets the sender's health to 20; one argument heals a named online
 * player and messages both; any other count prints usage. Each branch checks its permission first.
 */
package dev.nordatec.healthcommands.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command c, String s, String[] args) {

        if(!(cs instanceof Player)) {
            cs.sendMessage("This is a player-only command!");
            return false;
        }

        Player p = (Player) cs;
        Player t;

        if(args.length == 0) {
            if(!cs.hasPermission("healthcommands.heal.self")) {
                cs.sendMessage("§cYou don´t have the permission to heal yourself! You need the permission: §ehealthcommands.heal.self");
                return false;
            }
            p.setHealth(20);
            p.sendMessage("§aYou successfully healed yourself!");
        } else if(args.length == 1) {
            // getPlayer may resolve a partial name. t is null-checked by the repeated lookup below
            // before any use.
            t = Bukkit.getPlayer(args[0]);
            if(!cs.hasPermission("healthcommands.heal.others")) {
                cs.sendMessage("§cYou don´t have the permission to heal someone else! You need the permission: §ehealthcommands.heal.others");
                return false;
            }
            if(Bukkit.getPlayer(args[0]) == null) {
                cs.sendMessage("§cThis player is not online!");
                return false;
            }
            p.sendMessage("§aYou healed " + "§6" + t.getName());
            t.sendMessage("§aYou were healed by " + "§6" + p.getName());
            t.setHealth(20);
        } else if(args.length != 1) {
            cs.sendMessage("§aUsage: §e/heal <Player>");
        }
        // Every path ends here or earlier with false, including successful heals.
        return false;
    }
}
