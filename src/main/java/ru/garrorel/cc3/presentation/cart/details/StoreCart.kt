/*
 * Suspend callback that saves each received cart into the view model's cart field, overwriting the
 * previous one.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.domain.base.entities.cart.Cart

class StoreCart(private val viewModel: CartViewModel) : suspend (Cart) -> Unit {
        override suspend fun invoke(cart: Cart) {
            viewModel._cart = cart
        }
    }
