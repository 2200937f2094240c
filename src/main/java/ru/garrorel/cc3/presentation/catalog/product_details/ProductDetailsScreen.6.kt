package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Shows a type label, a description and a horizontal row of option items;
// draws nothing when there are no options.
@Composable
fun OptionsBlock(
    type: String,
    description: String,
    options: List<State.OptionViewObject>,
    onClick: (Long) -> Unit
) {
    if (options.isEmpty()) return
    Column(modifier = Modifier
        .padding(vertical = CoralTheme.dimens.s)) {
        Row(modifier = Modifier
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.xxs
            )
        ) {
            Text(
                text = type,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelSm
            )
            // Inside the Row this spacer only widens, separating label and description by xs.
            Spacer(modifier = Modifier.size(size = CoralTheme.dimens.xs))
            Text(
                text = description,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm
            )
        }
        // The gap above the options is xs plus the row's own vertical padding s.
        Spacer(modifier = Modifier.size(size = CoralTheme.dimens.xs))
        // Horizontal inset goes in contentPadding rather than padding, so items scroll to the
        // screen edge while the first and last ones line up with the header's inset l.
        LazyRow(
            modifier = Modifier
                .padding(vertical = CoralTheme.dimens.s)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(
                items = options,
                key = { it.productId }
            ) {
                OptionItem(
                    it,
                    onClick
                )
            }
        }
        Spacer(modifier = Modifier.size(size = CoralTheme.dimens.s))
    }
}
