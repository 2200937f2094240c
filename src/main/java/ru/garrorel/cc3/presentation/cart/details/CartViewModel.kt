package ru.garrorel.cc3.presentation.cart.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.cart.AddAllRecommendedProductsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class CartViewModel(
    override val initialState: State,
    addAllRecommendedProductsUseCase: AddAllRecommendedProductsUseCase
) : FeatureViewModel<State, Intent, Effect>() {

    /**
     * Stays null until the add-all use case first emits; only written inside that flow, so outside
     * code sees it read-only through cart.
     */
    private var _cart: Cart? = null
    val cart: Cart?
        get() = _cart

    private var _recommendation: Recommendation? = null
    val recommendation: Recommendation? get() = _recommendation

    init {
        viewModelScope.launch {
            intents
                .filterIsInstance<Intent.ClickButtonAddAllRecommendedProductsIntent>()
                .flatMapMerge {
                    loading(
                        addAllRecommendedProductsUseCase
                            .invoke()
                            // Keep the latest cart and recommendation received from the use case
                            .onEach { (cart, recommendation) ->
                                _cart = cart
                                _recommendation = recommendation
                            }
                            .map { (_, recommendation) ->
                                // No recommendation means no tab stays selected
                                state { update(if (recommendation == null) null else selectedTab) }
                            }
                            .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                    )
                }.execute()
        }
    }
}
