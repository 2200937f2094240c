/*
 * Fills a LoadingBuilder for one view model: LoadingAction sets the loading cover, and ErrorAction
 * maps failures. Both callbacks act on the same model instance.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoading(
    private val model: CodePasswordAuthViewModel
) : (LoadingBuilder<ActionDslContext<State, Effect>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<ActionDslContext<State, Effect>>) {
        indicateLoading.loading(LoadingAction(model))
        indicateLoading.error(ErrorAction(model))
    }
}
