/*
 * Marker interface for user actions, with three stateless singleton implementations. None of them
 * has fields, so any two instances of one class are equal, each class returns a fixed hash code,
 * and toString gives the bare class name. This lets the actions be compared with equals, used as
 * map or set keys, or matched in a when/switch on their identity.
 */
package app.state2;

public interface UserAction {

    /**
     * Callers should use INSTANCE, but equals still accepts any other instance of this class
     * because there is no state to compare.
     */
    final class ConfirmBlockUser implements UserAction {
        public static final ConfirmBlockUser INSTANCE = new ConfirmBlockUser();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test alone decides equality, so null or an action of another class
            // gives false.
            if (!(obj instanceof ConfirmBlockUser)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A constant hash keeps hashCode consistent with equals, since all instances compare
            // equal.
            return 1255599727;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "ConfirmBlockUser";
        }
    }

    final class LoadInfo implements UserAction {
        public static final LoadInfo INSTANCE = new LoadInfo();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // As with the other actions, only the class matters for equality.
            if (!(obj instanceof LoadInfo)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 1766197515;
        }

        @Override // java.lang.Object
        public final String toString() {
            // The name alone identifies the action because it carries no data.
            return "LoadInfo";
        }
    }

    final class ToggleFollow implements UserAction {
        public static final ToggleFollow INSTANCE = new ToggleFollow();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToggleFollow)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -1424990468;
        }

        @Override // java.lang.Object
        public final String toString() {
            // The returned string is just the action name with no field values, matching the lack
            // of state.
            return "ToggleFollow";
        }
    }
}
