package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Shows the empty-cart state with a catalog button when orders is empty, otherwise the order list
 * with a checkout button. A null summary is passed on unchanged to cartLazyGroup.
 */
@Composable
fun CartTab(
    orders: List<State.OrderViewObject>,
    summary: State.SummaryViewObject?,
    needTopPadding: Boolean,
    emitter: (Intent) -> Unit
) {
    if (orders.isEmpty()) {
        // Without fillMaxSize this Box is only as large as its biggest child, so BottomCenter
        // below is measured against that size, not the screen.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            CoralEmpty(
                title = UiText(R.string.cart_empty_title),
                subtitle = UiText(R.string.cart_empty_subtitle)
            )

            CoralButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(all = CoralTheme.dimens.l)
                    .fillMaxWidth(),
                textButton = stringResource(id = R.string.cart_empty_button),
                onClick = {
                    emitter(Intent.ClickButtonEmptyToCatalogIntent)
                }
            )
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            LazyColumn(
                contentPadding = PaddingValues(bottom = CoralTheme.dimens.common.columnContentBottomPadding)
            ) {
                cartLazyGroup(
                    showTopSpace = needTopPadding,
                    orders = orders,
                    summary = summary,
                    emitter = emitter
                )
            }

            // Declared after the LazyColumn, so it draws over the list. The list's bottom content
            // padding lets the last rows scroll above it.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CoralTheme.dimens.l)
                    .align(Alignment.BottomCenter),
                textButton = stringResource(R.string.cart_button_order_checkout),
                onClick = {
                    emitter(Intent.ClickButtonOrderCheckoutIntent)
                }
            )
        }
    }
}
