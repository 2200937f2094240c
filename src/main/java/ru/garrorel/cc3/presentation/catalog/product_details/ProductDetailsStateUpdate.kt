/*
 * Reducer that fills the product details screen from a loaded result. It picks the cart button
 * from the current product's cart quantity and the authorization flag, then copies the product,
 * descriptions, forms, options, detailed info, similar and recent products and receiver into the
 * state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ProductDetailsStateUpdate(
    private val cartQuantities: Map<Long, Int>,
    private val viewModel: ProductDetailsViewModel,
    private val isAuthorized: Boolean,
    private val currentOption: ProductDetails.Option,
    private val productDetails: ProductDetails,
    private val currentForm: ProductDetails.Form,
    private val forms: List<State.FormViewObject>,
    private val options: List<State.OptionViewObject>,
    private val receiver: GroupReceiver?
) : ((State) -> State) {
    override fun invoke(state: State): State = with(viewModel) {
        // A product id with no entry counts as zero items in the cart.
        val quantity = cartQuantities[_productId] ?: 0
        // The order matters because an item already in the cart shows a counter even for guests,
        // so a quantity of 2 gives Counter(2).
        val cartButtonState = when {
            quantity > 0 -> CartButtonState.Counter(quantity)
            isAuthorized -> CartButtonState.AddButton()
            // Only a user who is not authorized and has the club price selected gets the register
            // button, and everyone else gets the add button.
            state.isClubPriceSelected -> CartButtonState.RegisterButton
            else -> CartButtonState.AddButton()
        }

        state.copy(
            product = currentOption.product.toObject(isAuthorized),
            description = productDetails.description,
            formDescription = currentForm.description,
            forms = forms,
            optionType = UiText(productDetails.optionsType.displayName),
            optionDescription = currentOption.description,
            options = options,
            detailedInfoState = productDetails.toState(),
            similarProducts = productDetails.similarProducts.map { product ->
                product.toShortProductObject()
            },
            recentProducts = productDetails.recentProducts.map { product ->
                product.toShortProductObject()
            },
            cartButtonState = cartButtonState,
            groupReceiver = receiver?.toObject(),
            coverState = null
        )
    }
}
