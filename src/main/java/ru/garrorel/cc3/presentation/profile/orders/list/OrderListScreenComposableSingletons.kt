/*
 * Defines two composable lambdas for the order list screen. The first draws a notice row with an
 * attention icon and the unpaid-orders title, both in the info colour, on the default solid
 * background with large horizontal padding, and then leaves a large vertical gap. The second
 * builds a sample state of ten orders, all copied from one base order and differing only by id,
 * with the cover in its loading state. It renders that state through Root with an emitter that
 * ignores every event. The lambdas share no state and take all colours, sizes and text styles from
 * CoralTheme.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.github.dorvoria.drawable.Flags
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Each field of this object is initialised once, so each lambda is a single shared instance rather
 * than a new one built on every recomposition.
 */
object ComposableSingletonsOrderListScreenKt {
    /**
     * Typed as an extension on LazyItemScope so it can be passed directly as a lazy list item's
     * content. The closing Spacer is outside the Row, so the gap falls below the coloured
     * background instead of inside it.
     */
    internal val `lambda$2112305250`: @Composable (LazyItemScope.() -> Unit) =
        {
            Row(
                modifier = Modifier
                    .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
                    .padding(horizontal = CoralTheme.dimens.l),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The content description is null, so accessibility services skip the icon and
                // announce only the title next to it.
                Icon(
                    painter = painterResource(R.drawable.ic_app_attention),
                    contentDescription = null,
                    tint = CoralTheme.colors.contentForegroundColorInfoPrimary
                )
                // Small horizontal gap between icon and title. Row aligns both to the top, so a
                // title that wraps grows downward while the icon stays level with its first line.
                Spacer(modifier = Modifier.width(CoralTheme.dimens.s))
                // Uses the same info colour as the icon tint, so icon and text look like one
                // notice.
                Text(
                    text = stringResource(R.string.orders_history_order_unpaid_title),
                    color = CoralTheme.colors.contentForegroundColorInfoPrimary,
                    style = CoralTheme.typography.bodySm
                )
            }
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
        }

    // Sample order list shown by the preview
    internal val `lambda$79083047`: @Composable () -> Unit =
        {
            val baseOrder = State.OrderViewObject(
                id = 25464748L,
                date = UiText.invoke(R.string.orders_history_order_date, "8 июня"),
                status = StatusViewObject(
                    text = UiText.invoke(R.string.orders_history_order_status_delivered),
                    backgroundColor = { CoralTheme.colors.contentBackgroundColorPositiveOnsubtle },
                    foregroundColor = { CoralTheme.colors.actionForegroundColorPositiveNormal }
                ),
                type = UiText.invoke(R.string.orders_history_order_type_simple),
                bonuses = "40",
                transferBonuses = UiText.invoke(
                    R.string.orders_history_order_bonuses_transfer_value,
                    "5"
                ),
                price = CoralPrice(590.0, "р").combine(),
                buttonIsVisible = true,
                flagIsVisible = true,
                flag = Flags.get("BE")
            )
            val state = State(
                orders = listOf(
                    baseOrder, baseOrder.copy(id = 1L),
                    baseOrder.copy(id = 3L), baseOrder.copy(id = 2L),
                    baseOrder.copy(id = 15L), baseOrder.copy(id = 35L),
                    baseOrder.copy(id = 25L), baseOrder.copy(id = 16L),
                    baseOrder.copy(id = 36L), baseOrder.copy(id = 26L)
                ), coverState = State.CoverState.Loading
            )
            Root(state = state, emitter = { })
        }
}
