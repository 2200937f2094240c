/*
 * Keeps composable lambdas as properties of one internal object, so each is built once and the
 * same instance is reused wherever it is referenced. One lambda draws Root with a filled State:
 * the USER_OWNED tab, two orders, three items with ids 1 to 3, a summary and a null coverState.
 * The two orders cover both header variants: a user header with an id and title, and a member
 * header that also carries an image. The other two lambdas run in LazyItemScope, and each emits a
 * Spacer whose height is read from the theme's cart dimensions.
 */
package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Kotlin creates the object on first access, and its properties stay fixed after that. Because the
 * lambdas capture nothing, holding them here keeps each one's identity stable across
 * recompositions, so a Compose parameter that receives one gets the same reference every time.
 */
internal object CartScreenSingletons {

    /**
     * Renders Root with fixed sample data and a no-op emitter, so interactions change nothing.
     * Summary text is literal and is not summed from the items: quantity is 3 for the three items
     * listed, while the order quantity labels read 8 and 12.
     */
    val lambda_1417697255: @Composable () -> Unit = {
        Root(
            state = State(
				selectedTab = State.Tab.USER_OWNED,
                orders = listOf(
					State.OrderViewObject(
						header = State.HeaderViewObject.UserHeaderViewObject(
							id = 1234567L,
							title = UiText("Фамилия Имя"),
						),
						items = listOf(
							State.ItemViewObject(
								id = 1,
								image = "",
								name = "Privilege Крем для лица и шеи омолаживающий ночной с экстрактом кофе (50 мл)",
								price = UiText("12 500 RUB"),
								oldPrice = UiText("15 000 RUB"),
								bonus = "15",
								quantity = 2,
								badges = listOf(
									BadgeViewObject(
										text = "-100%",
										backgroundColor = Color(0xFF75828B),
										textColor = Color(0xFFFFFFFF),
									),
									BadgeViewObject(
										text = "Нет в наличие",
										backgroundColor = Color(0xFF75828B),
										textColor = Color(0xFFFFFFFF),
									),
								),
								favoriteState = FavoriteState(isChecked = false),
								isTransfer = true,
							),
							State.ItemViewObject(
								id = 2,
								image = "",
								name = "Privilege Крем для лица и шеи омолаживающий ночной с экстрактом кофе (50 мл)",
								price = UiText("12 500 RUB"),
								oldPrice = UiText("15 000 RUB"),
								bonus = "15",
								quantity = 2,
								badges = listOf(
									BadgeViewObject(
										text = "-100%",
										backgroundColor = Color(0xFF75828B),
										textColor = Color(0xFFFFFFFF),
									),
									BadgeViewObject(
										text = "Нет в наличие",
										backgroundColor = Color(0xFF75828B),
										textColor = Color(0xFFFFFFFF),
									),
								),
								favoriteState = FavoriteState(isChecked = false),
								isTransfer = true,
							),
						),
						quantity = UiText("8 продуктов"),
					),
					State.OrderViewObject(
						header = State.HeaderViewObject.MemberHeaderViewObject(
							id = 7654321L,
							title = UiText("Фамилия Имя"),
							image = "",
						),
						items = listOf(
							State.ItemViewObject(
								id = 3,
								image = "",
								name = "Privilege Крем для лица и шеи омолаживающий ночной с экстрактом кофе (50 мл)",
								price = UiText("12 500 RUB"),
								oldPrice = UiText("15 000 RUB"),
								bonus = "15",
								quantity = 2,
								badges = listOf(
									BadgeViewObject(
										text = "-100%",
										backgroundColor = Color(0xFF75828B),
										textColor = Color(0xFFFFFFFF),
									),
									BadgeViewObject(
										text = "Нет в наличие",
										backgroundColor = Color(0xFF75828B),
										textColor = Color(0xFFFFFFFF),
									),
								),
								favoriteState = FavoriteState(isChecked = false),
								isTransfer = true,
							),
						),
						quantity = UiText("12 продуктов"),
					),
                ),
                summary = State.SummaryViewObject(
                    quantity = 3,
                    amount = UiText("23 455 RUB"),
                	discount = UiText("-2 924 ₽"),
                	bonusPoints = UiText("102"),
					transferBonusPoints = UiText("15"),
					weight = UiText("155 г."),
                    totalAmount = UiText("23 455 RUB"),
                ),
                coverState = null,
            ),
            emitter = {},
        )
    }

    /**
     * Item content for a lazy list slot that only adds vertical space. CoralTheme.dimens is read
     * during composition, so the height follows the theme provided at that point, not a value
     * fixed when the object was created.
     */
    val lambda_1409379410: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(CoralTheme.dimens.cart.listPaddingTop))
    }

    /**
     * Has the same body as lambda_1409379410, so both spacers use the listPaddingTop height.
     * Changing one leaves the other as it is, so keeping them alike means editing both.
     */
    val lambda_1550102479: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(CoralTheme.dimens.cart.listPaddingTop))
    }
}
