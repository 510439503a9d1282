// Stand-in for the server API (org.bukkit): no real server is here.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		FALL, ENTITY_ATTACK
	}

	/**
	 * Unlike Bukkit's event, this one holds no damage amount.
	 */
	private final Entity entity;
	private final DamageCause cause;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
