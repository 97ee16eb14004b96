/*
 * Every post goes first to the library bus and then to the app's own subscribers. Those are found
 * by reflection at register time and kept, per registered object, in registered. register and
 * unregister must be paired: both throw on null, register throws on an object already present, and
 * unregister throws on one that is absent. Both also act on the library bus.
 */
package event;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.entity.SubscriberEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rxbus.Subscribe;
import rxbus.Tag;

/**
 * The app's event bus: posts by tag over hwangjr's RxBus. Subscribers marked with the library's
 * annotations are registered on RxBus.get(); methods marked with the app's own rxbus.Subscribe /
 * rxbus.Tag copies are delivered here, through the library's SubscriberEvent (same threading).
 */
public class AppEventBus {

    /**
     * getInstance, getDefault and get all return this one instance.
     */
    private static final AppEventBus INSTANCE = new AppEventBus();

    private final Bus bus = RxBus.get();
    /**
     * An identity map, so two objects that are equal() are still registered separately. It is
     * wrapped synchronized, and post iterates it while holding its lock, as that wrapper requires.
     */
    private final Map<Object, List<OwnSubscriber>> registered = Collections.synchronizedMap(new IdentityHashMap<>());

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public static AppEventBus getDefault() {
        return INSTANCE;
    }

    public static AppEventBus get() {
        return INSTANCE;
    }

    public void post(String tag, Object event) {
        bus.post(tag, event);
        // Matches are copied out under the lock and handled after it is released, so a handler may
        // register or unregister without blocking or changing the map during iteration.
        List<OwnSubscriber> targets = new ArrayList<>();
        synchronized (registered) {
            for (List<OwnSubscriber> list : registered.values()) {
                for (OwnSubscriber s : list) {
                    if (s.tag.equals(tag) && s.accepts(event)) {
                        targets.add(s);
                    }
                }
            }
        }
        for (OwnSubscriber s : targets) {
            // isValid skips a subscriber whose object was unregistered after the copy was taken.
            if (s.event.isValid()) {
                s.event.handle(event);
            }
        }
    }

    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        if (registered.containsKey(object)) {
            throw new IllegalArgumentException("Object already registered: " + object.getClass());
        }
        bus.register(object);
        // The entry is added only after the library bus accepted the object, so a failure there
        // leaves nothing recorded.
        registered.put(object, findOwnSubscribers(object));
    }

    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        List<OwnSubscriber> own = registered.remove(object);
        if (own == null) {
            throw new IllegalArgumentException("Object was not registered: " + object.getClass());
        }
        for (OwnSubscriber s : own) {
            // Invalidated first, so a post that has already copied these subscribers will not call
            // them.
            s.event.invalidate();
        }
        bus.unregister(object);
    }

    public boolean isRegistered(Object object) {
        return object != null && registered.containsKey(object);
    }

    private static List<OwnSubscriber> findOwnSubscribers(Object listener) {
        List<OwnSubscriber> found = new ArrayList<>();
        // getDeclaredMethods sees only the listener's own class, so annotated methods in
        // superclasses are not delivered.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isBridge() || !method.isAnnotationPresent(Subscribe.class)) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1) {
                throw new IllegalArgumentException("Method " + method
                        + " has @Subscribe annotation but requires " + params.length
                        + " arguments.  Methods must require a single argument.");
            }
            Subscribe annotation = method.getAnnotation(Subscribe.class);
            Tag[] tags = annotation.tags();
            // No tags means the single DEFAULT_TAG; a method with several tags gets one
            // OwnSubscriber per tag.
            String[] names = tags.length == 0 ? new String[]{Tag.DEFAULT_TAG} : new String[tags.length];
            for (int i = 0; i < tags.length; i++) {
                names[i] = tags[i].value();
            }
            for (String name : names) {
                found.add(new OwnSubscriber(name, box(params[0]),
                        new SubscriberEvent(listener, method, annotation.thread())));
            }
        }
        return found;
    }

    private static Class<?> box(Class<?> type) {
        // Posted events are objects, so a primitive parameter is matched through its wrapper: int
        // becomes Integer, and isInstance then accepts a posted Integer. The last branch covers
        // char.
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class OwnSubscriber {
        final String tag;
        final Class<?> type;
        final SubscriberEvent event;

        OwnSubscriber(String tag, Class<?> type, SubscriberEvent event) {
            this.tag = tag;
            this.type = type;
            this.event = event;
        }

        boolean accepts(Object value) {
            // A null event is never delivered, and a subclass of the parameter type is accepted.
            return value != null && type.isInstance(value);
        }
    }
}
