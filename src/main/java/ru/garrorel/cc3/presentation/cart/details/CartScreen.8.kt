/*
 * Two stateless cart composables that only forward user events to caller lambdas. One lays out the
 * actions under a recommended product: a favorite toggle and a delete icon on the left, and an
 * add-to-cart button pushed to the right edge. The other shows or hides a transfer switch with a
 * short animation.
 */
package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralFavoriteButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CartRecommendationActions(
    product: State.ItemViewObject,
    onClickDelete: () -> Unit,
    onClickFavorite: () -> Unit,
    onClickAddToCart: () -> Unit,
) {
    // These spacers sit outside the Row, so they are emitted into the caller's layout and only add
    // vertical gaps if the caller stacks its children vertically.
    Spacer(Modifier.height(CoralTheme.dimens.m))
    Row(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoralFavoriteButton(
            isFavorite = product.favoriteState,
            inactiveColor = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickFavorite() },
        )
        CoralIcon(
            iconRes = R.drawable.ic_app_delete,
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            onClick = { onClickDelete() },
        )
        // weight comes from RowScope, so the spacer takes all width the other children leave,
        // pushing the button to the end.
        Spacer(Modifier.weight(1f))
        // The label is formatted with product.quantity as its argument.
        CoralButton(
            text = stringResource(R.string.cart_recommended_button_add, product.quantity),
            size = ButtonSize.Sm,
            onClick = onClickAddToCart,
        )
    }
    Spacer(Modifier.height(CoralTheme.dimens.xs))
}

@Composable
fun ProductTransferSwitch(
    isVisible: Boolean,
    isTransfer: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Expansion and fade run together over 150 ms each way. When isVisible turns false, the switch
    // stays composed until the exit animation ends.
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        enter = expandVertically(animationSpec = tween(150)) + fadeIn(animationSpec = tween(150)),
        exit = shrinkVertically(animationSpec = tween(150)) + fadeOut(animationSpec = tween(150)),
    ) {
        CoralSwitch(
            isChecked = isTransfer,
            title = stringResource(R.string.cart_transfer_title),
            subtitle = stringResource(R.string.cart_transfer_subtitle),
            onCheckedChange = onCheckedChange,
        )
    }
}
