/*
 * Base type for events sent to FlowEventBus. Its only subtype, KeyValueEvent, holds no state, so
 * all its instances behave as one value.
 */
package com.peldavex.ai.eventbus;

public abstract class EventBusEvent {

    public static final class KeyValueEvent extends EventBusEvent {
        public KeyValueEvent() {
        }

        // Posts this event on the event bus scope.
        public final void post() {
            FlowEventBus.INSTANCE.post(this);
        }

        @Override
        public final boolean equals(Object other) {
            // Any KeyValueEvent equals any other one, which agrees with the constant hashCode and
            // the fixed toString text.
            if (this == other || (other instanceof KeyValueEvent)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return -1542065596;
        }

        @Override
        public final String toString() {
            return "KeyValueEvent(key=goods_pay_loading, value=)";
        }

        /**
         * Ignores its int argument and behaves like the no-argument constructor.
         */
        public KeyValueEvent(int i) {
        }
    }
}
