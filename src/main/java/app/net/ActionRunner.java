/*
 * Wraps a no-argument action and runs it according to kind. Kind 0 returns the action's result as
 * a list, and any other kind runs the action for its side effect and returns the unit value.
 */
package app.net;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ActionRunner implements fj.a_2 {
    public final int kind;
    public final fj.a_2 action;

    public ActionRunner(fj.a_2 action, int kind) {
        this.kind = kind;
        // Both branches store the same action, so kind matters only in invoke().
        switch (kind) {
            case 20:
                this.action = action;
                break;
            default:
                this.action = action;
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An unverified peer yields an empty list instead of failing.
                try {
                    // The result is cast to List, so a kind-0 action must return a list, and any
                    // other exception still propagates.
                    return (List) this.action.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    return kotlin.collections.v_2.INSTANCE;
                }
            default:
                this.action.invoke();
                break;
        }
        return kotlin.f0_2.a;
    }
}
