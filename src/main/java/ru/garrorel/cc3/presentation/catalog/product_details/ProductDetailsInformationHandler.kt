/*
 * Copies the authorization flag, share link, forms and cart quantities from a use case result into
 * the view model's fields, where other handlers can read them later.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.domain.catalog.product_details.GetProductDetailsInformationUseCase

internal class ProductDetailsInformationHandler(
    private val viewModel: ProductDetailsViewModel
) : suspend ((GetProductDetailsInformationUseCase.Result) -> Unit) {
    override suspend fun invoke(result: GetProductDetailsInformationUseCase.Result) {
        with(viewModel) {
            _isAuthorized = result.isAuthorized
            _shopLink = result.product.shareLink
            _forms = result.product.forms
            _cartQuantities = result.cartQuantities
        }
    }
}
