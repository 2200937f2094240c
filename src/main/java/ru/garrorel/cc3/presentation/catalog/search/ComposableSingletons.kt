/*
 * Builds a fixed sample of the catalog search screen and renders Root with it, with no data source
 * or view model involved. The lambda first creates two badge lists. It then builds a base
 * ProductViewObject that uses the first list and derives two more items from it with copy. Finally
 * it wraps the three products and a GroupReceiverViewObject in a State whose searchState is LIST.
 * Because copy keeps every field it is not given, the unavailable variant keeps id 1, the same as
 * the base item. All of these objects are rebuilt on each composition; only the emitter goes
 * through remember.
 */
package ru.garrorel.cc3.presentation.catalog.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Holds the composable as a property rather than a declared function, so code in the same module
 * draws the sample by invoking ComposableSingletons.lambda() from a composable context. The retail
 * price uses a string resource plus two extra arguments, 2000 and the ruble sign, which are spread
 * from an array into UiText's vararg parameter.
 */
internal object ComposableSingletons {

    /**
     * Renders Root with three items: an available favorite product with a counter at quantity 1,
     * an unavailable copy with an empty old price and one badge, and a third copy that differs
     * only by id 12. The emitter does nothing; remember keeps the same lambda instance across
     * recompositions, so Root is not handed a new callback each time.
     */
    val lambda: @Composable () -> Unit = {
        val badges = listOf(
            BadgeViewObject(
                text = "-100%",
                backgroundColor = Color(0xFF75828B),
                textColor = Color(0xFFFFFFFF),
            ),
            BadgeViewObject(
                text = "до 20.34.46",
                backgroundColor = Color(0xFF75828B),
                textColor = Color(0xFFFFFFFF),
            ),
        )

        val badgesNotAvailable = listOf(
            BadgeViewObject(
                text = "Нет в наличие",
                backgroundColor = Color(0xFF75828B),
                textColor = Color(0xFFFFFFFF),
            ),
        )

        val product = ProductViewObject(
            id = 1,
            image = "",
            name = UiText("Липосомальный Витамин Сas asdasd 1231d 123asdasd"),
            previewText = UiText("Immune Support"),
            clubPrice = UiText("230 ₽"),
            originalPrice = UiText("340 ₽"),
            retailPrice = UiText(
                ru.garrorel.cc3.presentation.resources.R.string.catalog_product_list_without_auth,
                *arrayOf("2000", "₽")
            ),
            bonusPoints = UiText("11.2"),
            favoriteState = FavoriteState(
                isChecked = true,
                isLoading = false,
            ),
            isAvailable = true,
            badges = badges,
            cartButtonState = CartButtonState.Counter(
                quantity = 1
            )
        )

        val productNotAvailable = product.copy(
            originalPrice = UiText(""),
            isAvailable = false,
            badges = badgesNotAvailable,
        )

        val groupReceiver = GroupReceiverViewObject(
            id = "user001",
            avatar = "",
            surname = "Иванов",
            name = "Иван",
        )

        Root(
            state = State(
                products = listOf(product, productNotAvailable, product.copy(id = 12)),
                searchState = State.SearchState.LIST,
                groupReceiver = groupReceiver,
            ),
            emitter = remember {
                {

                }
            }
        )
    }

}
