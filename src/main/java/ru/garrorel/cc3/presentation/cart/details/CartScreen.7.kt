package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralCounter
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralFavoriteButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Row of action controls for a cart product: favorite, delete and quantity counter.
@Composable
fun CartProductActions(
    product: State.ItemViewObject,
    onClickDelete: () -> Unit,
    onClickFavorite: () -> Unit,
    onClickMinus: () -> Unit,
    onClickPlus: () -> Unit,
) {
    // This spacer and the one at the bottom are emitted into the caller's layout, outside the Row.
    // They only add vertical gaps when the caller stacks its children vertically.
    Spacer(Modifier.height(CoralTheme.dimens.m))
    Row(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoralFavoriteButton(
            isFavorite = product.favoriteState,
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickFavorite() },
        )
        CoralIcon(
            resId = R.drawable.ic_app_delete,
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickDelete() }
        )
        // Takes all the row's free width, so the counter sits at the end edge while favorite and
        // delete stay at the start.
        Spacer(Modifier.weight(1f))
        CoralCounter(
            quantity = product.quantity,
            onClickMinus = onClickMinus,
            onClickPlus = onClickPlus
        )
    }
    // The bottom gap is smaller than the top one.
    Spacer(Modifier.height(CoralTheme.dimens.xs))
}
