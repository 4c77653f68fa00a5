/*
 * Composable callback that, on the branch the composer allows, emits one layout node around the
 * identity's style string. The node's modifier is built from borderWidth, ACCENT_COLOR and two
 * dimension resources, and its measure policy comes from layout l_2.d. The string is then passed
 * with TITLE_COLOR and a size from the sp_8 resource to material3 k7_2.b. On the other branch only
 * composer.u is called.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.ComposeColorUtils;
import app.resources.DimenIds;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.c0_2$a;
import com.peldavex.ai.compose.feature.case_.model.DetectiveIdentity;
import compose.theme.DimensionTokens;
import dimens.ComposeDimenUtils;

public final class IdentityLabelContent implements fj.p_2 {

    public final float borderWidth;

    public final DetectiveIdentity identity;

    public IdentityLabelContent(float borderWidth, DetectiveIdentity identity) {
        this.borderWidth = borderWidth;
        this.identity = identity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // composer.B receives the lowest flag bit and whether the two lowest bits differ from 2.
        // For flags 3 that is 1 and true, for flags 2 it is 0 and false, and only a true result
        // enters this branch.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            long borderColor = IdentitySelectScreenKt.ACCENT_COLOR;
            androidx.compose.ui.graphics.g1_2 shape = androidx.compose.ui.graphics.a1_2.a;
            // The modifier chain starts at i_2.a_2.a. borderWidth, ACCENT_COLOR and the shape
            // a1_2.a are applied first, and the result then goes to e2_2.h with the dp_7 and dp_3
            // dimensions.
            androidx.compose.ui.i_2 bordered = androidx.compose.foundation.n_2.a(androidx.compose.ui.i_2.a_2.a, this.borderWidth, borderColor, shape);
            float size = DimensionTokens.sizeLarge;
            androidx.compose.ui.i_2 padded = androidx.compose.foundation.layout.e2_2.h(bordered, ComposeDimenUtils.dimenDp(composer, DimenIds.dp_7), ComposeDimenUtils.dimenDp(composer, DimenIds.dp_3));
            androidx.compose.ui.layout.v0_2 measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
            // keyHash, localMap and materialized are read from the composer before the node is
            // entered, and each is written onto the node by the ai.b calls below.
            int keyHash = Long.hashCode(composer.v());
            androidx.compose.runtime.b2_2 localMap = composer.y();
            androidx.compose.ui.i_2 materialized = androidx.compose.ui.h.c(composer, padded);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_3;
            // Emit the layout node that wraps the identity label.
            if (composer.t() == null) {
                androidx.compose.runtime.e3_2.f();
                throw null;
            }
            // composer.r is paired with composer.K after the content, so both calls must stay
            // together on this branch. When composer.m() is true the node factory goes to D;
            // otherwise z is called.
            composer.r();
            if (composer.m()) {
                composer.D(nodeFactory);
            } else {
                composer.z();
            }
            // Measure policy, local map, key hash, the h_3 entry and the materialized modifier are
            // written in this order, each keyed by a setter from g_2.a_2.
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
            ai.b.q0(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g_4);
            ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3);
            ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, materialized);
            // The displayed string comes from identity.getStyle(). The remaining arguments are
            // fixed values, so their positions must follow this call's parameter list exactly.
            androidx.compose.material3.k7_2.b(this.identity.getStyle(), null, IdentitySelectScreenKt.TITLE_COLOR, ComposeColorUtils.dimenSp(composer, DimenIds.sp_8), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 24960, 241642);
            composer.K();
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}
