/*
 * Builds a level card from a LevelCardData and draws one InfoRow per stat. RankCard emits a box
 * whose modifier combines dp_86, dp_8 and a gradient chosen from the level. Inside it go a
 * columnPolicy node holding the formatted level title and a rowPolicy node with the stats, then a
 * badge image when the level is positive. InfoRow emits a value and unit in a rowPolicy node with
 * the label after it. Both functions compute a dirty mask, run the body only when group.B agrees
 * and otherwise call group.u(), then store an object in scope.d that can repeat the call.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import app.audio.processing.d0_2;
import app.audio.processing.m0_2;

import androidx.compose.foundation.gestures.i1_2;
import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.n2_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.foundation.t0_2;
import androidx.compose.material3.k7_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;

import app.resources.DimenIds;

import java.util.List;

import kotlin.Unit;

import compose.theme.ColorPalettes;
import compose.theme.DimensionTokens;

public final class RankCardKt {
    /**
     * Slots in changed are data in bits 1–2, modifier in bits 4–5 and onClick in bits 7–8; a
     * defaults value of 4 marks onClick as left out. data.level is read once up front and serves
     * both the gradient and the badge test.
     */
    public static final void RankCard(LevelCardData data, androidx.compose.ui.i_2 modifier, fj.a_2<Unit> onClick,
            androidx.compose.runtime.l_2 composer, int changed, int defaults) {
        int level = data.level;
        androidx.compose.runtime.n_2 group = composer.p(1744336615);
        int dirty;
        // An empty data slot is filled with 4 when group.l(data) is true and 2 otherwise; a slot
        // the caller already set is kept.
        if ((changed & 6) == 0) {
            dirty = (group.l(data) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for modifier, through group.M, giving 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= group.M(modifier) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        fj.a_2<Unit> clickAction;
        // A left-out onClick gets its whole slot (0x180) set without a check; it is replaced by
        // null only inside the body below.
        if (onClickDefault != 0) {
            dirty |= 0x180;
            clickAction = onClick;
        } else if ((changed & 0x180) == 0) {
            clickAction = onClick;
            dirty |= group.l(onClick) ? 256 : 128;
        } else {
            clickAction = onClick;
        }
        // The second argument of group.B is false only when bits 0, 1, 4 and 7 read exactly 146,
        // meaning each argument got the 2/16/128 outcome and bit 0 is clear. For example 2|16|128
        // = 146 gives false, while 4|16|128 = 148 gives true.
        if (group.B(dirty & 1, (dirty & 0x93) != 146)) {
            if (onClickDefault != 0) {
                clickAction = null;
            }
            float largeSize = DimensionTokens.sizeLarge;
            androidx.compose.ui.i_2 sized = t2_2.f(modifier, th.a_2.q0(group, DimenIds.dp_86));
            androidx.compose.ui.i_2 clipped = m0_2.m(DimenIds.dp_8, group, sized);
            List<b0_2> defaultGradient = ColorPalettes.primaryGradient;
            // As the ternary below reads, a clampedLevel of 1–3 picks primaryGradient, 4–6
            // secondaryGradient and 7–9 tertiaryGradient, while 10 or any value outside 1–9 picks
            // errorGradient. For example 5 picks secondaryGradient and 10 picks errorGradient.
            int clampedLevel = lj.f_2.q(level, 1, 10);
            // The background gradient depends on the level range
            androidx.compose.ui.i_2 background = androidx.compose.foundation.f_2.a(clipped,
                    androidx.compose.ui.graphics.w_2.a_2.a(1 <= clampedLevel && clampedLevel < 4 ? ColorPalettes.primaryGradient
                    : 4 <= clampedLevel && clampedLevel < 7 ? ColorPalettes.secondaryGradient
                    : 7 <= clampedLevel && clampedLevel < 10 ? ColorPalettes.tertiaryGradient : ColorPalettes.errorGradient,
                    0.0F, 0.0F, 14), null, 6);
            // The box and the later columnPolicy and rowPolicy nodes all use the same order: key
            // hash from group.T, locals from group.R(), modifier through h.c, then r(), then
            // D(nodeConstructor) when group.S is true or z() otherwise, then the policy, locals,
            // key-hash and modifier setters. In the later nodes d0_2.n takes the place of the q0
            // and C0 pair.
            v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false);
            int boxKeyHash = Long.hashCode(group.T);
            b2_2 boxLocals = group.R();
            androidx.compose.ui.i_2 boxModifier = androidx.compose.ui.h.c(group, background);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
            group.r();
            if (group.S) {
                group.D(nodeConstructor);
            } else {
                group.z();
            }
            g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
            ai.b.E0(group, setMeasurePolicy, boxPolicy);
            g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
            ai.b.E0(group, setLocals, boxLocals);
            Integer boxHash = boxKeyHash;
            g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
            ai.b.q0(group, boxHash, setKeyHash);
            g_2$a_2$a applyKeyHash = androidx.compose.ui.node.g_2.a_2.h_3;
            ai.b.C0(group, applyKeyHash);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            ai.b.E0(group, setModifier, boxModifier);
            // This modifier starts from t2_2.c, not from the caller's modifier, which only reaches
            // the box; dp_12 and dp_10 go to e2_2.h.
            androidx.compose.ui.i_2 columnModifier = e2_2.h(t2_2.c, th.a_2.q0(group, DimenIds.dp_12),
                    th.a_2.q0(group, DimenIds.dp_10));
            var arrangement = androidx.compose.foundation.layout.d_2.g;
            z_2 columnPolicy = x_2.a(arrangement, androidx.compose.ui.c_2.a_2.m, group, 6);
            int columnKeyHash = Long.hashCode(group.T);
            b2_2 columnLocals = group.R();
            androidx.compose.ui.i_2 materializedColumn = androidx.compose.ui.h.c(group, columnModifier);
            group.r();
            if (group.S) {
                group.D(nodeConstructor);
            } else {
                group.z();
            }
            ai.b.E0(group, setMeasurePolicy, columnPolicy);
            ai.b.E0(group, setLocals, columnLocals);
            d0_2.n(columnKeyHash, group, setKeyHash, group, applyKeyHash);
            ai.b.E0(group, setModifier, materializedColumn);
            String title = data.formatLevel();
            long titleSize = ai.a_2.d0(group, DimenIds.sp_14);
            androidx.compose.ui.text.font.r_2 fontWeight = androidx.compose.ui.text.font.r_2.g;
            long textColor = b0_2.d;
            androidx.compose.ui.i_2.a_2 modifierCompanion = androidx.compose.ui.i_2.a_2.a;
            androidx.compose.ui.i_2 titleModifier;
            if (clickAction != null) {
                group.N(198056397);
                // The stored CallbackAction is rebuilt only when onClick's slot reads exactly 256
                // or group.g() returns l_2.a_2.a. Any other slot value reuses the stored instance,
                // even when a new onClick object is passed.
                int invalid = (dirty & 0x380) == 256 ? 1 : 0;
                Object remembered = group.g();
                if (invalid != 0 || remembered == androidx.compose.runtime.l_2.a_2.a) {
                    remembered = new CallbackAction(clickAction, 0);
                    group.E(remembered);
                }
                titleModifier = androidx.compose.foundation.z_2.c(15, modifierCompanion, (fj.a_2) remembered, null, false);
                group.W(false);
            } else {
                // Without a click action the title keeps the bare companion modifier. Each branch
                // calls N with its own key and then W(false), so the calls stay paired on either
                // path.
                group.N(198142639);
                group.W(false);
                titleModifier = modifierCompanion;
            }
            k7_2.b(title, titleModifier, textColor, titleSize, new androidx.compose.ui.text.font.p_2(1), fontWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, group, 1573248, 0, 262024);
            androidx.compose.ui.i_2 rowModifier = t2_2.d(modifierCompanion, 1.0F);
            p2_2 rowPolicy = n2_2.a(arrangement, androidx.compose.ui.c_2.a_2.k, group, 54);
            int rowKeyHash = Long.hashCode(group.T);
            b2_2 rowLocals = group.R();
            androidx.compose.ui.i_2 materializedRow = androidx.compose.ui.h.c(group, rowModifier);
            group.r();
            if (group.S) {
                group.D(nodeConstructor);
            } else {
                group.z();
            }
            ai.b.E0(group, setMeasurePolicy, rowPolicy);
            ai.b.E0(group, setLocals, rowLocals);
            d0_2.n(rowKeyHash, group, setKeyHash, group, applyKeyHash);
            ai.b.E0(group, setModifier, materializedRow);
            group.N(-1525820250);
            // Emits one InfoRow per element of data.stats, in list order. An empty list emits
            // none, but the surrounding N and W(false) still run.
            for (LevelStat stat : data.stats) {
                InfoRow(stat.value, stat.unit, stat.label, group, 0);
            }
            group.W(false);
            e2_2.c(group, t2_2.p(modifierCompanion, th.a_2.q0(group, DimenIds.dp_50)));
            // These two calls close the rowPolicy node and then the columnPolicy node, so the
            // badge below is emitted inside the box.
            group.W(true);
            group.W(true);
            // The badge is only drawn for a positive level
            if (level > 0) {
                group.N(413196449);
                // The test above uses the unclamped data.level, so a level of 0 or below draws no
                // badge while the gradient still uses the clamped value. The image comes from
                // data.badgeResId, with formatLevel() as its description and a modifier built from
                // dp_44, dp_68, c_2.a_2.c and dp_14.
                androidx.compose.ui.graphics.painter.b badge = h1.b.a(data.badgeResId, 0, group);
                String description = data.formatLevel();
                androidx.compose.ui.i_2 badgeSize = t2_2.m(modifierCompanion, th.a_2.q0(group, DimenIds.dp_44),
                        th.a_2.q0(group, DimenIds.dp_68));
                androidx.compose.ui.e_2 badgeAlignment = androidx.compose.ui.c_2.a_2.c;
                t0_2.a(badge, description,
                        e2_2.k(androidx.compose.foundation.layout.q_2.a.a(badgeSize, badgeAlignment), 0.0F, 0.0F,
                        th.a_2.q0(group, DimenIds.dp_14), 0.0F, 11), null, androidx.compose.ui.layout.l_2.a_2.a, 0.0F,
                        null, group, 24584, 104);
                group.W(false);
            } else {
                group.N(413563861);
                group.W(false);
            }
            group.W(true);
        } else {
            // On the skip path nothing is emitted and clickAction keeps the passed onClick.
            group.u();
        }
        // This runs on both paths. When Y() returns non-null, the stored CommonContentRenderer
        // gets the original data, modifier, changed and defaults, along with clickAction, which is
        // null if onClick was left out and the body ran.
        j2_2 scope = group.Y();
        if (scope != null) {
            scope.d = new CommonContentRenderer(data, modifier, clickAction, changed, defaults);
        }
    }

    /**
     * Takes no defaults mask and, unlike RankCard, ORs each argument's outcome into changed
     * without checking whether the caller already filled that slot.
     */
    public static final void InfoRow(String value, String unit, String label, androidx.compose.runtime.l_2 composer,
            int changed) {
        androidx.compose.runtime.n_2 group = composer.p(173262135);
        // Slots are value in bits 1–2 (4 or 2), unit in bits 4–5 (32 or 16) and label in bits 7–8
        // (256 or 128). With changed 0 and only label reported by group.M, dirty is 2|16|256 =
        // 274, and 274 & 0x93 = 18, not 146, so the body runs.
        int dirty = changed | (group.M(value) ? 4 : 2) | (group.M(unit) ? 32 : 16) | (group.M(label) ? 256 : 128);
        if (group.B(dirty & 1, (dirty & 0x93) != 146)) {
            z_2 columnPolicy = x_2.a(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.c_2.a_2.n, group, 48);
            int columnKeyHash = Long.hashCode(group.T);
            b2_2 columnLocals = group.R();
            androidx.compose.ui.i_2.a_2 modifierCompanion = androidx.compose.ui.i_2.a_2.a;
            androidx.compose.ui.i_2 materializedColumn = androidx.compose.ui.h.c(group, modifierCompanion);
            androidx.compose.ui.node.g_2.F.getClass();
            c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
            group.r();
            if (group.S) {
                group.D(nodeConstructor);
            } else {
                group.z();
            }
            g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
            ai.b.E0(group, setMeasurePolicy, columnPolicy);
            g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
            ai.b.E0(group, setLocals, columnLocals);
            Integer columnHash = columnKeyHash;
            g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
            ai.b.q0(group, columnHash, setKeyHash);
            g_2$a_2$a applyKeyHash = androidx.compose.ui.node.g_2.a_2.h_3;
            ai.b.C0(group, applyKeyHash);
            g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
            ai.b.E0(group, setModifier, materializedColumn);
            androidx.compose.ui.e_2.b verticalAlignment = androidx.compose.ui.c_2.a_2.l;
            // The rowPolicy node, built from d_2.a and c_2.a_2.l, holds the value and unit texts.
            p2_2 rowPolicy = n2_2.a(androidx.compose.foundation.layout.d_2.a, verticalAlignment, group, 48);
            int rowKeyHash = Long.hashCode(group.T);
            b2_2 rowLocals = group.R();
            androidx.compose.ui.i_2 materializedRow = androidx.compose.ui.h.c(group, modifierCompanion);
            group.r();
            if (group.S) {
                group.D(nodeConstructor);
            } else {
                group.z();
            }
            ai.b.E0(group, setMeasurePolicy, rowPolicy);
            ai.b.E0(group, setLocals, rowLocals);
            d0_2.n(rowKeyHash, group, setKeyHash, group, applyKeyHash);
            ai.b.E0(group, setModifier, materializedRow);
            float largeSize = DimensionTokens.sizeLarge;
            long valueSize = ai.a_2.d0(group, DimenIds.sp_12);
            androidx.compose.ui.text.font.r_2 fontWeight = androidx.compose.ui.text.font.r_2.g;
            long textColor = b0_2.d;
            // Each text call gets its own argument's slot moved down to bits 1–3: value's as is
            // through dirty & 0xe, unit's through >> 3 and label's through >> 6. A label slot of
            // 256 therefore arrives as 4.
            k7_2.b(value, null, textColor, valueSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, group, dirty & 0xe | 0x180180, 0, 262058);
            k7_2.b(unit, null, textColor, ai.a_2.d0(group, DimenIds.sp_8), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, group, dirty >> 3 & 0xe | 0x180, 0, 262122);
            // Closes the rowPolicy node, so the label is emitted after it inside the columnPolicy
            // node.
            group.W(true);
            long labelSize = ai.a_2.d0(group, DimenIds.sp_10);
            k7_2.b(label, null, ai.a_2.l(4292134071L), labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, group, dirty >> 6 & 0xe | 0x180, 0, 262122);
            group.W(true);
        } else {
            group.u();
        }
        j2_2 scope = group.Y();
        if (scope != null) {
            // Stores an i1_2 built from the three strings, the caller's changed (not dirty) and
            // the constant 2.
            scope.d = new i1_2(value, unit, label, changed, 2);
        }
    }
}
