/*
 * Builds Effects holding RestartAppEffectProvider through the view model's effect helper. The load
 * flow uses it as its onUnauthorized handler.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

internal class RestartAppEffectAction(
    private val model: MyConsultantsViewModel
) : () -> Effects {

    override fun invoke(): Effects = model.run {
        effect(RestartAppEffectProvider)
    }
}
