package bus.rx;

import java.util.Map;
import java.util.Set;

import entity.EventType;
import entity.Producer;
import entity.Subscriber;

/**
 * Discovers the {@code @Subscribe} and {@code @Produce} annotated methods of a listener.
 */
public interface HandlerFinder {

    /**
     * Default implementation backed by {@link AnnotatedHandlerFinder}.
     */
    HandlerFinder DEFAULT = new HandlerFinder() {
        @Override
        public Map<EventType, Set<Subscriber>> findAllSubscribers(Object listener) {
            // Delegates to the static finder, so every user shares its per-class caches.
            return AnnotatedHandlerFinder.findAllSubscribers(listener);
        }

        @Override
        public Map<EventType, Producer> findAllProducers(Object listener) {
            return AnnotatedHandlerFinder.findAllProducers(listener);
        }
    };

    /**
     * One entry per event type, empty when there are none. A malformed annotated method throws
     * IllegalArgumentException.
     */
    Map<EventType, Set<Subscriber>> findAllSubscribers(Object listener);

    Map<EventType, Producer> findAllProducers(Object listener);
}
