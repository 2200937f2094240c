/*
 * Draws a read-only field that looks like a text input but only reports taps. It has an optional
 * label row, then a bordered clickable row with the value or hint between two icon slots, then
 * optional supporting text. isError switches both the border color and the supporting text color
 * to negative tones. TextFieldIcon fills each side slot with either a centered box sized from
 * TextFieldSize or a spacer, so the text keeps an inset in both cases. A preview renders
 * combinations supplied by a parameter provider.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Marker drawn in the negative color right after the label when LabelText.isRequired is set.
 */
private const val REQUIRED_SYMBOL = "*"

/**
 * Holds no state, and nothing here edits value: it is shown exactly as passed, so the caller must
 * supply any new value itself, typically in response to onClick. onClick is the only parameter
 * without a default. The default maxLines of Int.MAX_VALUE lets a long value wrap without limit.
 */
@Composable
fun CoralFakeTextField(
    modifier: Modifier = Modifier,
    size: TextFieldSize = TextFieldSize.Regular,
    value: String = "",
    hintText: UiText = UiText.EMPTY,
    labelText: LabelText = LabelText(),
    supportingText: UiText = UiText.EMPTY,
    isError: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Column(modifier) {

        // The label row and the xs spacer under it are skipped together, so an empty label leaves
        // no gap above the box.
        if (labelText.text.isNotEmpty()) {
            Row {

                Text(
                    text = labelText.text.asString(),
                    style = CoralTheme.typography.bodySm,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                )

                if (labelText.isRequired) {
                    Text(
                        modifier = Modifier.padding(start = CoralTheme.dimens.xxs),
                        text = REQUIRED_SYMBOL,
                        style = CoralTheme.typography.bodySm,
                        color = CoralTheme.colors.contentForegroundColorNegativePrimary,
                    )
                }
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xs))
        }

        // The border uses the negative color only while isError is true; otherwise it uses the
        // neutral color.
        val borderColor =
            if (isError) CoralTheme.colors.interactionBorderColorNegativeNormal
            else CoralTheme.colors.interactionBorderColorNeutralNormal

        // heightIn sets only a minimum, so the row can grow taller when the value wraps over
        // several lines. The click is added last and uses the same roundedSm shape as the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = size.minHeight())
                .background(
                    color = CoralTheme.colors.interactionBackgroundColorGhostNormal
                        .compositeOver(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
                )
                .border(
                    border = BorderStroke(
                        width = CoralTheme.dimens.xxs,
                        color = borderColor,
                    ),
                    shape = CoralTheme.shapes.roundedSm,
                )
                .rippleClickable(
                    shape = CoralTheme.shapes.roundedSm,
                    onClick = onClick,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            TextFieldIcon(leadingIcon, size)

            // An empty value shows the hint in the tertiary color instead
            val (color, text) = if (value.isEmpty()) {
                CoralTheme.colors.contentForegroundColorNeutralTetriary to hintText.asString()
            } else {
                CoralTheme.colors.contentForegroundColorNeutralPrimary to value
            }

            // weight(1f) gives the text all width left between the two icon slots, so long text
            // wraps or is cut at maxLines instead of pushing the icons out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = size.textPadding()),
                text = text,
                style = size.textStyle(),
                color = color,
                maxLines = maxLines,
            )

            TextFieldIcon(trailingIcon, size)
        }

        // Worked out even when no supporting text is shown. It mirrors the border rule: negative
        // while isError, neutral secondary otherwise.
        val supportingTextColor =
            if (isError) CoralTheme.colors.contentForegroundColorNegativePrimary
            else CoralTheme.colors.contentForegroundColorNeutralSecondary

        if (supportingText.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(top = CoralTheme.dimens.xxs),
                text = supportingText.asString(),
                style = CoralTheme.typography.bodySm,
                color = supportingTextColor,
            )
        }
    }
}

/**
 * The height is fixed to size.minHeight, and the width is at least that much, giving a square slot
 * by default that a wider icon can still widen.
 */
@Composable
private fun TextFieldIcon(
    icon: (@Composable () -> Unit)?,
    size: TextFieldSize,
) {
    if (icon != null) {
        Box(
            modifier = Modifier
                .height(size.minHeight())
                .widthIn(min = size.minHeight()),
            contentAlignment = Alignment.Center,
        ) {
            icon.invoke()
        }
    } else {
        // Without an icon the text is still inset from the edge
        Spacer(modifier = Modifier.width(size.textPadding()))
    }
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(TextFieldParamsProvider::class)
    params: TextFieldPreviewParams,
) {

    // Icon size and padding follow the field size: Regular uses the common icon size with xs
    // padding, and any other size uses xl with s padding.
    val (iconSize, iconPadding) = if (params.size == TextFieldSize.Regular)
        CoralTheme.dimens.common.iconSize to CoralTheme.dimens.xs
    else
        CoralTheme.dimens.xl to CoralTheme.dimens.s

    // The leading icon exists only in error previews, so the previews exercise both the icon
    // branch and the spacer branch of TextFieldIcon.
    val leadingIcon: (@Composable () -> Unit)? = if (params.isError) {
        @Composable {
            Icon(
                modifier = Modifier
                    .rippleClickable(shape = CoralTheme.shapes.roundedMd, onClick = {})
                    .padding(iconPadding)
                    .size(iconSize),
                painter = painterResource(R.drawable.ic_app_check),
                contentDescription = null,
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            )
        }
    } else null

    val trailingIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier
                .rippleClickable(shape = CoralTheme.shapes.roundedSm, onClick = {})
                .padding(iconPadding)
                .size(iconSize),
            painter = painterResource(R.drawable.ic_profile_user_id),
            contentDescription = null,
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
        )
    }

    // The plain string is wrapped in UiText below. Because it is never empty, every preview shows
    // the supporting-text line.
    val supportingText = if(params.isError) "Error" else "SupportingText"

    CoralTheme {
        CoralFakeTextField(
            modifier = Modifier,
            size = params.size,
            value = "Text",
            labelText = LabelText("Label"),
            supportingText = UiText(supportingText),
            isError = params.isError,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onClick = {},
        )
    }
}
