// Stand-in for the Bukkit API, not the real one: prints what the player sees and each change of health or food level,
// and refuses a health below 0 or above the maximum of 20, as a server does.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private double health = 20;
    private int foodLevel = 20;

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // The maximum is fixed at 20 here, while Bukkit checks against the player's own maximum
        // health.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
        }
        this.health = health;
        System.out.println(name + ": health " + health);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
        System.out.println(name + ": food level " + foodLevel);
    }
}
