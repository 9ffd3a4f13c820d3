// Stand-in for Bukkit's PluginManager, not the real API: registers @EventHandler methods and runs
// them for an event in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/** An exception from a handler is printed in one line and the other handlers still run. */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			handlers.forEach((method, listener) -> {
				if (method.getAnnotation(EventHandler.class).priority() == priority
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("error: " + e.getCause());
					}
				}
			});
		}
	}
}
