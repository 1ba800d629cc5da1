// Forge stand-in.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
	public static final Bus EVENT_BUS = new Bus();

	public static class Bus {
		record Handler(Object target, Method method) {
		}

		// A post goes over the handlers as they were when it began.
		final List<Handler> handlers = new CopyOnWriteArrayList<>();

		public void register(Object target) {
			// A Class passed in registers nothing here; Forge registers that class's static
			// handlers instead.
			for (Method method : target.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
					method.setAccessible(true);
					handlers.add(new Handler(target, method));
				}
			}
		}

		public void unregister(Object target) {
			handlers.removeIf(handler -> handler.target == target);
		}

		public void post(Object event) {
			for (Handler handler : handlers) {
				if (handler.method.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.method.invoke(handler.target, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
