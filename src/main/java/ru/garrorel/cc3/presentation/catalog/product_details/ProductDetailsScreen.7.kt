package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Renders the product description as HTML-stripped text collapsed to four lines,
// with a toggle link shown only when the collapsed text overflows.
@Composable
fun DescriptionBlock(description: String) {
    // Blank or whitespace-only descriptions render nothing at all, not even the surrounding
    // spacers.
    if (description.isBlank()) return

    var isExpanded by remember { mutableStateOf(false) }
    var isTextOverflowing by remember { mutableStateOf(false) }

    Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    Column(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // toString() drops the spans HtmlCompat produces, so only the plain text of the markup is
        // shown; compact mode separates block elements with a single newline.
        Text(
            text = AnnotatedString(
                HtmlCompat.fromHtml(
                    description.trim(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                ).toString()
            ),
            color = CoralTheme.colors.actionForegroundColorNeutralActive,
            maxLines = if (isExpanded) Int.MAX_VALUE else 4,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult ->
                // Only measure overflow while collapsed; expanded text never overflows.
                if (!isExpanded) {
                    // While expanded this flag keeps its last collapsed value, so the toggle stays
                    // visible to collapse the text again.
                    isTextOverflowing = textLayoutResult.hasVisualOverflow
                }
            },
            style = CoralTheme.typography.bodyMd,
        )

        // The flag is set from layout, so the first frame draws without the toggle, which appears
        // on the following recomposition.
        if (isTextOverflowing) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            Text(
                text = stringResource(
                    if (isExpanded) {
                        R.string.product_details_description_less
                    } else {
                        R.string.product_details_description_more
                    }
                ),
                modifier = Modifier.clickable(
                    interactionSource = null,
                    indication = null,
                ) {
                    // Flipping this also switches the label between the "more" and "less" strings.
                    isExpanded = !isExpanded
                },
                color = CoralTheme.colors.actionForegroundColorPositiveNormal,
                style = CoralTheme.typography.labelMd,
            )
        }

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    }
}
