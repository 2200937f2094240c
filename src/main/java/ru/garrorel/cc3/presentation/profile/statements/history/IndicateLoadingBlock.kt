/*
 * Connects a loading builder to the view model's cover state. It shows a loading cover while work
 * is running and an error cover when it fails.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.getData

internal class IndicateLoadingBlock(private val viewModel: StatementsHistoryViewModel) : (LoadingBuilder<Pair<Reducer<State>, List<EffectProducer<Effect>>>>) -> Unit {
    override fun invoke(builder: LoadingBuilder<Pair<Reducer<State>, List<EffectProducer<Effect>>>>) {

        // A false toggle sets coverState to null instead of leaving it unchanged.
        builder.toggle { viewModel.state { copy(coverState = if (it) State.CoverState.Loading else null) } }

        builder.error {
            // The error cover keeps the error data and carries FirstBindIntent as its retry
            // intent.
            viewModel.state {
                copy(coverState = State.CoverState.Error(errorData = it.getData(), retryIntent = Intent.FirstBindIntent))
            }
        }
    }

}
