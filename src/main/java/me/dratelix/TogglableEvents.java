package me.dratelix;

import org.bukkit.event.Listener;

/**
 * Listener registered by onEnable; it handles no event yet.
 */
public class TogglableEvents implements Listener {
    SimpleServerMain plugin;

    public TogglableEvents(SimpleServerMain instance) {
        this.plugin = instance;
    }
}
