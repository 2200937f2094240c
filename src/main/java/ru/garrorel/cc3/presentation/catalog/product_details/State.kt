/*
 * Holds the immutable UI state of a product details screen: the product card, its form and option
 * choices, a detailed-info bottom sheet, similar and recent product lists, the cart button and the
 * cover state. Every field has a default, so State() is a usable initial value that shows loading
 * placeholders over an empty product.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.runtime.Immutable
import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.GroupReceiverViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText

@Immutable
data class State(
    val product: ProductViewObject = ProductViewObject(),
    val description: String = "",

    val formDescription: String = "",
    val forms: List<FormViewObject> = emptyList(),

    val optionType: UiText = UiText.EMPTY,
    val optionDescription: String = "",
    val options: List<OptionViewObject> = emptyList(),
    val isClubPriceSelected: Boolean = true,

    val detailedInfoState: DetailedInfoBottomSheetState = DetailedInfoBottomSheetState(),

    val similarProducts: List<ProductShortViewObject> = emptyList(),
    val recentProducts: List<ProductShortViewObject> = emptyList(),

    val cartButtonState: CartButtonState = CartButtonState.AddButton(),
    val groupReceiver: GroupReceiverViewObject? = null,

    val coverState: CoverState? = CoverState.LoadingPlaceholders,
) {
    /**
     * This is a plain interface, not sealed, so a when over CoverState needs an else branch.
     */
    interface CoverState {
        data object LoadingProgress : CoverState
        data object LoadingPlaceholders : CoverState
        /**
         * Carries the Intent to send when the user retries, alongside the error to display.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    /**
     * All text fields default to empty strings and isVisible to false, so the sheet starts hidden
     * and blank.
     */
    @Immutable
    data class DetailedInfoBottomSheetState(
        val isVisible: Boolean = false,
        val composition: String = "",
        val components: String = "",
        val shelfLife: String = "",
        val storageMethod: String = "",
        val contraindications: String = "",
        val countryOfOrigin: String = "",
        val isBaa: Boolean = false
    )

    @Immutable
    data class FormViewObject(val value: String, val isActive: Boolean)

    /**
     * Unlike FormViewObject, each option carries its own productId, and isAvailable is kept apart
     * from isActive.
     */
    @Immutable
    data class OptionViewObject(
        val value: String,
        val isActive: Boolean,
        val isAvailable: Boolean,
        val productId: Long
    )

    /**
     * Prices and bonuses are held as UiText rather than numbers.
     */
    @Immutable
    data class ProductViewObject(
        val id: Long = 0,
        val name: String = "",
        val additional: UiText = UiText.EMPTY,
        val images: List<String> = emptyList(),
        val isAvailable: Boolean = false,

        val badges: List<BadgeViewObject> = emptyList(),
        val bonuses: UiText = UiText.EMPTY,

        val clubPrice: UiText = UiText.EMPTY,
        val retailPrice: UiText = UiText.EMPTY,
        val availability: Availability = Availability.MEDIUM,

        val favoriteState: FavoriteState = FavoriteState()
    )
}
