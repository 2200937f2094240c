/*
 * Turns each loaded product-details result into a state result for the downstream collector. It
 * picks the form and option that match the view model's product id, builds their view objects and
 * wraps everything in a ProductDetailsStateUpdate through viewModel.state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.catalog.product_details.GetProductDetailsInformationUseCase

class ProductDetailsFlowCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This unchecked cast throws ClassCastException if the flow emits anything other than that
        // Result.
        val (isAuthorized, productDetails, receiver, cartQuantities) =
            value as GetProductDetailsInformationUseCase.Result

        // When no form contains the product id, the first form is used, and first() throws if
        // there are no forms.
        val form = productDetails.forms.find { form ->
            form.options.map { it.product.id }.contains(viewModel._productId)
        } ?: productDetails.forms.first()
        val currentForm: ProductDetails.Form = form
        val currentOption =
            currentForm.options.find { it.product.id == viewModel._productId }
                ?: currentForm.options.first()
        // Form choices appear only when there are two or more forms, so a single form gives an
        // empty list.
        val forms = viewModel.toObjects(
            productDetails.forms.takeIf { it.size > 1 } ?: listOf(),
            currentForm.value
        )

        // Options are hidden when every form has exactly one option, so three single-option forms
        // give an empty list.
        val options =
            if (productDetails.forms.all { it.options.size == 1 }) listOf()
            else currentForm.options.map { option ->
                with(viewModel) {
                    option.toObject(option.product.id == currentOption.product.id)
                }
            }

        val stateEffect = viewModel.state(
            ProductDetailsStateUpdate(
                isAuthorized = isAuthorized,
                currentOption = currentOption,
                productDetails = productDetails,
                currentForm = currentForm,
                forms = forms,
                options = options,
                receiver = receiver,
                viewModel = viewModel,
                cartQuantities = cartQuantities
            )
        )

        collector.emit(stateEffect)
    }
}
