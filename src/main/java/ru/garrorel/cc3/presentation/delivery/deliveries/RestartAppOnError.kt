/*
 * Wraps RestartAppAction as a view model effect action for unauthorized errors.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class RestartAppOnError(private val viewModel: DeliveriesViewModel) : () -> Actions {
    override fun invoke(): Actions =
        viewModel.effect(RestartAppAction)
}
