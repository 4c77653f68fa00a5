/*
 * Builds a full-screen web page: a column holding a fixed-height top bar (back button and centred
 * title) above a weighted content box that hosts a web view and a loading indicator. Two holders,
 * webViewRef and isLoading, are created once and shared by the load effect keyed on url, the
 * dispose effect and the web view factory. Each node opened with comp.r() is matched by a
 * comp.W(true) in reverse order, so column, top bar, back button and content box must stay
 * balanced. If the check at the top fails, comp.u() runs instead of the body.
 */
package com.peldavex.ai.compose.core.ui.component.web;

import app.audio.processing.d0_2;
import app.audio.processing.m0_2;

import android.annotation.SuppressLint;

import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.e2_2;
import androidx.compose.foundation.layout.k0_2;
import androidx.compose.foundation.layout.m3_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.r1_2;
import androidx.compose.foundation.layout.t2_2;
import androidx.compose.foundation.layout.x_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.foundation.text.h2_2;
import androidx.compose.foundation.text.z1_2;
import androidx.compose.material3.c3_2;
import androidx.compose.material3.g2_2;
import androidx.compose.material3.k7_2;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.b2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.ui.c_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.a1_2;
import androidx.compose.ui.graphics.b0_2;
import androidx.compose.ui.graphics.g1_2;
import androidx.compose.ui.h;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.node.c0_2$a;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.text.font.r_2;

import app.resources.DimenIds;
import app.resources.DrawableIds;

import fj.p_2;

import kotlin.Unit;

/**
 * WebPage 页面
 */
public final class WebPageScreenKt {

   @SuppressLint("SetJavaScriptEnabled")
   public static final void WebPageScreen(final String title, final String url, final fj.a_2 onBack, l_2 composer, final int changed) {
      n_2 comp = composer.p(400415903);
      // dirty merges changed with a title bit (4 if comp.M(title) is true, else 2) and a url bit
      // (32, else 16); onBack adds no bit here and is checked separately for the back click.
      int dirty = changed | (comp.M(title) ? 4 : 2) | (comp.M(url) ? 32 : 16);
      // The second argument is false only when dirty & 0x93 is 146: for example title bit 2, url
      // bit 16 and bit 128 from changed, with bit 1 clear. Any other mix, such as a title bit of
      // 4, makes it true.
      if (comp.B(dirty & 1, (dirty & 0x93) != 146)) {
         Object webViewRefValue = comp.g();
         Object empty = l_2.a_2.a;
         // Build-once pattern: a new holder starting at null is made only when the slot read
         // returns the empty marker, so later passes reuse the same webViewRef.
         if (webViewRefValue == empty) {
            webViewRefValue = e3_2.g(null);
            comp.E(webViewRefValue);
         }

         l1_2 webViewRef = (l1_2) webViewRefValue;
         Object isLoadingValue = comp.g();
         if (isLoadingValue == empty) {
            // Starts as Boolean.TRUE, so the first pass through the content box draws the loading
            // indicator.
            isLoadingValue = e3_2.g(Boolean.TRUE);
            comp.E(isLoadingValue);
         }

         l1_2 isLoading = (l1_2) isLoadingValue;
         Object loadEffect = comp.g();
         if (loadEffect == empty) {
            loadEffect = new WebPageScreenKt$WebPageScreen$2$1(isLoading, null);
            comp.E(loadEffect);
         }

         // The effect object is built only once with isLoading, but url is passed alongside it to
         // p0_2.d on every pass.
         p0_2.d(comp, (p_2) loadEffect, url);
         Unit unit = Unit.INSTANCE;
         Object disposeEffect = comp.g();
         if (disposeEffect == empty) {
            disposeEffect = new h2_2(webViewRef, 2);
            comp.E(disposeEffect);
         }

         // Keyed on the constant Unit rather than on url. The h2_2 object receives webViewRef, the
         // same holder later given to the web view factory.
         p0_2.a(unit, (fj.l_2) disposeEffect, comp);

         // Page column: top bar above the web content
         k0_2 fullSize = t2_2.c;
         long backgroundColor = ai.a_2.l(4279374354L);
         g1_2 rectangleShape = a1_2.a;
         i_2 columnModifier = m3_2.c(m3_2.d(f_2.b(fullSize, backgroundColor, rectangleShape)));
         z_2 columnPolicy = x_2.a(d_2.c, c_2.a_2.m, comp, 0);
         int columnHash = Long.hashCode(comp.T);
         b2_2 columnLocals = comp.R();
         i_2 columnMaterialized = h.c(comp, columnModifier);
         c0_2$a nodeFactory = g_2.a_2.b_3;
         // Opens the column node. The same r(), S check and E0 sequence repeats for the top bar,
         // back button and content box.
         comp.r();
         if (comp.S) {
            comp.D(nodeFactory);
         } else {
            comp.z();
         }

         ai.b.E0(comp, g_2.a_2.f_4, columnPolicy);
         ai.b.E0(comp, g_2.a_2.e_4, columnLocals);
         ai.b.q0(comp, Integer.valueOf(columnHash), g_2.a_2.g_4);
         ai.b.C0(comp, g_2.a_2.h_3);
         ai.b.E0(comp, g_2.a_2.d_4, columnMaterialized);
         i_2.a_2 modifier = i_2.a_2.a;
         i_2 fullWidth = t2_2.d(modifier, 1.0F);
         float themeSize = sc.d_2.a;

         // Top bar
         i_2 topBarModifier = e2_2.i(t2_2.f(fullWidth, th.a_2.q0(comp, DimenIds.dp_44)), th.a_2.q0(comp, DimenIds.dp_16), 0.0F, 2);
         e_2 topStart = c_2.a_2.a;
         v0_2 topBarPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false);
         int topBarHash = Long.hashCode(comp.T);
         b2_2 topBarLocals = comp.R();
         i_2 topBarMaterialized = h.c(comp, topBarModifier);
         comp.r();
         if (comp.S) {
            comp.D(nodeFactory);
         } else {
            comp.z();
         }

         ai.b.E0(comp, g_2.a_2.f_4, topBarPolicy);
         ai.b.E0(comp, g_2.a_2.e_4, topBarLocals);
         d0_2.n(topBarHash, comp, g_2.a_2.g_4, comp, g_2.a_2.h_3);
         ai.b.E0(comp, g_2.a_2.d_4, topBarMaterialized);
         q_2 boxScope = q_2.a;
         e_2 centerStart = c_2.a_2.d;

         // Back button
         i_2 backButtonModifier = t2_2.l(boxScope.a(modifier, centerStart), th.a_2.q0(comp, DimenIds.dp_36));
         Object interactionValue = comp.g();
         // Reuses the slot value when present; otherwise it calls m0_2.l(comp) to get a new
         // interaction source.
         androidx.compose.foundation.interaction.h interactionSource = (androidx.compose.foundation.interaction.h) (interactionValue == empty
               ? m0_2.l(comp) : interactionValue);
         boolean onBackChanged = comp.M(onBack);
         Object backClick = comp.g();
         if (onBackChanged || backClick == empty) {
            // This is rebuilt on the empty marker or when onBack differs from the previous pass.
            backClick = new c3_2(onBack, 1);
            comp.E(backClick);
         }

         i_2 clickableModifier = androidx.compose.foundation.z_2.b(backButtonModifier, interactionSource, null, false, null, (fj.a_2) backClick, 28);
         v0_2 backButtonPolicy = androidx.compose.foundation.layout.l_2.d(centerStart, false);
         int backButtonHash = Long.hashCode(comp.T);
         b2_2 backButtonLocals = comp.R();
         i_2 backButtonMaterialized = h.c(comp, clickableModifier);
         comp.r();
         if (comp.S) {
            comp.D(nodeFactory);
         } else {
            comp.z();
         }

         ai.b.E0(comp, g_2.a_2.f_4, backButtonPolicy);
         ai.b.E0(comp, g_2.a_2.e_4, backButtonLocals);
         d0_2.n(backButtonHash, comp, g_2.a_2.g_4, comp, g_2.a_2.h_3);
         ai.b.E0(comp, g_2.a_2.d_4, backButtonMaterialized);
         androidx.compose.ui.graphics.painter.b backPainter = h1.b.a(DrawableIds.return_icon, 0, comp);
         long contentColor = b0_2.d;
         // The icon is drawn at dp_18 inside the dp_36 clickable box, so the tap area is larger
         // than the icon.
         g2_2.a(backPainter, "返回", t2_2.l(modifier, th.a_2.q0(comp, DimenIds.dp_18)), contentColor, comp, 3128, 0);
         // Closes only the back button box. The top bar stays open, so the title below is placed
         // in the same box scope.
         comp.W(true);

         // Title
         long titleSize = ai.a_2.d0(comp, DimenIds.sp_18);
         r_2 titleWeight = r_2.e;
         e_2 center = c_2.a_2.e;
         // dirty & 0xe forwards only the title's bits (2, 4 or 8) to the text call.
         k7_2.b(title, boxScope.a(modifier, center), contentColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
               dirty & 0xe | 0x180180, 0, 262056);
         // Closes the top bar box, so the content box below becomes the column's next child.
         comp.W(true);

         // Web content area
         i_2 contentModifier = t2_2.d(modifier, 1.0F);
         if (!(1.0F > 0.0)) {
            y.a_2.a("invalid weight; must be greater than zero");
         }

         i_2 weightedModifier = f_2.b(contentModifier.Z(new r1_2(1.0F, true)), contentColor, rectangleShape);
         v0_2 contentPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false);
         int contentHash = Long.hashCode(comp.T);
         b2_2 contentLocals = comp.R();
         i_2 contentMaterialized = h.c(comp, weightedModifier);
         comp.r();
         if (comp.S) {
            comp.D(nodeFactory);
         } else {
            comp.z();
         }

         ai.b.E0(comp, g_2.a_2.f_4, contentPolicy);
         ai.b.E0(comp, g_2.a_2.e_4, contentLocals);
         d0_2.n(contentHash, comp, g_2.a_2.g_4, comp, g_2.a_2.h_3);
         ai.b.E0(comp, g_2.a_2.d_4, contentMaterialized);
         // The web view and indicator are emitted only when kotlin.text.p_2.P(url) is false.
         // Otherwise only an empty numbered group is opened and closed, which keeps both branches
         // structurally parallel.
         if (!kotlin.text.p_2.P(url)) {
            comp.N(-340816931);
            // True only when url contributed 32 and dirty has neither 16 nor 64. For example,
            // dirty 0x22 masks to 0x20 and rebuilds the factory, while url's other bit 16 masks to
            // 0x10 and keeps the cached one.
            boolean urlChanged = (dirty & 0x70) == 32;
            Object webViewFactory = comp.g();
            if (urlChanged || webViewFactory == empty) {
               // The factory receives url, isLoading and webViewRef, so it shares state with the
               // indicator below and with the dispose effect.
               webViewFactory = new z1_2(url, 1, isLoading, webViewRef);
               comp.E(webViewFactory);
            }

            androidx.compose.ui.viewinterop.b.a((fj.l_2) webViewFactory, fullSize, null, comp, 48, 4);
            // Loading indicator while the page is still loading
            if ((Boolean) isLoading.getValue()) {
               comp.N(-339185587);
               v3_2.a(t2_2.l(boxScope.a(modifier, center), th.a_2.q0(comp, DimenIds.dp_36)), ai.a_2.l(4293443718L),
                     th.a_2.q0(comp, DimenIds.dp_2), 0L, 0, 0.0F, comp, 48, 56);
               comp.W(false);
            } else {
               comp.N(-338875184);
               comp.W(false);
            }

            comp.W(false);
         } else {
            comp.N(-338861296);
            comp.W(false);
         }

         // Closes the content box, and the next call closes the column opened at the start.
         comp.W(true);
         comp.W(true);
      } else {
         // Runs in place of the whole body when the check at the top is false.
         comp.u();
      }

      j2_2 scope = comp.Y();
      if (scope != null) {
         // The restart object captures the original changed value, not dirty, together with title,
         // url and onBack.
         scope.d = new androidx.compose.foundation.lazy.staggeredgrid.d_2(title, url, onBack, changed, 2);
      }

   }
}
