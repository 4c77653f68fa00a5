/*
 * Six color constants, each computed once when the class initializes by passing a long literal
 * through ComposeColorUtils.colorOf.
 */
package com.peldavex.ai.compose.feature.case_.view.component;

import ai.ComposeColorUtils;

public final class StampColors {
   public static final long colorPrimary = ComposeColorUtils.colorOf(4281018913L);
   public static final long colorAccent = ComposeColorUtils.colorOf(4285227583L);
   public static final long colorLightBeige = ComposeColorUtils.colorOf(4292923291L);
   public static final long colorDarkBrown = ComposeColorUtils.colorOf(4281542427L);
   public static final long colorBrown = ComposeColorUtils.colorOf(4285879605L);
   public static final long colorLightTan = ComposeColorUtils.colorOf(4293901709L);
}
