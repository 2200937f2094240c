/*
 * Configures the builder used by indicateLoading. Loading toggles go through ToggleLoading to the
 * loading cover, and errors go through ErrorToState to the error cover.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class LoadingIndicator(
    private val model: MyConsultantsViewModel
) : (LoadingBuilder<Effects>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Effects>) {
        indicateLoading.toggle(ToggleLoading(model))
        indicateLoading.error(ErrorToState(model))
    }
}
