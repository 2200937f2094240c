/*
 * Mirrors the decrease callback: holds a coroutine scope and cart button state and passes both to
 * handleIncrease whenever invoked as () -> Unit.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState

class ButtonBlockPreviewIncrease(
    private val scope: CoroutineScope,
    private val state: MutableState<CartButtonState>,
) : () -> Unit {

    override fun invoke() = handleIncrease(scope, state)

}
