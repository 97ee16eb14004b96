package bus.rx;

import java.util.Map;
import java.util.Set;

import com.hwangjr.rxbus.entity.EventType;
import com.hwangjr.rxbus.entity.ProducerEvent;
import com.hwangjr.rxbus.entity.SubscriberEvent;

/**
 * Discovers the {@code @Subscribe} and {@code @Produce} annotated methods of a listener.
 */
public interface HandlerFinder {

    /**
     * Default implementation backed by {@link AnnotatedHandlerFinder}.
     */
    HandlerFinder DEFAULT = new HandlerFinder() {
        @Override
        public Map<EventType, Set<SubscriberEvent>> findAllSubscribers(Object listener) {
            // Delegates to the static finder, so every user shares its per-class caches.
            return AnnotatedHandlerFinder.findAllSubscribers(listener);
        }

        @Override
        public Map<EventType, ProducerEvent> findAllProducers(Object listener) {
            return AnnotatedHandlerFinder.findAllProducers(listener);
        }
    };

    /**
     * One entry per event type, empty when there are none. A malformed annotated method throws
     * IllegalArgumentException.
     */
    Map<EventType, Set<SubscriberEvent>> findAllSubscribers(Object listener);

    Map<EventType, ProducerEvent> findAllProducers(Object listener);
}
