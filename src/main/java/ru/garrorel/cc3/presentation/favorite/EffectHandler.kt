/*
 * Routes each Effect to its action. Navigation and restart effects call the matching lambda given
 * at construction, while starting an activity and showing a toast use the Android context read
 * from builder. Because the class is a function type, an instance can be passed wherever an
 * (Effect) -> Unit callback is expected.
 */
package ru.garrorel.cc3.presentation.favorite

import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

internal class EffectHandler(
    private val navigateToProductDetails: (productId: Long) -> Unit,
    private val builder: Builder<Intent, Effect, State>,
    private val navigateToSearch: () -> Unit,
    private val navigateToRegistration: () -> Unit,
    private val navigateToLogin: () -> Unit,
    private val navigateToCatalog: () -> Unit,
    private val navigateToGroupReceivers: () -> Unit,
    private val restartApp: () -> Unit,
) : (Effect) -> Unit {

    override fun invoke(it: Effect) {
        // Each branch smart-casts it to the matched subclass, so fields such as productId, intent
        // and text are read straight from the effect.
        when (it) {
            is Effect.NavigateToProductDetailsEffect -> navigateToProductDetails(it.productId)
            is Effect.StartActivityEffect -> builder.context.startActivity(it.intent)
            is Effect.ShowToastEffect -> builder.context.showToast(it.text)
            is Effect.NavigateToSearchEffect -> navigateToSearch()
            is Effect.NavigateToRegistrationEffect -> navigateToRegistration()
            is Effect.NavigateToLoginEffect -> navigateToLogin()
            is Effect.NavigateToCatalogEffect -> navigateToCatalog()
            is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers()
            is Effect.RestartAppEffect -> restartApp()
        }
    }
}
