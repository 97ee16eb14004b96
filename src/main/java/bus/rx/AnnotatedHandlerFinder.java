/*
 * Scans the methods a listener class itself declares for @Subscribe and @Produce, checks their
 * signatures, and turns them into per-instance subscriber and producer events keyed by tag and
 * event type. findAllSubscribers and findAllProducers first look in a static per-class cache. On a
 * miss, both load through collectAnnotatedMethods, which fills a producer map and a subscriber map
 * in one pass and caches both. The cached maps hold only method and thread pairs, so each find
 * call builds fresh event objects bound to the listener it was given.
 */
package bus.rx;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.hwangjr.rxbus.entity.EventType;
import com.hwangjr.rxbus.entity.ProducerEvent;
import com.hwangjr.rxbus.entity.SubscriberEvent;
import rxbus.Produce;
import rxbus.Subscribe;
import rxbus.Tag;

public final class AnnotatedHandlerFinder {

    /**
     * Cached subscriber methods per listener class, keyed by event type.
     */
    public static final ConcurrentMap<Class<?>, Map<EventType, Set<EventMethod>>> SUBSCRIBERS_BY_CLASS = new ConcurrentHashMap<>();
    /**
     * Cached producer methods per listener class, keyed by event type.
     */
    public static final ConcurrentMap<Class<?>, Map<EventType, EventMethod>> PRODUCERS_BY_CLASS = new ConcurrentHashMap<>();

    /**
     * This implementation finds all methods marked with a {@link Subscribe} annotation.
     */
    public static Map<EventType, Set<SubscriberEvent>> findAllSubscribers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventType, Set<SubscriberEvent>> subscribersInListener = new HashMap<>();
        // A cached empty map still counts as a hit, so a class with no handlers is scanned only
        // once.
        Map<EventType, Set<EventMethod>> methods = SUBSCRIBERS_BY_CLASS.get(listenerClass);
        if (null == methods) {
            methods = new HashMap<>();
            // Fills methods and caches it together with a newly scanned producer map for this
            // class; if a check throws, nothing is cached and the exception reaches the caller.
            loadSubscribers(listenerClass, methods);
        }
        if (!methods.isEmpty()) {
            for (Map.Entry<EventType, Set<EventMethod>> e : methods.entrySet()) {
                Set<SubscriberEvent> subscribers = new HashSet<>();
                for (EventMethod eventMethod : e.getValue()) {
                    // New SubscriberEvent objects are built on every call, so two instances of one
                    // class share the cached methods but get separate subscribers.
                    SubscriberEvent subscriber = new SubscriberEvent(listener, EventMethod.getMethod(eventMethod), EventMethod.getThread(eventMethod));
                    subscribers.add(subscriber);
                }
                subscribersInListener.put(e.getKey(), subscribers);
            }
        }
        return subscribersInListener;
    }

    /**
     * This implementation finds all methods marked with a {@link Produce} annotation.
     */
    public static Map<EventType, ProducerEvent> findAllProducers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventType, ProducerEvent> producersInListener = new HashMap<>();
        Map<EventType, EventMethod> methods = PRODUCERS_BY_CLASS.get(listenerClass);
        if (null == methods) {
            methods = new HashMap<>();
            // Same caching path as for subscribers; the subscriber map is cached as well.
            loadProducers(listenerClass, methods);
        }
        if (!methods.isEmpty()) {
            for (Map.Entry<EventType, EventMethod> e : methods.entrySet()) {
                EventMethod eventMethod = e.getValue();
                ProducerEvent producer = new ProducerEvent(listener, EventMethod.getMethod(eventMethod), EventMethod.getThread(eventMethod));
                producersInListener.put(e.getKey(), producer);
            }
        }
        return producersInListener;
    }

    /**
     * The producer map built here is not returned, but it is still cached, so a later
     * findAllProducers on the same class is a cache hit without a rescan.
     */
    public static void loadSubscribers(Class<?> listenerClass, Map<EventType, Set<EventMethod>> methodMap) {
        collectAnnotatedMethods(listenerClass, new HashMap<>(), methodMap);
    }

    /**
     * Mirrors loadSubscribers: the subscriber map built here is only cached.
     */
    public static void loadProducers(Class<?> listenerClass, Map<EventType, EventMethod> producerMethods) {
        collectAnnotatedMethods(listenerClass, producerMethods, new HashMap<>());
    }

    /**
     * Collects the annotated methods of the given class into the given maps and caches both maps for the class.
     */
    public static void collectAnnotatedMethods(Class<?> listenerClass, Map<EventType, EventMethod> producerMethodsPerClass, Map<EventType, Set<EventMethod>> subscriberMethodsPerClass) {
        // getDeclaredMethods lists only methods this class declares, so handlers inherited from a
        // superclass are not found; bridge methods are skipped so one override is not registered
        // twice.
        for (Method method : listenerClass.getDeclaredMethods()) {
            if (method.isBridge()) {
                continue;
            }
            // A method carrying both annotations is treated only as a subscriber, because of the
            // else-if.
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length != 1) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe"
                            + " annotation but requires " + parameterTypes.length + " arguments.  Methods must require a single argument.");
                }
                // The single parameter's class becomes the event type, so subscribers are matched
                // by concrete parameter type.
                Class<?> eventType = parameterTypes[0];
                if (eventType.isInterface()) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on "
                            + eventType + " which is an interface.  Subscription must be on a concrete class type.");
                }
                // A method that is not public is rejected rather than made accessible.
                if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                    throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on "
                            + eventType + " but is not 'public'.");
                }
                Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                EventThread thread = subscribeAnnotation.thread();
                Tag[] tags = subscribeAnnotation.tags();
                // The do-while runs once per tag, or once under the default tag when there are
                // none; with tags {a, b}, i goes 2 then 1, registering b then a, and stops when
                // --i reaches 0.
                int i = null == tags ? 0 : tags.length;
                // Without tags the method is registered once under the default tag.
                do {
                    String tagValue = i > 0 ? tags[i - 1].value() : "rxbus_default_tag";
                    EventType event = new EventType(tagValue, eventType);
                    // Several methods may share one EventType; each is added to that type's set.
                    Set<EventMethod> subscriberMethods = subscriberMethodsPerClass.get(event);
                    if (null == subscriberMethods) {
                        subscriberMethods = new HashSet<>();
                        subscriberMethodsPerClass.put(event, subscriberMethods);
                    }
                    // EventMethod does not override equals, so every method and tag pass adds its
                    // own entry.
                    subscriberMethods.add(new EventMethod(thread, method));
                } while (--i > 0);
            } else if (method.isAnnotationPresent(Produce.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // A producer takes no arguments; its return type becomes the event type.
                if (parameterTypes.length != 0) {
                    throw new IllegalArgumentException("Method " + method + "has @Produce"
                            + " annotation but requires " + parameterTypes.length + " arguments.  Methods must require zero arguments.");
                }
                // Two checks against void: this one compares with the boxed Void class, and the
                // check further down compares with the primitive void type.
                if (method.getReturnType() == Void.class) {
                    throw new IllegalArgumentException("Method " + method
                            + " has a return type of void.  Must declare a non-void type.");
                }
                Class<?> eventType = method.getReturnType();
                if (eventType.isInterface()) {
                    throw new IllegalArgumentException("Method " + method + " has @Produce annotation on "
                            + eventType + " which is an interface.  Producers must return a concrete class type.");
                }
                if (eventType.equals(Void.TYPE)) {
                    throw new IllegalArgumentException("Method " + method + " has @Produce"
                            + " annotation but has no return type.");
                }
                if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                    throw new IllegalArgumentException("Method " + method + " has @Produce annotation on "
                            + eventType + " but is not 'public'.");
                }
                Produce produceAnnotation = method.getAnnotation(Produce.class);
                EventThread thread = produceAnnotation.thread();
                Tag[] tags = produceAnnotation.tags();
                int i = null == tags ? 0 : tags.length;
                // Without tags the method is registered once under the default tag.
                do {
                    String tagValue = i > 0 ? tags[i - 1].value() : "rxbus_default_tag";
                    EventType event = new EventType(tagValue, eventType);
                    // Only one producer per tag and type is allowed in a class, so a second
                    // method, or one method listing the same tag twice, throws here.
                    if (producerMethodsPerClass.containsKey(event)) {
                        throw new IllegalArgumentException("Producer for type " + event + " has already been registered.");
                    }
                    producerMethodsPerClass.put(event, new EventMethod(thread, method));
                } while (--i > 0);
            }
        }
        // Both maps are cached only after every method has passed the checks, so a thrown
        // exception leaves the caches unchanged for this class.
        PRODUCERS_BY_CLASS.put(listenerClass, producerMethodsPerClass);
        SUBSCRIBERS_BY_CLASS.put(listenerClass, subscriberMethodsPerClass);
    }

    /**
     * Pairs a handler method with the EventThread named in its annotation.
     */
    public static class EventMethod {
        public Method method;
        public EventThread thread;

        public EventMethod(EventThread thread, Method method) {
            this.thread = thread;
            this.method = method;
        }

        public static Method getMethod(EventMethod eventMethod) {
            return eventMethod.method;
        }

        public static EventThread getThread(EventMethod eventMethod) {
            return eventMethod.thread;
        }
    }
}
