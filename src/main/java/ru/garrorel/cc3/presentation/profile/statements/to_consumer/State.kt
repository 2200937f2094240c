/*
 * Holds immutable form values: six text fields defaulting to empty strings, an unchecked agreement
 * flag, and an optional cover status.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

data class State(
    val name: String = "",
    val surname: String = "",
    val patronymic: String = "",
    val coralId: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val isAgreementChecked: Boolean = false,
    val coverState: CoverState? = null,
) {
    /**
     * A null coverState means no cover status; Loading is the only case defined here.
     */
    sealed interface CoverState {
        data object Loading : CoverState
    }
}
