/*
 * Models which cart control is shown: a quantity counter, an add button or a register button, with
 * a loading flag on the first two.
 */
package ru.garrorel.cc3.domain.base.entities.catalog

sealed class CartButtonState(open val isLoading: Boolean) {
    data class Counter(val quantity: Int, override val isLoading: Boolean = false): CartButtonState(isLoading)
    data class AddButton(override val isLoading: Boolean = false): CartButtonState(isLoading)
    data object RegisterButton: CartButtonState(false)
    /**
     * RegisterButton is returned unchanged because its loading flag is fixed at false.
     */
    fun loading(): CartButtonState = when(this) {
        is Counter -> this.copy(isLoading = true)
        is AddButton -> this.copy(isLoading = true)
        is RegisterButton -> this
    }
}
