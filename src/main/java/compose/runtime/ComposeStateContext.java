/*
 * Final ComposeContext subclass whose only constructor takes a u2_2 value.
 */
package compose.runtime;

import androidx.compose.runtime.u2_2;

public final class ComposeStateContext extends ComposeContext {
    public ComposeStateContext(u2_2 context) {
    }
}
