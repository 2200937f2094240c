/*
 * Reducer that makes the option with the given product id current, updating the product, the
 * option description and the active flags of options already in state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class SelectProductReducer(
    private val model: ProductDetailsViewModel,
    private val productId: Long,
) : (State) -> State {
    override fun invoke(state: State): State {
        // Searches options across all forms; first throws if none has that id.
        val currentOption = model._forms
            .flatMap { it.options }
            .first { it.product.id == productId }
        return state.copy(
            product = with(model) {
                currentOption.product.toObject(isAuthorized = model._isAuthorized)
            },
            optionDescription = currentOption.description,
            options = state.options.map { it.copy(isActive = it.productId == productId) }
        )
    }
}
