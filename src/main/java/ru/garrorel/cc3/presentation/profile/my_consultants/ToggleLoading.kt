/*
 * Maps the loading flag from indicateLoading to Effects that apply LoadingCoverState through the
 * view model's state helper.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

internal class ToggleLoading(
    private val model: MyConsultantsViewModel
) : (Boolean) -> Effects {

    override fun invoke(isLoading: Boolean): Effects = model.run {
        state(LoadingCoverState(isLoading = isLoading))
    }
}
