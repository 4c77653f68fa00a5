/*
 * Fills a flow-row scope with up to three tag chips, each a box layout node holding one text call.
 * highlighted switches the chip background and the text colour together. The rounded shape, the
 * faint border, the padding and the font size come from dimension resources. When composer.B
 * returns false the whole body is skipped and the earlier content is kept.
 */
package com.peldavex.ai.compose.feature.case_.view

import shapes.ShapeTokens
import ai.ComposeColorUtils
import ai.NodeUpdater
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import app.resources.DimenIds
import compose.theme.DimensionTokens
import dimens.ComposeDimenUtils

class TagFlowRowContent(
  val tags: List<*>,
  val highlighted: Boolean
) : (androidx.compose.foundation.layout.z0_2, Composer, Int) -> Unit {
  override fun invoke(
    scope: androidx.compose.foundation.layout.z0_2,
    composer: Composer,
    changed: Int
  ) {
    if (composer.B(
        changed and 1,
        (changed and 0x11) != 16
      )
    ) {
      // At most three tags are shown
      for (item in tags.take(3)) {
        // Every element must be a String, or this cast throws.
        val tag = item as String
        val background = if (highlighted) {
          ComposeColorUtils.fromArgbInt(0x1ABD9166)
        } else {
          ComposeColorUtils.fromArgb(0xFF1D1D21)
        }
        val tokenSize = DimensionTokens.sizeLarge
        val shape = ShapeTokens.rounded(ComposeDimenUtils.dimenResource(composer, DimenIds.dp_4))
        // Padding comes after background and border, so both cover the padded area and the text is
        // inset by dp_9 horizontally and dp_3 vertically.
        val modifier = Modifier
          .background(background, shape)
          .border(
            ComposeDimenUtils.dimenResource(composer, DimenIds.dp_1),
            Color.d.copy(alpha = 0.03f),
            ShapeTokens.rounded(ComposeDimenUtils.dimenResource(composer, DimenIds.dp_4))
          )
          .padding(
            horizontal = ComposeDimenUtils.dimenResource(composer, DimenIds.dp_9),
            vertical = ComposeDimenUtils.dimenResource(composer, DimenIds.dp_3)
          )

        // Layout node that wraps the tag text
        val measurePolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.c_2.a_2.a, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.h.c(composer, modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier == null) {
          invalidApplier()
        }
        // Each pass of the loop opens one node here and closes it with endNode after the text. The
        // text becomes the chip's child, and the node stack stays balanced across the loop.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        NodeUpdater.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        NodeUpdater.applyUpdate(composer, ComposeUiNode.Companion.h_3)
        NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)

        val fontSize = ComposeColorUtils.spResource(composer, DimenIds.sp_10)
        val fontWeight = androidx.compose.ui.text.font.r_2.e
        // The text colour uses the same highlighted test as the background.
        androidx.compose.material3.k7_2.b(
          tag,
          null,
          ComposeColorUtils.fromArgb(if (highlighted) 0xFFBF996F else 0xFFA3A3A3),
          fontSize,
          null,
          fontWeight,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          composer,
          1572864,
          0,
          262058
        )
        composer.endNode()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
