package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun FormsBlock(
    description: String,
    forms: List<State.FormViewObject>,
    onClick: (String) -> Unit,
) {
    // The RowScope receiver is what makes weight available inside the chip.
    @Composable
    fun RowScope.FormChip(
        form: State.FormViewObject,
        onClick: (String) -> Unit,
    ) {
        val textColor = when {
            form.isActive -> CoralTheme.colors.contentForegroundColorPositiveSecondary
            else -> CoralTheme.colors.contentForegroundColorNeutralSecondary
        }
        val borderColor = when {
            form.isActive -> CoralTheme.colors.contentBorderColorPositiveExplicit
            else -> CoralTheme.colors.contentBorderColorNeutralExplicit
        }
        val borderWith = when {
            form.isActive -> CoralTheme.dimens.xxs
            else -> CoralTheme.dimens.line
        }
        // The weight(1f) gives every chip an equal share of the row width, so long values are cut
        // to one line with an ellipsis. Border and ripple come before the paddings, so they cover
        // the padded area. Vertical padding totals xs plus xxs.
        Text(
            text = form.value,
            modifier = Modifier
                .weight(1f)
                .border(borderWith, borderColor, CoralTheme.shapes.roundedXs)
                .rippleClickable(CoralTheme.shapes.roundedXs) { onClick(form.value) }
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xs)
                .padding(vertical = CoralTheme.dimens.xxs),
            color = textColor,
            style = CoralTheme.typography.labelMd,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xxs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val textStyle = CoralTheme.typography.labelSm
        val color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        Text(
            text = stringResource(R.string.product_details_release_form_title),
            color = color,
            style = textStyle,
        )
        Spacer(modifier = Modifier.size(CoralTheme.dimens.xs))
        Text(
            text = description,
            color = color,
            style = CoralTheme.typography.bodySm,
        )
    }
    // The return comes after the title row, so the title and description always show; only the
    // chip row is dropped when there are no forms.
    if (forms.isEmpty()) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.s),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalAlignment = Alignment.Top,
    ) {
        // Chips appear in list order. The callback gets form.value rather than an index, so two
        // forms with equal values report the same click.
        var i = 0
        while (i < forms.size) {
            val form = forms[i]
            i++
            FormChip(
                form = form,
                onClick = onClick,
            )
        }
    }
}
