/*
 * Draws an identity card inside a BoxWithConstraints. It stacks a stretched background image, the
 * avatar, labelled fields, divider lines, intro text and an optional stamp. Each one is positioned
 * by offsets and sizes given as fractions of the box's maximum width and height, so the layout
 * scales with the card. Drawing follows call order, so the stamp lands on top. The box must be
 * bounded in both directions, since fractions of an unbounded maximum give no finite positions.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import resources.R
import typography.spResource
import dimens.dpResource

class IdentityCardContent(
    private val identity: DetectiveIdentity,
    private val stampScore: Float?,
    private val stampAngle: Float
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Every position below is a fraction of these two values. For example, on a card 196 dp
        // wide the avatar starts 0.0867347 × 196 ≈ 17 dp from the left.
        val width = scope.maxWidth
        val height = scope.maxHeight
        // Half of dp_1, used for the thinner dividers and the row separator.
        val hairline = dpResource(R.dimen.dp_1) * 0.5f
        Image(
            painter = painterResource(R.drawable.id_card_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Also reused as the intro text width, so the avatar and the intro span the same extent.
        val avatarWidth = width * 0.8316327f
        AsyncImage(
            model = identity.avatarModel,
            contentDescription = identity.name,
            modifier = Modifier
                .offset(width * 0.0867347f, height * 0.1037464f)
                .width(avatarWidth)
                .height(height * 0.41786742f),
            contentScale = ContentScale.Crop
        )
        // Shared left edge of the expertise field and of all horizontal dividers.
        val left = width * 0.08163265f
        PaddedColumn(left, height * 0.58645535f, width * 0.82f) {
            IdentityLabeledField(label = "推理专精", value = identity.expertise)
        }
        val lineWidth = width * 0.82653064f
        // The first divider uses the full dp_1 and the strong colour; the next three use the
        // half-dp hairline.
        CardLine(left, height * 0.62247837f, lineWidth, dpResource(R.dimen.dp_1), DIVIDER_STRONG_COLOR)
        CardLine(left, height * 0.64841497f, lineWidth, hairline, DIVIDER_COLOR)
        CardLine(left, height * 0.69164264f, lineWidth, hairline, DIVIDER_COLOR)
        CardLine(left, height * 0.7665706f, lineWidth, hairline, DIVIDER_COLOR)
        // Vertical separator between the two fields of the same row.
        CardLine(width * 0.46938777f, height * 0.6570605f, dpResource(R.dimen.dp_1), height * 0.0259366f, DIVIDER_COLOR)
        // Gender and age share the same top and width and differ only in their left edge, so they
        // sit side by side in one row.
        val fieldLeft = width * 0.091836736f
        val fieldTop = height * 0.67146975f
        val fieldWidth = width * 0.3010204f
        PaddedColumn(fieldLeft, fieldTop, fieldWidth) {
            IdentityLabeledField(label = "性别", value = identity.genderText)
        }
        PaddedColumn(width * 0.5510204f, fieldTop, fieldWidth) {
            IdentityLabeledField(label = "年龄", value = identity.ageText)
        }
        val schoolTop = height * 0.7348703f
        // The school and graduation rows pass a fixed IdentityCardLabels value instead of a
        // content lambda.
        PaddedColumn(fieldLeft, schoolTop, width * 0.3f, IdentityCardLabels.School)
        PaddedColumn(width * 0.33673468f, schoolTop, width * 0.5867347f) {
            IdentityLabeledField(label = "身份获取方式", value = identity.acquiredSchoolName)
        }
        PaddedColumn(fieldLeft, height * 0.8097983f, width * 0.4f, IdentityCardLabels.GraduationTime)
        // Limited to three lines with an ellipsis, so a long intro cannot grow past that height.
        Text(
            text = identity.intro,
            modifier = Modifier
                .offset(fieldLeft, height * 0.8270893f)
                .width(avatarWidth),
            color = SUBTITLE_COLOR,
            fontSize = spResource(R.dimen.sp_8),
            lineHeight = spResource(R.dimen.sp_10),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The stamp appears only when a score is present; stampAngle is applied whatever the
        // score.
        if (stampScore != null) {
            // Its height follows from the width through the aspect ratio. For example, a 100 dp
            // wide stamp is about 90.5 dp tall.
            Image(
                painter = painterResource(R.drawable.stamp_passed),
                contentDescription = null,
                modifier = Modifier
                    .offset(width * 0.574f, height * 0.742f)
                    .width(width * 0.366f)
                    .aspectRatio(1.1050848f)
                    .graphicsLayer {
                        rotationZ = stampAngle
                        // A higher score gives a more opaque stamp. For example, 85 gives 0.98 and
                        // 70 gives 0.92, while 59.9 or anything lower, negatives included, gives
                        // 0.86.
                        alpha = when {
                            stampScore >= 80f -> 0.98f
                            stampScore >= 60f -> 0.92f
                            else -> 0.86f
                        }
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}
