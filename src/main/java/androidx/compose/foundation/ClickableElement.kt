/*
 * Carries seven configuration values as an immutable element. a() builds a fresh a0_2 from them,
 * and b(node) pushes the same values into an existing node through E2. equals and hashCode cover
 * all seven values, so two elements can be compared before one of the two paths is chosen.
 */
package androidx.compose.foundation

import androidx.compose.ui.node.q0_2

internal class ClickableElement : q0_2<a0_2> {

    @JvmField
    val a: androidx.compose.foundation.interaction.h?

    @JvmField
    val b: b1_2?

    @JvmField
    val c: Boolean

    @JvmField
    val d: Boolean

    @JvmField
    val e: String?

    @JvmField
    val f: androidx.compose.ui.semantics.l_2?

    @JvmField
    val g: fj.a_2<Unit>

    /**
     * The parameter order here matches both the a0_2 constructor call in a() and the E2 call in
     * b(), so reordering the values in one of these places means reordering them in all three.
     */
    constructor(
        interactionSource: androidx.compose.foundation.interaction.h?,
        indication: b1_2?,
        c: Boolean,
        d: Boolean,
        label: String?,
        role: androidx.compose.ui.semantics.l_2?,
        onClick: fj.a_2<Unit>
    ) : super() {
        a = interactionSource
        this.b = indication
        this.c = c
        this.d = d
        this.e = label
        this.f = role
        this.g = onClick
    }

    // Not meant to be called; always throws.
    constructor() : super() {
        throw NullPointerException()
    }

    override fun a(): a0_2 {
        val role = this.f
        val onClick = this.g
        val interactionSource = a
        val indication = this.b
        val c = this.c
        val d = this.d
        val label = this.e
        return a0_2(interactionSource, indication, c, d, label, role, onClick)
    }

    override fun b(node: a0_2) {
        val clickableNode: AbstractClickableNode = node
        val role = this.f
        val onClick = this.g
        clickableNode.E2(a, b, c, d, e, role, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                val otherClass = other.javaClass
                if (ClickableElement::class.java == otherClass) {
                    other as ClickableElement
                    // onClick is compared by reference, not by equals, so two elements built with
                    // separately created but otherwise identical lambdas are unequal.
                    if (a == other.a && b == other.b && this.c == other.c
                        && d == other.d && e == other.e && f == other.f
                        && g === other.g
                    ) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val interactionSource = a
        val base = (interactionSource?.hashCode() ?: 0) * 31
        val indication = this.b
        // Each step multiplies the running value by 31 before adding the next field's hash, and a
        // null field adds 0. The Boolean flags c and d are folded in through a4.m0_2.g.
        val flags = a4.m0_2.g(a4.m0_2.g((base + (indication?.hashCode() ?: 0)) * 31, c, 31), d, 31)
        val label = this.e
        val withLabel = (flags + (label?.hashCode() ?: 0)) * 31
        val role = this.f
        // Only the hash of role.a enters here, not role's own hashCode.
        val withRole = (withLabel + (if (role != null) role.a.hashCode() else 0)) * 31
        return this.g.hashCode() + withRole
    }
}
