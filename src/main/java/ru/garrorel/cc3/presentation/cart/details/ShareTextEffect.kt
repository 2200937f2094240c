/*
 * Effect producer that, whatever the state, starts an activity to share the given text.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.extensions.toShareIntent

class ShareTextEffect(private val text: String) : ((State) -> Effect) {
        override fun invoke(s: State) = Effect.StartActivityEffect(text.toShareIntent())
    }
