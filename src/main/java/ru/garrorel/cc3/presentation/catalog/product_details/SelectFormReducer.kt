/*
 * Reducer that switches the screen to the form matching a selected value and shows that form's
 * first option as the current product.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class SelectFormReducer(
    private val model: ProductDetailsViewModel,
    private val value: String,
) : (State) -> State {
    override fun invoke(state: State): State {
        // An unmatched value falls back to the first form; first() throws if there are no forms.
        val currentForm = model._forms.find { it.value == value } ?: model._forms.first()
        val currentOption = currentForm.options.first()

        // Checks every form, not just the selected one: if each has one option the list is empty,
        // but one form with three options shows all three, first active.
        val isOnlyOneOption = model._forms.all { it.options.size == 1 }
        val options = if (isOnlyOneOption) emptyList() else {
            currentForm.options.map {
                with(model) {
                    it.toObject(isActive = it.product.id == currentOption.product.id)
                }
            }
        }

        return state.copy(
            product = with(model) {
                currentOption.product.toObject(isAuthorized = model._isAuthorized)
            },
            formDescription = currentForm.description,
            forms = state.forms.map {
                it.copy(
                    isActive = it.value == this.value
                )
            },
            options = options
        )
    }
}
