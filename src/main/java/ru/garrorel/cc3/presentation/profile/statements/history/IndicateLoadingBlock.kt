package ru.garrorel.cc3.presentation.profile.statements.history

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder
import ru.garrorel.cc3.presentation.base.extensions.getData

private class IndicateLoadingBlock(private val viewModel: StatementsHistoryViewModel) : (LoadingBuilder<Pair<Reducer<State>, List<EffectProducer<Effect>>>>) -> Unit {
    override fun invoke(builder: LoadingBuilder<Pair<Reducer<State>, List<EffectProducer<Effect>>>>) {

        builder.toggle { viewModel.loadingToggle() }

        // On failure the cover switches to Error with the failure's data, and its reload action
        // sends Intent.FirstBindIntent again.
        builder.error {
            viewModel.state { state ->
                state.copy(coverState = State.CoverState.Error(data = it.getData(), onReloadClickIntent = Intent.FirstBindIntent))
            }
        }
    }

}
