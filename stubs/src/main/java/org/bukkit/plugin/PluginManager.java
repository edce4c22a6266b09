// Stand-in for the Bukkit 1.8 server: registers listeners and calls their handlers, LOWEST priority first.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();

	/** Keeps each @EventHandler method of the listener with its priority */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Finds only public methods, while Bukkit also registers non-public @EventHandler methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1)
				handlers.add(new Object[] { handler.priority(), listener, method });
		}
		handlers.sort(Comparator.comparingInt(h -> ((EventPriority) h[0]).ordinal()));
	}

	/** Calls every handler that takes this event; a handler's exception is printed, as a server logs it */
	public void callEvent(Event event) {
		for (Object[] h : handlers) {
			Method method = (Method) h[2];
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				method.invoke(h[1], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
				e.printStackTrace(System.out);
			}
		}
	}
}
