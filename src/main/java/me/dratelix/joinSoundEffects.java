/*
 * When join-sounds-enabled reads true, plays the sound named by join-sound-effect to each joining
 * player at that player's own location.
 */
package me.dratelix;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinSoundEffects implements Listener {
	SimpleServerMain plugin;
	
	public joinSoundEffects(SimpleServerMain instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void playerJoinEffects(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getString("join-sounds-enabled").equals("true")) {
			String sound = plugin.getConfig().getString("join-sound-effect");
			// Uses volume 1.0 and pitch 1.0. This Player overload takes a sound key as a string,
			// and only this player hears the sound.
			p.playSound(p.getLocation(), String.valueOf(sound), 1.0f, 1.0f);
		}
	}
	

}
