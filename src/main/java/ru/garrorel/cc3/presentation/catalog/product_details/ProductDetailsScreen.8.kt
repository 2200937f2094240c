/*
 * Renders a product's price area, either as a single club price heading or as a pair of
 * radio-style options for choosing the club or retail price. PriceBlock keeps no state of its own.
 * The selection arrives as isClubPriceSelected, and each choice goes back through onPriceClick,
 * with true meaning club and false meaning retail. The caller must update that flag for the radio
 * buttons to change. PriceItem draws one option row, where a tap on the row or on its radio button
 * fires the same callback.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Exactly one of the two radio buttons is checked at a time, because the retail row receives the
 * negation of isClubPriceSelected; the caller owns the selection.
 */
@Composable
fun PriceBlock(
    clubPrice: UiText,
    retailPrice: UiText,
    isClubPriceSelected: Boolean,
    onPriceClick: (isClubPrice: Boolean) -> Unit,
) {
    Box(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        contentAlignment = Alignment.TopStart
    ) {
        // Without a retail price only the club price is shown, with no choice to make.
        if (retailPrice.isEmpty()) {
            Text(
                text = clubPrice.asString(),
                style = CoralTheme.typography.headingSm,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PriceItem(
                    price = clubPrice,
                    isClub = true,
                    isChecked = isClubPriceSelected,
                    onClick = { onPriceClick.invoke(true) }
                )
                Spacer(Modifier.size(CoralTheme.dimens.s))
                // With isClubPriceSelected = false, this retail row is checked and the club row
                // above is unchecked; clicking here reports false.
                PriceItem(
                    price = retailPrice,
                    isClub = false,
                    isChecked = !isClubPriceSelected,
                    onClick = { onPriceClick.invoke(false) }
                )
            }
        }
    }
}

/**
 * Club prices use the green content colour and retail prices the neutral one, whatever the
 * selection; isChecked changes only the radio button.
 */
@Composable
private fun PriceItem(price: UiText, isClub: Boolean, isChecked: Boolean, onClick: () -> Unit) {
    val textColor = if (isClub)
        CoralTheme.colors.contentGreenDefaultPrimary else
        CoralTheme.colors.contentForegroundColorNeutralPrimary
    // indication = null removes the ripple on the row, and the interaction source is remembered so
    // the same instance is kept across recompositions.
    Row(
        modifier = Modifier.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            onClick()
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button's own onClick repeats the row's action, so a tap on either reports the same
        // choice, even when this option is already selected.
        RadioButton(
            selected = isChecked,
            onClick = { onClick() },
            colors = RadioButtonDefaults.colors(
                selectedColor = CoralTheme.colors.buttonInteractiveDefaultStateEnabled,
                unselectedColor = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        )
        Spacer(Modifier.size(CoralTheme.dimens.s))
        Text(
            text = price.asString(),
            style = CoralTheme.typography.headingSm,
            color = textColor
        )
    }
}
