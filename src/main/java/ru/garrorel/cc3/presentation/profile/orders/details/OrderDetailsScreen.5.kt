package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralHorizontalProductList
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Receiver card: avatar, name, member id and order amount; tapping it
// expands or collapses the receiver's product list.
@Composable
fun ReceiverCard(
    receiver: State.ReceiverViewObject,
    emitter: (Intent) -> Unit,
) {
    // Expansion state lives only in this composition with plain remember, so the card always
    // starts collapsed and resets after recreation or when it leaves composition.
    var isExtend by remember { mutableStateOf(false) }

    // Padding comes after rippleClickable so the ripple and tap area cover the padded edges too.
    Row(
        modifier = Modifier
            .background(CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal)
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = {
                    isExtend = !isExtend
                },
            )
            .padding(vertical = CoralTheme.dimens.l)
            .padding(start = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoralAvatarImage(
            modifier = Modifier.size(CoralTheme.dimens.common.avatarSize),
            model = receiver.avatar,
        )
        Column(
            modifier = Modifier
                .padding(
                    start = CoralTheme.dimens.m,
                ),
        ) {
            Text(
                text = receiver.fullName,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            Text(
                text = receiver.memberId.toString(),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
            )
            Text(
                text = receiver.orderAmount.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                style = CoralTheme.typography.bodySm,
            )
        }

        // The weighted spacer pushes the arrow to the end edge; the icon's own horizontal padding
        // gives the end gap the Row lacks.
        Spacer(modifier = Modifier.weight(1f))

        val tintIcon = when (isExtend) {
            true -> R.drawable.ic_app_arrow_up
            else -> R.drawable.ic_app_arrow_down
        }

        Icon(
            painter = painterResource(tintIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l,
                ),
            tint = CoralTheme.colors.contentForegroundColorNeutralSecondary,
        )
    }
    // The divider and the animated list are emitted beside the Row, not inside it, so they stack
    // only if the caller places this card in a vertical layout.
    HorizontalDivider(
        color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
    )

    AnimatedVisibility(
        visible = isExtend,
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = CoralTheme.dimens.productDetails.extendedBlockFadeInitialAlpha),
        exit = shrinkVertically() + fadeOut(),
    ) {
        // The count comes from the same products list passed below, so the title always matches
        // the shown items.
        val titleText = UiText(
            R.string.orders_details_receiver_products_count,
            receiver.products.size.toString(),
        )
        val items = receiver.products
        // Keyed on emitter so the list keeps the same callback across recompositions, such as each
        // expand toggle, and only gets a new one when emitter changes.
        val onItemClick: (Long) -> Unit = remember(emitter) {
            { itemId ->
                emitter(Intent.ClickItemProductIntent(itemId))
            }
        }

        CoralHorizontalProductList(
            titleText = titleText,
            items = items,
            onItemClick = onItemClick,
        )
    }
}
