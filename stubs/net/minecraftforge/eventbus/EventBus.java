// Stand-in of the host (Minecraft/Forge 1.20.1) for pollitogigante; not the game.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps all listeners in one list sorted by priority and, on post, runs each whose event type
 * matches, skipping a cancelled event unless the listener takes cancelled ones.
 */
public class EventBus implements IEventBus {
    /** type null: taken from the first events the consumer accepts or rejects (see accepts). */
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> action,
                            Map<Class<?>, Boolean> seen) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true);
            Object instance = statics ? null : target;
            add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, instance, e), null));
        }
    }

    private static void invoke(Method m, Object instance, Event e) {
        try {
            m.invoke(instance, e);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException r) throw r;
            if (ex.getCause() instanceof Error err) throw err;
            throw new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge reads the event type from the consumer's generic signature; this stub instead
        // learns it per event class by trial, caching each answer in seen.
        add(new Listener(null, EventPriority.NORMAL, false, (Consumer<Event>) consumer, new ConcurrentHashMap<>()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        add(new Listener(type, priority, receiveCanceled, (Consumer<Event>) consumer, null));
    }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: same priority keeps registration order
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.type() != null) {
                if (l.type().isInstance(event)) l.action().accept(event);
            } else if (l.seen().getOrDefault(event.getClass(), true)) {
                accepts(l, event);
            }
        }
        return event.isCanceled();
    }

    /**
     * A lambda or method reference keeps its event type only in the cast its generated accept(Object) makes
     * before calling the body; that frame is hidden, so a ClassCastException whose top frame is this method
     * means "not my event type".
     */
    private static void accepts(Listener l, Event event) {
        try {
            l.action().accept(event);
            l.seen().put(event.getClass(), true);
        } catch (ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            if (st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName()) || !st[0].getMethodName().equals("accepts"))
                throw ex;
            l.seen().put(event.getClass(), false);
        }
    }
}
