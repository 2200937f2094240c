/*
 * Draws a single list item: a one-line title with an optional subtitle beneath it, optional icons
 * on either side, an optional divider and an optional click with a ripple. The text column sits in
 * a Row between the two icon slots. That Row lies inside a Box, so the divider can be overlaid on
 * the item at any alignment. Click handling is added only when onClick is not null.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Composable, создающий disabled или enabled вариант [CoralTitledText]
 *
 * @param modifier                  [Modifier] для [CoralTitledText].
 * @param title                     Заголовок пункта.
 * @param leadingIcon               composable-контент для иконки слева.
 * @param trailingIcon              composable-контент для иконки справа.
 * @param subtitle                  composable-контент под основным текстом.
 * @param dividerAlignment          [Alignment] разделителя. Если не [null], то будет отрисован
 *                                  разделитель.
 * @param contentPadding            Отступ контента пункта от края.
 * @param onClick                   Лямбда, вызывающаяся при клике. При значении [null] клик
 *                                  недоступен.
 */
@Composable
public fun CoralTitledText(
    modifier: Modifier = Modifier,
    title: String,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    subtitle: @Composable (ColumnScope.() -> Unit)? = null,
    dividerAlignment: Alignment? = null,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: (() -> Unit)? = null,
) {
    // The click modifier comes first and the caller's modifier is chained after it, so the
    // caller's size and padding modifiers act inside the clickable, rippling region.
    val clickableModifier = Modifier
        .wrapContentSize()
        .let {
            // With a null onClick the chain stays plain wrapContentSize, so there is no ripple and
            // no click semantics.
            if (onClick != null) {
                it.rippleClickable(
                    shape = CoralTheme.shapes.rectangle,
                    onClick = onClick
                )
            } else {
                it
            }
        }
    Box(
        modifier = clickableModifier.then(modifier)
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Read once and provided to both icon slots so that icons follow the title colour; the
            // title sets the same colour explicitly instead.
            val contentColor = CoralTheme.colors.contentForegroundColorNeutralPrimary
            CompositionLocalProvider(
                LocalContentColor provides contentColor
            ) {
                // The spacer is emitted only together with the icon, so a missing icon leaves no
                // gap at the start.
                leadingIcon?.let {
                    it()
                    Spacer(Modifier.width(CoralTheme.dimens.l))
                }
            }
            // weight(1f) gives the column all width left after the icons, which keeps the trailing
            // icon pinned to the end edge.
            Column(
                modifier = Modifier
                    .padding(vertical = CoralTheme.dimens.l)
                    .weight(1f)
            ) {
                Text(
                    text = title,
                    style = CoralTheme.typography.bodyMd,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    maxLines = 1,
                )
                // This gap is added even when subtitle is null, so a title-only item keeps the
                // extra xxs height below it.
                Spacer(Modifier.height(CoralTheme.dimens.xxs))
                // Passing this runs the subtitle in the ColumnScope, so its children stack under
                // the title.
                subtitle?.invoke(this)
            }
            CompositionLocalProvider(
                LocalContentColor provides contentColor
            ) {
                // Mirrors the leading slot, but the spacer goes before the icon to separate it
                // from the text column.
                trailingIcon?.let {
                    Spacer(Modifier.width(CoralTheme.dimens.l))
                    it()
                }
            }
        }
        // Declared after the Row, so the divider is drawn on top of the content at the given
        // alignment, for example along the bottom edge with BottomCenter.
        dividerAlignment?.let {
            CoralHorizontalDivider(
                modifier = Modifier.align(dividerAlignment)
            )
        }
    }
}

/**
 * Превью [CoralTitledText]
 */
@Suppress("LocalVariableName")
@Preview(name = "default")
@Composable
private fun Preview() {
    CoralTheme {
        // Shows the clickable variant with a subtitle and a bottom divider.
        CoralTitledText(
            title = "Заголовок",
            subtitle = { Text(text = "Подзаголовок") },
            dividerAlignment = Alignment.BottomCenter,
            onClick = {},
        )
    }
}
