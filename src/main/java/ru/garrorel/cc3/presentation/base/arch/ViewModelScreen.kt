/*
 * Composable entry points that obtain an MviViewModel from Koin, wrap its state and emitter in a
 * Builder, and run screen content against it, routing the view model's effects to the handler that
 * the content registers.
 */
package ru.garrorel.cc3.presentation.base.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlin.reflect.KClass
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder

@Composable
inline fun <I, E, S, reified T : MviViewModel<I, E, S>> ViewModelScreen(
    viewModelClass: KClass<T>,
    content: @Composable Builder<I, E, S>.() -> Unit
) {
    ViewModelScreen(viewModelClass = viewModelClass, viewModelParameters = null, content = content)
}

@Composable
inline fun <I, E, S, reified T : MviViewModel<I, E, S>> ViewModelScreen(
    viewModelClass: KClass<T>,
    viewModelParameters: ParametersHolder?,
    content: @Composable Builder<I, E, S>.() -> Unit
) {
    val context = LocalContext.current
    // Remembering the wrapper keeps one parameters lambda while params is unchanged; null passes
    // no parameters.
    val parameters = viewModelParameters?.let { params -> remember(params) { { params } } }
    // The view model is resolved through the reified type T
    val viewModel = koinViewModel<T>(parameters = parameters)
    val builder = Builder<I, E, S>(
        context = context,
        state = viewModel.state,
        emitter = viewModel.emitter
    )
    // The lambda reads builder.effectsHandler when each effect arrives, so a handler that content
    // sets afterwards is the one called.
    viewModel.handleEffects(remember(builder) { { effect: E -> builder.effectsHandler(effect) } })
    builder.content()
}
