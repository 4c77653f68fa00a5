/*
 * Holds a branch number and three untyped slots. When invoked with a composer reference and an
 * Integer of flags, it casts the slots to the types that branch expects, emits one piece of
 * Compose UI and always returns kotlin.Unit.INSTANCE. Branch 0 and the default branch only forward
 * their slots to BgmSelectScreen and UserAvatarItem. Branch 1 picks a chat tab body from a
 * ChatComponentItem and a Boolean state, branch 2 builds a rule-tip dialog from a title and a
 * RuleTipSection list, and branch 3 builds a case-close progress dialog from a CaseCloseProgress
 * and two callbacks. The constructor a caller picks decides which slot holds which argument, so
 * the casts in invoke must agree with that constructor for the chosen branch. Branches 2 and 3
 * open layout node blocks inside one another, and each block is matched later by a composer.K()
 * call in reverse order, so adding or removing a child must keep that matching intact.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.l_2$a_2$a;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2$a_2$a;
import androidx.compose.ui.node.g_2$a_2$b;
import androidx.compose.ui.node.g_2$a_2$e;
import androidx.compose.ui.node.g_2$a_2$f;
import androidx.compose.ui.node.g_2$a_2$g;

import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectViewModel;
import com.peldavex.ai.compose.feature.chat.model.CaseCloseProgress;
import com.peldavex.ai.compose.feature.chat.view.EvidenceTabScreenKt;
import com.peldavex.ai.compose.feature.chat.view.SuspectTabScreenKt;
import com.peldavex.ai.compose.feature.chat.view.component.CloseCaseDialogKt;
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheetKt;
import com.peldavex.ai.http.model.StartPlayPayload;

import java.util.List;

/**
 * All four fields are final and are only read by invoke, so one instance can be invoked any number
 * of times and casts the same slots on every call.
 */
public final class CaseViewLambda implements fj.p_2 {
    // Selects which composable body invoke() runs.
    public final int branch;
    /**
     * Per branch: BgmSelectViewModel for 0, ChatComponentItem for 1, the dialog title String for
     * 2, CaseCloseProgress for 3, and the first String argument of UserAvatarItem for the default
     * branch.
     */
    public final Object valueA;
    /**
     * Per branch: the fj.a_2 action for 0, StartPlayPayload for 1, the shared fj.a_2 callback for
     * 2 and 3, and the second String of UserAvatarItem for the default branch.
     */
    public final Object valueB;
    /**
     * Per branch: the fj.l_2 onSelect for 0, the i3_2 interrogating state for 1, the List of
     * RuleTipSection for 2, the onCloseCase fj.a_2 for 3, and the i_2 modifier for the default
     * branch.
     */
    public final Object valueC;

    /**
     * Always sets branch 1 and stores the arguments in slot order A, B, C, which is the order case
     * 1 of invoke reads them back.
     */
    public CaseViewLambda(com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem tab,
            StartPlayPayload startPlayPayload, androidx.compose.runtime.i3_2 interrogatingState) {
        this.branch = 1;
        this.valueA = tab;
        this.valueB = startPlayPayload;
        this.valueC = interrogatingState;
    }

    /**
     * The action goes into valueB and not into the slot that matches its argument position,
     * because branches 0, 2 and 3 all read their fj.a_2 from valueB. The branch number is stored
     * unchecked, and any value other than 0 to 3 selects the default branch in invoke.
     */
    public CaseViewLambda(fj.a_2 action, Object valueA, Object valueC, int branch) {
        this.branch = branch;
        this.valueB = action;
        this.valueA = valueA;
        this.valueC = valueC;
    }

    /**
     * The fourth int parameter is neither stored nor read. The three values keep their argument
     * order in slots A, B and C, matching the reads of the default branch.
     */
    public CaseViewLambda(Object valueA, Object valueB, Object valueC, int unused, int branch) {
        this.branch = branch;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }


    /**
     * Branches 1 to 3 pass the flags to composer.B as flags & 1 together with whether the low two
     * bits differ from 2. For example, flags 3 gives B(1, true) and flags 2 gives B(0, false).
     * When B returns false, the branch emits nothing and only calls composer.u(). Branch 0 and the
     * default branch do not consult the flags.
     */
    @Override
    public final Object invoke(Object composerRef, Object changedFlags) {
        // These values are read once before the switch so that the repeated node blocks in
        // branches 2 and 3 can share them. Branches 0 and 1 and the default branch do not use
        // them.
        int branch = this.branch;
        androidx.compose.ui.e_2.a_2 columnAlignment = androidx.compose.ui.c_2.a_2.m;
        androidx.compose.ui.e_2 boxAlignment = androidx.compose.ui.c_2.a_2.e;
        l_2$a_2$a emptyMarker = androidx.compose.runtime.l_2.a_2.a;
        androidx.compose.ui.graphics.g1_2 backgroundShape = androidx.compose.ui.graphics.a1_2.a;
        androidx.compose.ui.i_2.a_2 modifierCompanion = androidx.compose.ui.i_2.a_2.a;
        switch (branch) {
            case 0: {
                // Forwards the three slots unchanged, so the slot types set by the caller must be
                // BgmSelectViewModel, fj.a_2 and fj.l_2, or these casts throw ClassCastException
                // before any UI is emitted.
                BgmSelectViewModel bgmSelectViewModel = (BgmSelectViewModel) this.valueA;
                fj.a_2 action = (fj.a_2) this.valueB;
                fj.l_2 onSelect = (fj.l_2) this.valueC;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerRef;
                ((Integer) changedFlags).getClass();
                BgmSelectScreenKt.BgmSelectScreen(bgmSelectViewModel, action, onSelect, composer, androidx.compose.runtime.h.a(433));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem chatComponentItem = (com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem) this.valueA;
                StartPlayPayload startPlayPayload = (StartPlayPayload) this.valueB;
                androidx.compose.runtime.i3_2 interrogatingState = (androidx.compose.runtime.i3_2) this.valueC;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerRef;
                // Unboxing makes a null changedFlags throw NullPointerException before composer.B
                // is reached.
                int flags = (Integer) changedFlags;
                if (composer.B(flags & 1, (flags & 3) != 2)) {
                    // Switching on the enum needs a non-null chatComponentItem, otherwise the
                    // switch throws NullPointerException. Every listed case pairs each composer.N
                    // with a composer.C before break, nested calls included, so the calls stay
                    // balanced on every path.
                    switch (chatComponentItem) {
                        case SCENE:
                            composer.N(1312354392);
                            // The state must hold a non-null Boolean, because booleanValue() is
                            // called on the cast result directly. While it is true, the SCENE tab
                            // shows SuspectTabScreen in place of its own scene screen.
                            if (((Boolean) interrogatingState.getValue()).booleanValue()) {
                                composer.N(2028298005);
                                SuspectTabScreenKt.SuspectTabScreen(composer, 0);
                                composer.C();
                            } else {
                                composer.N(2028385239);
                                com.peldavex.ai.compose.feature.chat.view.InvestigateComposables.SceneTabScreen(null, composer, 0);
                                composer.C();
                            }
                            composer.C();
                            break;
                        // INTERROGATE does not consult interrogatingState and always shows
                        // SuspectTabScreen.
                        case INTERROGATE:
                            composer.N(1312362029);
                            SuspectTabScreenKt.SuspectTabScreen(composer, 0);
                            composer.C();
                            break;
                        case EVIDENCE:
                            composer.N(1312364443);
                            // EVIDENCE follows the same rule as SCENE: a true state shows
                            // SuspectTabScreen and a false state shows EvidenceTabScreen.
                            if (((Boolean) interrogatingState.getValue()).booleanValue()) {
                                composer.N(2028609493);
                                SuspectTabScreenKt.SuspectTabScreen(composer, 0);
                                composer.C();
                            } else {
                                composer.N(2028696820);
                                EvidenceTabScreenKt.EvidenceTabScreen(composer, 0);
                                composer.C();
                            }
                            composer.C();
                            break;
                        // Only SETTINGS uses startPlayPayload, which it passes on with a null
                        // second argument. The other tabs ignore the payload.
                        case SETTINGS:
                            composer.N(1312372096);
                            com.peldavex.ai.compose.feature.chat.view.CaseSettingsComposables.CaseSettingsScreen(startPlayPayload, null, composer, 0);
                            composer.C();
                            break;
                        // Reached only for a ChatComponentItem constant not listed above. It still
                        // emits a matched N/C pair before throwing NoWhenBranchMatchedException,
                        // so the pairing holds even on this path.
                        default:
                            composer.N(1312349120);
                            composer.C();
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    composer.u();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // actionCallback is later handed to the scrim, the close icon and the bottom
                // button, so a tap on any of the three runs the same callback.
                fj.a_2 actionCallback = (fj.a_2) this.valueB;
                String title = (String) this.valueA;
                // valueC is cast to List even though it is only iterated. A caller that stores
                // another Iterable type there gets a ClassCastException at this line.
                Iterable<com.peldavex.ai.compose.feature.chat.view.component.RuleTipSection> sections = (List<com.peldavex.ai.compose.feature.chat.view.component.RuleTipSection>) this.valueC;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerRef;
                int flags = (Integer) changedFlags;
                if (composer.B(flags & 1, (flags & 3) != 2)) {
                    // Called first, before any node block is opened, with a color argument of 0L.
                    app.ui.nav.NavBarColor.applyNavBarColor(0L, composer, 0);
                    // The scrim starts from t2_2.c and adds a fixed color with backgroundShape
                    // through f_2.b. It then becomes the base for the z_2.b modifier that takes
                    // actionCallback.
                    androidx.compose.ui.i_2 scrimModifier = androidx.compose.foundation.f_2.b(androidx.compose.foundation.layout.t2_2.c,
                            ai.ComposeColorUtils.color(2147483648L), backgroundShape);
                    // The value read from composer.g() is used as the interaction source unless it
                    // equals emptyMarker, in which case
                    // ModifierHelpers.createInteractionSource(composer) supplies one. No
                    // composer.E call follows here, unlike the card click below.
                    Object rememberedScrimSource = composer.g();
                    androidx.compose.ui.i_2 clickableScrim = androidx.compose.foundation.z_2.b(scrimModifier,
                            (androidx.compose.foundation.interaction.h) (rememberedScrimSource == emptyMarker
                                    ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedScrimSource),
                            null, false, null, actionCallback, 28);
                    // The outer box uses boxAlignment and false. The same two arguments are used
                    // later for the button box, so both place their children the same way.
                    androidx.compose.ui.layout.v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(boxAlignment, false);
                    // Long.hashCode folds the 64-bit value into an int as high word XOR low word.
                    // For example, 0x1_0000_0002 gives 1 ^ 2 = 3. Each node block computes its own
                    // key hash at the point where it is opened.
                    int boxKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 boxLocals = composer.y();
                    androidx.compose.ui.i_2 boxNodeModifier = androidx.compose.ui.h.c(composer, clickableScrim);
                    androidx.compose.ui.node.g_2.F.getClass();
                    c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
                    // When composer.t() returns null, e3_2.f() runs, and the following throw null
                    // raises a NullPointerException if f returns normally, so no node is opened in
                    // that case.
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    // After composer.r(), composer.m() decides between D(nodeConstructor) and z().
                    // Every node block in this class repeats exactly this r, m, D-or-z order
                    // before its setters.
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash,
                    // applyOnAttach, then the node modifier. Later blocks keep that order and pass
                    // the key-hash and applyOnAttach steps together to NodeUpdates.updateKeyHash.
                    g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                    ai.b.E0(composer, setMeasurePolicy, boxPolicy);
                    g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
                    ai.b.E0(composer, setLocals, boxLocals);
                    Integer boxKey = boxKeyHash;
                    g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
                    ai.b.q0(composer, boxKey, setKeyHash);
                    g_2$a_2$a applyOnAttach = androidx.compose.ui.node.g_2.a_2.h_3;
                    ai.b.C0(composer, applyOnAttach);
                    g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                    ai.b.E0(composer, setModifier, boxNodeModifier);
                    // cardModifier wraps fullWidth with e2_2.i using dp_24 and mask 2, then with
                    // clipWithDimen using dp_16, then with f_2.b using a fixed color and
                    // backgroundShape. Each call takes the previous result, so the innermost call
                    // is applied first.
                    androidx.compose.ui.i_2 fullWidth = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F);
                    float baseSize = tokens.DimenTokens.sizeLarge;
                    androidx.compose.ui.i_2 cardModifier = androidx.compose.foundation.f_2.b(modifiers.ModifierHelpers.clipWithDimen(
                            androidx.compose.foundation.layout.e2_2.i(fullWidth,
                                    dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_24), 0.0F, 2),
                            composer, app.resources.DimenIds.dp_16), ai.ComposeColorUtils.color(4280032026L), backgroundShape);
                    Object rememberedCardSource = composer.g();
                    androidx.compose.foundation.interaction.h cardSource = (androidx.compose.foundation.interaction.h) (rememberedCardSource
                            == emptyMarker ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedCardSource);
                    // A new IndexedAction(17) is built only when composer.g() returned
                    // emptyMarker, and it is then passed to composer.E. Any other value read back
                    // is used as the card's click action. The card therefore never runs
                    // actionCallback.
                    Object cardClick = composer.g();
                    if (cardClick == emptyMarker) {
                        cardClick = new lambdas.IndexedAction(17);
                        composer.E(cardClick);
                    }
                    // The card's z_2.b click modifier is applied before e2_2.h with dp_16 and
                    // dp_24, so those two dimensions wrap the clickable card chain.
                    androidx.compose.ui.i_2 cardContentModifier = androidx.compose.foundation.layout.e2_2.h(androidx.compose.foundation.z_2.b(cardModifier,
                            cardSource, null, false, null, (fj.a_2) cardClick, 28),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_16),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_24));
                    // The card column uses d_2.c with the shared columnAlignment. It is the parent
                    // of the header row, the divider, both spacers, the sections column and the
                    // button box.
                    androidx.compose.foundation.layout.z_2 cardColumnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.c,
                            columnAlignment, composer, 0);
                    int cardKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 cardLocals = composer.y();
                    androidx.compose.ui.i_2 cardNodeModifier = androidx.compose.ui.h.c(composer, cardContentModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, cardColumnPolicy);
                    ai.b.E0(composer, setLocals, cardLocals);
                    // Receives the same key hash, setKeyHash and applyOnAttach inputs that the
                    // outer box passed to q0 and C0 separately.
                    composeutils.NodeUpdates.updateKeyHash(cardKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, cardNodeModifier);
                    // Only the dp_13 dimension is passed to e2_2.k. The three zero floats and mask
                    // 7 leave the other positions at their defaults.
                    androidx.compose.ui.i_2 headerModifier = androidx.compose.foundation.layout.e2_2.k(androidx.compose.foundation.layout.t2_2.d(modifierCompanion,
                            1.0F), 0.0F, 0.0F, 0.0F, dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_13), 7);
                    androidx.compose.ui.e_2.b verticalAlignment = androidx.compose.ui.c_2.a_2.k;
                    // The header row lays out the title and the close icon side by side, using
                    // d_2.a, verticalAlignment and flag value 48.
                    androidx.compose.foundation.layout.p2_2 headerRowPolicy = androidx.compose.foundation.layout.n2_2.a(androidx.compose.foundation.layout.d_2.a,
                            verticalAlignment, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 headerLocals = composer.y();
                    androidx.compose.ui.i_2 headerNodeModifier = androidx.compose.ui.h.c(composer, headerModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, headerRowPolicy);
                    ai.b.E0(composer, setLocals, headerLocals);
                    composeutils.NodeUpdates.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, headerNodeModifier);
                    // The title uses text sizes sp_20 and sp_28 with weight r_2.e. These are read
                    // from the composer at each pass rather than cached.
                    long titleSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_20);
                    long titleLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_28);
                    androidx.compose.ui.text.font.r_2 titleWeight = androidx.compose.ui.text.font.r_2.e;
                    long titleColor = ai.ComposeColorUtils.color(4293583320L);
                    if (!(1.0F > 0.0)) {
                        y.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The title receives r1_2(1.0F, true) as its modifier. The close icon after it
                    // gets a fixed dp_14 size from t2_2.l.
                    androidx.compose.material3.k7_2.b(title, new androidx.compose.foundation.layout.r1_2(1.0F, true),
                            titleColor, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null,
                            null, composer, 1573248, 0, 260008);
                    androidx.compose.ui.graphics.painter.b closePainter = h1.b.a(app.resources.DrawableIds.chat_rule_close_icon, 0, composer);
                    long iconTint = androidx.compose.ui.graphics.b0_2.h_3;
                    androidx.compose.ui.i_2 closeIconModifier = androidx.compose.foundation.layout.t2_2.l(modifierCompanion,
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_14));
                    Object rememberedCloseSource = composer.g();
                    // The icon's content description is a fixed string. Its z_2.b modifier takes
                    // actionCallback, the same callback as the scrim.
                    androidx.compose.material3.g2_2.a(closePainter, "\u5173\u95ed",
                            androidx.compose.foundation.z_2.b(closeIconModifier,
                                    (androidx.compose.foundation.interaction.h) (rememberedCloseSource == emptyMarker
                                            ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedCloseSource),
                                    null, false, null, actionCallback, 28),
                            iconTint, composer, 3128, 0);
                    // Matches the header row block. After this call, the divider and the spacer
                    // below are added to the card column.
                    composer.K();
                    // The divider is a full-width l_2.a box whose height comes from dp_1, filled
                    // with a fixed color through f_2.b and backgroundShape.
                    androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(androidx.compose.foundation.layout.t2_2.f(
                            androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_1)), ai.ComposeColorUtils.color(4280952870L),
                            backgroundShape), composer, 0);
                    // Adds dp_16 of vertical space between the divider and the sections column.
                    spacers.SpacerComposables.verticalSpacer(app.resources.DimenIds.dp_16, composer, modifierCompanion, composer);
                    // The sections column passes the dp_12 dimension to d_2.h, so every section
                    // shares one spacing value.
                    androidx.compose.foundation.layout.z_2 sectionsPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_12)), columnAlignment, composer, 0);
                    int sectionsKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 sectionsLocals = composer.y();
                    androidx.compose.ui.i_2 sectionsNodeModifier = androidx.compose.ui.h.c(composer, modifierCompanion);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, sectionsPolicy);
                    ai.b.E0(composer, setLocals, sectionsLocals);
                    composeutils.NodeUpdates.updateKeyHash(sectionsKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, sectionsNodeModifier);
                    // This N call wraps the whole loop and is matched by the C call after the
                    // loop. An empty list therefore still emits the pair, with no section nodes
                    // between.
                    composer.N(1474195766);
                    // The sections are iterated in list order, and a null list throws
                    // NullPointerException when iteration starts. Each pass opens one column node
                    // and matches it with the composer.K() at the end of the pass.
                    for (com.peldavex.ai.compose.feature.chat.view.component.RuleTipSection ruleTipSection : sections) {
                        androidx.compose.foundation.layout.d_2.e_2 horizontalArrangement = androidx.compose.foundation.layout.d_2.a;
                        // Each section column passes dp_4 to d_2.h, so its title and content are
                        // spaced less than the sections themselves, which use dp_12.
                        androidx.compose.foundation.layout.z_2 sectionPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(
                                dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_4)), columnAlignment, composer, 0);
                        int sectionKeyHash = Long.hashCode(composer.v());
                        androidx.compose.runtime.b2_2 sectionLocals = composer.y();
                        androidx.compose.ui.i_2 sectionNodeModifier = androidx.compose.ui.h.c(composer, modifierCompanion);
                        androidx.compose.ui.node.g_2.F.getClass();
                        // This block reads the constructor and setters again from g_2.a_2 and
                        // calls q0 and C0 directly, rather than reusing the locals and
                        // updateKeyHash from the blocks above.
                        c0_2$a sectionConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
                        if (composer.t() == null) {
                            androidx.compose.runtime.e3_2.f();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.D(sectionConstructor);
                        } else {
                            composer.z();
                        }
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, sectionPolicy);
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, sectionLocals);
                        ai.b.q0(composer, sectionKeyHash, androidx.compose.ui.node.g_2.a_2.g_4);
                        ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3);
                        ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, sectionNodeModifier);
                        String str = ruleTipSection.title;
                        // A null or empty title draws nothing but still emits an N/C pair with its
                        // own key. That way, sections with and without a title keep their composer
                        // calls balanced.
                        if (str == null || str.length() == 0) {
                            composer.N(1992722660);
                            composer.C();
                        } else {
                            composer.N(1992365199);
                            String sectionTitle = ruleTipSection.title;
                            long sectionTitleSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_13);
                            long sectionTitleLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_18);
                            androidx.compose.ui.text.font.r_2 sectionTitleWeight = androidx.compose.ui.text.font.r_2.e;
                            // Section titles use sp_13 and sp_18 with weight r_2.e and a fixed
                            // color. No modifier is passed.
                            androidx.compose.material3.k7_2.b(sectionTitle, null, ai.ComposeColorUtils.color(4293901709L), sectionTitleSize,
                                    null, sectionTitleWeight, null, 0L, null, null, sectionTitleLineHeight, 0, false, 0, 0, null, null,
                                    composer, 1573248, 0, 260010);
                            composer.C();
                        }
                        // The content is always drawn and is passed without a null or empty check.
                        // A section with only content shows a single text.
                        String sectionContent = ruleTipSection.content;
                        long contentSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_12);
                        long contentLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_18);
                        androidx.compose.ui.text.font.r_2 contentWeight = androidx.compose.ui.text.font.r_2.e;
                        // The content uses sp_12 and sp_18 and a color different from the title's,
                        // with the same flag values as the title text.
                        androidx.compose.material3.k7_2.b(sectionContent, null, ai.ComposeColorUtils.color(4292134071L), contentSize, null,
                                contentWeight, null, 0L, null, null, contentLineHeight, 0, false, 0, 0, null, null, composer,
                                1573248, 0, 260010);
                        // Matches the section column opened at the top of this pass. This keeps
                        // the number of opened blocks equal to the number of sections.
                        composer.K();
                    }
                    // Matches the N call placed before the loop. The composer.K() after it then
                    // matches the sections column block.
                    composer.C();
                    composer.K();
                    // Adds dp_20 of vertical space between the sections column and the bottom
                    // button.
                    spacers.SpacerComposables.verticalSpacer(app.resources.DimenIds.dp_20, composer, modifierCompanion, composer);
                    // buttonBase takes a full-width chain with a dp_48 height from t2_2.f, clipped
                    // by clipWithDimen with dp_12.
                    androidx.compose.ui.i_2 buttonBase = modifiers.ModifierHelpers.clipWithDimen(androidx.compose.foundation.layout.t2_2.f(
                            androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_48)), composer, app.resources.DimenIds.dp_12);
                    // The two colors go in order, index 0 then index 1, and that order decides the
                    // direction of the gradient passed to gradientBackground.
                    androidx.compose.ui.graphics.b0_2[] gradientColors = new androidx.compose.ui.graphics.b0_2[2];
                    long gradientStart = ai.ComposeColorUtils.color(4288577375L);
                    gradientColors[0] = new androidx.compose.ui.graphics.b0_2(gradientStart);
                    long gradientEnd = ai.ComposeColorUtils.color(4290220393L);
                    gradientColors[1] = new androidx.compose.ui.graphics.b0_2(gradientEnd);
                    // The gradient is applied to buttonBase first, and coloredShadow then wraps
                    // the result using dp_2, dp_12, a fixed ARGB value and dp_1.
                    androidx.compose.ui.i_2 buttonModifier = com.peldavex.ai.compose.core.ui.component.common.ShadowModifierKt.coloredShadow(
                            composeutils.GradientModifiers.gradientBackground(gradientColors, 14, buttonBase, null, 6),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_2),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_12),
                            ai.ComposeColorUtils.colorFromArgb(1497112586),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_1));
                    // The button reuses the remembered interaction-source pattern and
                    // actionCallback. Its tap runs the same callback as the scrim and the close
                    // icon.
                    Object rememberedButtonSource = composer.g();
                    androidx.compose.ui.i_2 clickableButton = androidx.compose.foundation.z_2.b(buttonModifier,
                            (androidx.compose.foundation.interaction.h) (rememberedButtonSource == emptyMarker
                                    ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedButtonSource),
                            null, false, null, actionCallback, 28);
                    // The button box uses the same boxAlignment as the scrim box, and its label is
                    // its only child.
                    androidx.compose.ui.layout.v0_2 buttonBoxPolicy = androidx.compose.foundation.layout.l_2.d(boxAlignment, false);
                    int buttonKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 buttonLocals = composer.y();
                    androidx.compose.ui.i_2 buttonNodeModifier = androidx.compose.ui.h.c(composer, clickableButton);
                    androidx.compose.ui.node.g_2.F.getClass();
                    c0_2$a buttonConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(buttonConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.f_4, buttonBoxPolicy);
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.e_4, buttonLocals);
                    ai.b.q0(composer, buttonKeyHash, androidx.compose.ui.node.g_2.a_2.g_4);
                    ai.b.C0(composer, androidx.compose.ui.node.g_2.a_2.h_3);
                    ai.b.E0(composer, androidx.compose.ui.node.g_2.a_2.d_4, buttonNodeModifier);
                    long buttonTextSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_16);
                    long buttonLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_24);
                    androidx.compose.ui.text.font.t_2 buttonFontFamily = androidx.compose.ui.text.font.j_2.c;
                    androidx.compose.ui.text.font.r_2 buttonWeight = androidx.compose.ui.text.font.r_2.g;
                    // The button label is a fixed string. It uses weight r_2.g and font family
                    // j_2.c, while the other texts in this dialog use weight r_2.e and no family.
                    androidx.compose.material3.k7_2.b("\u6211\u5df2\u77e5\u6653", null, ai.ComposeColorUtils.color(4282134307L),
                            buttonTextSize, null, buttonWeight, buttonFontFamily, 0L, null, null, buttonLineHeight, 0, false, 0, 0,
                            null, null, composer, 1573254, 0, 259882);
                    // These three calls match, in reverse opening order, the button box, the card
                    // column and the outer scrim box.
                    composer.K();
                    composer.K();
                    composer.K();
                } else {
                    // Runs when composer.B returned false. No node blocks are opened in that case,
                    // so no K calls are needed.
                    composer.u();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Here valueA holds the CaseCloseProgress, valueB the dismiss callback and valueC
                // onCloseCase. The last two are both fj.a_2, so swapping them at construction
                // compiles but changes which callback each control runs.
                fj.a_2 actionCallback = (fj.a_2) this.valueB;
                CaseCloseProgress caseCloseProgress = (CaseCloseProgress) this.valueA;
                fj.a_2 onCloseCase = (fj.a_2) this.valueC;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerRef;
                int flags = (Integer) changedFlags;
                if (composer.B(flags & 1, (flags & 3) != 2)) {
                    // The scrim color comes from CloseCaseDialogKt.ScrimColor. The rest of the
                    // scrim chain matches branch 2.
                    androidx.compose.ui.i_2 scrimModifier = androidx.compose.foundation.f_2.b(androidx.compose.foundation.layout.t2_2.c,
                            CloseCaseDialogKt.ScrimColor, backgroundShape);
                    Object rememberedScrimSource = composer.g();
                    androidx.compose.ui.i_2 clickableScrim = androidx.compose.foundation.z_2.b(scrimModifier,
                            (androidx.compose.foundation.interaction.h) (rememberedScrimSource == emptyMarker
                                    ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedScrimSource),
                            null, false, null, actionCallback, 28);
                    androidx.compose.ui.layout.v0_2 boxPolicy = androidx.compose.foundation.layout.l_2.d(boxAlignment, false);
                    int boxKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 boxLocals = composer.y();
                    androidx.compose.ui.i_2 boxNodeModifier = androidx.compose.ui.h.c(composer, clickableScrim);
                    androidx.compose.ui.node.g_2.F.getClass();
                    c0_2$a nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_3;
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    g_2$a_2$e setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4;
                    ai.b.E0(composer, setMeasurePolicy, boxPolicy);
                    g_2$a_2$g setLocals = androidx.compose.ui.node.g_2.a_2.e_4;
                    ai.b.E0(composer, setLocals, boxLocals);
                    Integer boxKey = boxKeyHash;
                    g_2$a_2$b setKeyHash = androidx.compose.ui.node.g_2.a_2.g_4;
                    ai.b.q0(composer, boxKey, setKeyHash);
                    g_2$a_2$a applyOnAttach = androidx.compose.ui.node.g_2.a_2.h_3;
                    ai.b.C0(composer, applyOnAttach);
                    g_2$a_2$f setModifier = androidx.compose.ui.node.g_2.a_2.d_4;
                    ai.b.E0(composer, setModifier, boxNodeModifier);
                    float baseSize = tokens.DimenTokens.sizeLarge;
                    // cardBackground applies e2_2.i with dp_24, then full width, then
                    // clipWithDimen with dp_8, then DialogBackgroundColor.
                    androidx.compose.ui.i_2 cardBackground = androidx.compose.foundation.f_2.b(modifiers.ModifierHelpers.clipWithDimen(
                            androidx.compose.foundation.layout.t2_2.d(androidx.compose.foundation.layout.e2_2.i(modifierCompanion,
                                    dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_24), 0.0F, 2), 1.0F),
                            composer, app.resources.DimenIds.dp_8), CloseCaseDialogKt.DialogBackgroundColor, backgroundShape);
                    float borderWidth = dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_1);
                    long borderColor = CloseCaseDialogKt.BorderColor;
                    // The border uses dp_1 and BorderColor with an a0.f_2.a shape built from dp_8,
                    // the same dimension the clip uses. The result is then passed to e2_2.g with
                    // dp_17.
                    androidx.compose.ui.i_2 cardModifier = androidx.compose.foundation.layout.e2_2.g(androidx.compose.foundation.n_2.a(cardBackground,
                            borderWidth, borderColor, a0.f_2.a(dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_8))),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_17));
                    Object rememberedCardSource = composer.g();
                    androidx.compose.foundation.interaction.h cardSource = (androidx.compose.foundation.interaction.h) (rememberedCardSource
                            == emptyMarker ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedCardSource);
                    // Same remember pattern as branch 2's card, but with IndexedAction(18). The
                    // card's own click never runs actionCallback or onCloseCase.
                    Object cardClick = composer.g();
                    if (cardClick == emptyMarker) {
                        cardClick = new lambdas.IndexedAction(18);
                        composer.E(cardClick);
                    }
                    androidx.compose.ui.i_2 clickableCard = androidx.compose.foundation.z_2.b(cardModifier, cardSource, null, false, null,
                            (fj.a_2) cardClick, 28);
                    androidx.compose.foundation.layout.d_2.e_2 horizontalArrangement = androidx.compose.foundation.layout.d_2.a;
                    // The card column spaces its children by dp_16: the header column, the
                    // progress column and the confirm button.
                    androidx.compose.foundation.layout.z_2 cardColumnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_16)), columnAlignment, composer, 0);
                    int cardKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 cardLocals = composer.y();
                    androidx.compose.ui.i_2 cardNodeModifier = androidx.compose.ui.h.c(composer, clickableCard);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, cardColumnPolicy);
                    ai.b.E0(composer, setLocals, cardLocals);
                    composeutils.NodeUpdates.updateKeyHash(cardKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, cardNodeModifier);
                    // The header column groups the header row and the divider under it, so the
                    // divider belongs to the header and not to the card's dp_16 spacing.
                    androidx.compose.ui.i_2 headerColumnModifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F);
                    androidx.compose.foundation.layout.d_2.l_2 topArrangement = androidx.compose.foundation.layout.d_2.c;
                    androidx.compose.foundation.layout.z_2 headerColumnPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement,
                            columnAlignment, composer, 0);
                    int headerColumnKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 headerColumnLocals = composer.y();
                    androidx.compose.ui.i_2 headerColumnNodeModifier = androidx.compose.ui.h.c(composer, headerColumnModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, headerColumnPolicy);
                    ai.b.E0(composer, setLocals, headerColumnLocals);
                    composeutils.NodeUpdates.updateKeyHash(headerColumnKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, headerColumnNodeModifier);
                    androidx.compose.ui.i_2 headerRowModifier = androidx.compose.foundation.layout.e2_2.k(androidx.compose.foundation.layout.t2_2.d(modifierCompanion,
                            1.0F), 0.0F, 0.0F, 0.0F, dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_13), 7);
                    // The header row uses d_2.g, alignment c_2.a_2.j and flag value 54, which
                    // differ from branch 2's header row.
                    androidx.compose.foundation.layout.p2_2 headerRowPolicy = androidx.compose.foundation.layout.n2_2.a(androidx.compose.foundation.layout.d_2.g,
                            androidx.compose.ui.c_2.a_2.j, composer, 54);
                    int headerRowKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 headerRowLocals = composer.y();
                    androidx.compose.ui.i_2 headerRowNodeModifier = androidx.compose.ui.h.c(composer, headerRowModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, headerRowPolicy);
                    ai.b.E0(composer, setLocals, headerRowLocals);
                    composeutils.NodeUpdates.updateKeyHash(headerRowKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, headerRowNodeModifier);
                    long titleSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_20);
                    long titleLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_28);
                    // The title is a fixed string in TitleColor with sp_20 and sp_28, and no
                    // weight is given.
                    androidx.compose.material3.k7_2.b("\u8c03\u67e5\u8fdb\u5ea6", null, CloseCaseDialogKt.TitleColor, titleSize,
                            null, null, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 390, 0, 260074);
                    // Here the click modifier sits on a dp_14 box around the icon, not on the icon
                    // itself. The icon below gets only a size modifier.
                    androidx.compose.ui.i_2 closeBoxModifier = androidx.compose.foundation.layout.t2_2.l(modifierCompanion,
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_14));
                    Object rememberedCloseSource = composer.g();
                    androidx.compose.ui.i_2 clickableClose = androidx.compose.foundation.z_2.b(closeBoxModifier,
                            (androidx.compose.foundation.interaction.h) (rememberedCloseSource == emptyMarker
                                    ? modifiers.ModifierHelpers.createInteractionSource(composer) : rememberedCloseSource),
                            null, false, null, actionCallback, 28);
                    androidx.compose.ui.layout.v0_2 closeBoxPolicy = androidx.compose.foundation.layout.l_2.d(boxAlignment, false);
                    int closeBoxKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 closeBoxLocals = composer.y();
                    androidx.compose.ui.i_2 closeBoxNodeModifier = androidx.compose.ui.h.c(composer, clickableClose);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, closeBoxPolicy);
                    ai.b.E0(composer, setLocals, closeBoxLocals);
                    composeutils.NodeUpdates.updateKeyHash(closeBoxKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, closeBoxNodeModifier);
                    androidx.compose.ui.graphics.painter.b closePainter = h1.b.a(app.resources.DrawableIds.invest_progress_close_icon, 0, composer);
                    long iconTint = androidx.compose.ui.graphics.b0_2.h_3;
                    androidx.compose.material3.g2_2.a(closePainter, "\u5173\u95ed",
                            androidx.compose.foundation.layout.t2_2.l(modifierCompanion,
                                    dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_14)), iconTint, composer,
                            3128, 0);
                    // The first call matches the close box and the second matches the header row.
                    composer.K();
                    composer.K();
                    // The divider uses borderColor, so it always matches the card border color.
                    androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(androidx.compose.foundation.layout.t2_2.f(
                            androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_1)), borderColor, backgroundShape), composer, 0);
                    // Matches the header column. The progress column opened next becomes a sibling
                    // of it inside the card column.
                    composer.K();
                    // The progress column applies dp_10 through e2_2.g, and its children are
                    // spaced by dp_24.
                    androidx.compose.ui.i_2 progressColumnModifier = androidx.compose.foundation.layout.e2_2.g(androidx.compose.foundation.layout.t2_2.d(modifierCompanion,
                            1.0F), dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_10));
                    androidx.compose.foundation.layout.z_2 progressColumnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.d_2.h(
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_24)), columnAlignment, composer, 0);
                    int progressKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 progressLocals = composer.y();
                    androidx.compose.ui.i_2 progressNodeModifier = androidx.compose.ui.h.c(composer, progressColumnModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, progressColumnPolicy);
                    ai.b.E0(composer, setLocals, progressLocals);
                    composeutils.NodeUpdates.updateKeyHash(progressKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, progressNodeModifier);
                    // Current plot rounds are highlighted once the required minimum is reached.
                    j1.b.b_2 plotText = new j1.b.b_2();
                    // The color is chosen with an inclusive comparison. For example, plotRounds 5
                    // and minPlotRounds 5 give MetColor, while 4 and 5 give UnmetColor.
                    int plotStyle = plotText.e(new j1.z_2(caseCloseProgress.getPlotRounds() >= caseCloseProgress.getMinPlotRounds()
                            ? CloseCaseDialogKt.MetColor : CloseCaseDialogKt.UnmetColor, 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65534));
                    // Only the text appended inside the try uses plotStyle, and the finally block
                    // still passes plotStyle to c if b throws, keeping e and c paired.
                    try {
                        plotText.b(caseCloseProgress.getPlotRounds() + " ");
                        kotlin.Unit styleResult = kotlin.Unit.INSTANCE;
                    } finally {
                        plotText.c(plotStyle);
                    }
                    // With plotRounds 3 and totalPlotRounds 10, the pieces are "3 " then " / 10 "
                    // plus a fixed suffix, giving two spaces before the slash. Only "3 " carries
                    // the chosen color.
                    plotText.b(" / " + caseCloseProgress.getTotalPlotRounds() + " \u8f6e");
                    // Receives a fixed label, the built text from f() and getPlotProgress(). The
                    // progress value is passed on as is.
                    CloseCaseDialogKt.ProgressItem("\u5267\u60c5\u63a8\u8fdb", plotText.f(), caseCloseProgress.getPlotProgress(),
                            composer, 6);
                    j1.b.b_2 interrogationText = new j1.b.b_2();
                    // Same inclusive rule as the plot line: interrogationRounds at or above
                    // minInterrogationRounds selects MetColor.
                    int interrogationStyle = interrogationText.e(new j1.z_2(
                            caseCloseProgress.getInterrogationRounds() >= caseCloseProgress.getMinInterrogationRounds()
                                    ? CloseCaseDialogKt.MetColor : CloseCaseDialogKt.UnmetColor, 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, 65534));
                    try {
                        // Unlike the plot line, no space follows the count. For example, 2 rounds
                        // of 8 give "2" then " / 8".
                        interrogationText.b(String.valueOf(caseCloseProgress.getInterrogationRounds()));
                    } finally {
                        interrogationText.c(interrogationStyle);
                    }
                    interrogationText.b(" / " + caseCloseProgress.getTotalInterrogationRounds());
                    // getInterrogationExtra() must be non-null because length() is called on it
                    // directly. An empty string skips the HintColor span entirely.
                    if (caseCloseProgress.getInterrogationExtra().length() > 0) {
                        int extraStyle = interrogationText.e(new j1.z_2(CloseCaseDialogKt.HintColor, 0L, null, null, null, null,
                                null, 0L, null, null, null, 0L, null, null, 65534));
                        try {
                            interrogationText.b(caseCloseProgress.getInterrogationExtra());
                        } finally {
                            interrogationText.c(extraStyle);
                        }
                    }
                    // The fixed suffix is appended with no leading space, so it follows the total
                    // or the extra text directly.
                    interrogationText.b("\u8f6e");
                    CloseCaseDialogKt.ProgressItem("\u7d2f\u8ba1\u95ee\u8baf", interrogationText.f(),
                            caseCloseProgress.getInterrogationProgress(), composer, 6);
                    // No K call comes before this block, so the footer column opens inside the
                    // progress column, after the two progress items.
                    androidx.compose.ui.i_2 footerModifier = androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F);
                    androidx.compose.foundation.layout.z_2 footerPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement,
                            columnAlignment, composer, 0);
                    int footerKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 footerLocals = composer.y();
                    androidx.compose.ui.i_2 footerNodeModifier = androidx.compose.ui.h.c(composer, footerModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, footerPolicy);
                    ai.b.E0(composer, setLocals, footerLocals);
                    composeutils.NodeUpdates.updateKeyHash(footerKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, footerNodeModifier);
                    // This second divider also uses borderColor and dp_1, separating the progress
                    // items from the hint text.
                    androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.f_2.b(androidx.compose.foundation.layout.t2_2.f(
                            androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F),
                            dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_1)), borderColor, backgroundShape), composer, 0);
                    // Only dp_25 is passed to e2_2.k, in the second position, with mask 13 leaving
                    // the other positions at their defaults.
                    androidx.compose.ui.i_2 hintModifier = androidx.compose.foundation.layout.e2_2.k(androidx.compose.foundation.layout.t2_2.d(modifierCompanion,
                            1.0F), 0.0F, dimens.ComposeDimenUtils.dimen(composer, app.resources.DimenIds.dp_25), 0.0F, 0.0F, 13);
                    // The hint column uses c_2.a_2.n instead of the shared columnAlignment, with
                    // flag value 48.
                    androidx.compose.foundation.layout.z_2 hintPolicy = androidx.compose.foundation.layout.x_2.a(topArrangement,
                            androidx.compose.ui.c_2.a_2.n, composer, 48);
                    int hintKeyHash = Long.hashCode(composer.v());
                    androidx.compose.runtime.b2_2 hintLocals = composer.y();
                    androidx.compose.ui.i_2 hintNodeModifier = androidx.compose.ui.h.c(composer, hintModifier);
                    if (composer.t() == null) {
                        androidx.compose.runtime.e3_2.f();
                        throw null;
                    }
                    composer.r();
                    if (composer.m()) {
                        composer.D(nodeConstructor);
                    } else {
                        composer.z();
                    }
                    ai.b.E0(composer, setMeasurePolicy, hintPolicy);
                    ai.b.E0(composer, setLocals, hintLocals);
                    composeutils.NodeUpdates.updateKeyHash(hintKeyHash, composer, setKeyHash, composer, applyOnAttach);
                    ai.b.E0(composer, setModifier, hintNodeModifier);
                    // Exactly one of the two hint texts is shown, each under its own N key and
                    // matched by a C before the K calls below.
                    if (caseCloseProgress.getCanClose()) {
                        composer.N(2067916575);
                        j1.b.b_2 costText = new j1.b.b_2();
                        // The fixed prefix is appended without a style, and only the cost amount
                        // with its fixed suffix uses CoinColor. For example, closeCost 50 yields
                        // "50" followed by that suffix.
                        costText.b("\u63d0\u793a\uff1a\u7ed3\u6848\u9700\u6d88\u8017");
                        int coinStyle = costText.e(new j1.z_2(CloseCaseDialogKt.CoinColor, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65534));
                        try {
                            costText.b(caseCloseProgress.getCloseCost() + "\u91d1\u5e01");
                        } finally {
                            costText.c(coinStyle);
                        }
                        j1.b costAnnotated = costText.f();
                        long hintSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_14);
                        long hintLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_22);
                        long hintColor = CloseCaseDialogKt.HintColor;
                        // The styled text built from f() goes to k7_2.c, while plain Strings
                        // elsewhere go to k7_2.b. Both receive the full-width modifier and the
                        // same sp_14 and sp_22 sizes.
                        androidx.compose.material3.k7_2.c(costAnnotated, androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F),
                                hintColor, hintSize, null, null, 0L, s1.h.a(), hintLineHeight, 0, false, 0, 0, null, null, null,
                                composer, 432, 0, 521192);
                        composer.C();
                    } else {
                        composer.N(2068687793);
                        // The requirement text embeds getMinPlotRounds() and then
                        // getMinInterrogationRounds() between fixed strings, in that order. It
                        // shows the minimums, not the current counts.
                        String requirement = "\u5267\u60c5\u63a8\u8fdb\u81f3\u5c11" + caseCloseProgress.getMinPlotRounds()
                                + "\u8f6e\u3001\u7d2f\u8ba1\u95ee\u8baf\u5acc\u7591\u4eba\u81f3\u5c11"
                                + caseCloseProgress.getMinInterrogationRounds()
                                + "\u8f6e\u65b9\u53ef\u7ed3\u6848\uff01\u8bf7\u201c\u7ee7\u7eed\u8c03\u67e5\uff0c\u638c\u63e1\u66f4\u591a\u7ebf\u7d22\u540e\u518d\u4f5c\u5224\u65ad\u3002\u201d";
                        long hintSize = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_14);
                        long hintLineHeight = ai.ComposeColorUtils.textUnit(composer, app.resources.DimenIds.sp_22);
                        long hintColor = CloseCaseDialogKt.HintColor;
                        androidx.compose.material3.k7_2.b(requirement, androidx.compose.foundation.layout.t2_2.d(modifierCompanion, 1.0F),
                                hintColor, hintSize, null, null, null, 0L, null, s1.h.a(), hintLineHeight, 0, false, 0, 0, null,
                                null, composer, 432, 0, 259048);
                        composer.C();
                    }
                    // These three calls match the hint column, the footer column and the progress
                    // column, in that order.
                    composer.K();
                    composer.K();
                    composer.K();
                    // canClose is read again here for the button, independent of the earlier hint
                    // branch.
                    boolean canClose = caseCloseProgress.getCanClose();
                    // The non-short-circuit operator makes all three composer.M calls run on every
                    // pass, even when an earlier one already returned true.
                    boolean changed = composer.M(caseCloseProgress) | composer.M(onCloseCase) | composer.M(actionCallback);
                    Object confirmAction = composer.g();
                    // A new s_2 is built from the progress, the constant 3, onCloseCase and
                    // actionCallback when any input changed or the slot held emptyMarker. It is
                    // then passed to composer.E. Otherwise the value read from composer.g() is
                    // reused.
                    if (changed || confirmAction == emptyMarker) {
                        confirmAction = new androidx.compose.foundation.lazy.s_2(caseCloseProgress, 3, onCloseCase, actionCallback);
                        composer.E(confirmAction);
                    }
                    // canClose and the confirm action are passed side by side, so the button gets
                    // the same action whether or not closing is allowed.
                    CloseCaseDialogKt.CloseCaseButton(0, composer, (fj.a_2) confirmAction, canClose);
                    // These match the card column and then the outer scrim box, closing the
                    // nesting opened at the start of this branch.
                    composer.K();
                    composer.K();
                } else {
                    // Runs when composer.B returned false. Nothing is emitted, and neither
                    // callback is wrapped.
                    composer.u();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The slots must hold a String, a String and an i_2 modifier. Any branch number
                // other than 0 to 3 lands here, so the constructor used must match those types.
                String contentDesc = (String) this.valueA;
                String label = (String) this.valueB;
                androidx.compose.ui.i_2 modifier = (androidx.compose.ui.i_2) this.valueC;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerRef;
                ((Integer) changedFlags).getClass();
                SharePosterSheetKt.UserAvatarItem(contentDesc, label, modifier, composer, androidx.compose.runtime.h.a(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
