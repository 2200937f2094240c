/*
 * Checks an entered PIN code and emits navigation on a match, or error state updates on a miss.
 * The miss count lives in the view model's attemptCount, so it survives across emissions. Each
 * emission is handled fully, including its delay, before the next one.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PinCodeAuthViewModelCheckCodeCollector(private val viewModel: PinCodeAuthViewModel,
                                             private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
) : FlowCollector<Pair<String, Boolean>> {
    override suspend fun emit(value: Pair<String, Boolean>) {
        // The first value is the entered code and the second chooses onboarding or main
        // navigation.
        val (code, needOnBoarding) = value
        // The entered code is matched against the code already held in state; needOnBoarding only
        // chooses where a match navigates.
        if (viewModel.currentState.code == code) {
            val effect =
                if (needOnBoarding) Effect.NavigateToOnboardingEffect else Effect.NavigateToMainEffect
            downstream.emit(viewModel.effect { effect })
        } else {
            // The counter is checked before it is incremented, so once it reaches 2 the next miss
            // shows the limit and clears the code without counting further.
            if (viewModel.attemptCount == 2) {
                // The cover and the code reset go out as two separate updates, with the cover
                // first. Starting from 0, misses one and two raise the count to 1 and 2, and miss
                // three lands here.
                downstream.emit(viewModel.state { copy(coverState = State.CoverState.ErrorAttemptsLimit) })
                downstream.emit(viewModel.state { copy(code = "", isCodeErrorVisible = true) })
            } else {
                // A match does not reset attemptCount.
                viewModel.attemptCount++
                downstream.emit(viewModel.state { copy(isCodeErrorVisible = true) })
                // Keep the wrong-code indication visible for a moment before resetting it
                delay(PinCodeAuthViewModel.ERROR_ANIMATION)
                // Because of the delay this emit happens only after the pause, and the collector
                // blocks later entries until then.
                downstream.emit(viewModel.state { copy(isCodeErrorVisible = false) })
            }
        }
    }
}
