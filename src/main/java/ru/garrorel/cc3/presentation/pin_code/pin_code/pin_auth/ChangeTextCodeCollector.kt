package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.domain.base.extensions.zip

class ChangeTextCodeCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: PinCodeAuthViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if any other intent reaches here; the source must carry only
        // ChangeTextCodeIntent.
        value as Intent.ChangeTextCodeIntent

        // Full PIN entered: check it against the stored one
        if (value.text.length == 4) {
            val pinCodeData = model.getPinCodeUseCase().zip(model.isOnboardingRequiredUseCase())
            // emitAll suspends until the stored-data flow completes, so later intents wait behind
            // it; each pair it yields repeats the check.
            collector.emitAll(flow {
                pinCodeData.collect {
                    val (localPinCode, isOnboardingRequired) = it
                    val array = AppSeparator.getTwoSeparator(localPinCode, Constants.SEPARATOR_DATA)
                    // Only the part before the separator is compared; an unsplittable value falls
                    // back to an empty PIN.
                    val pinCode = array?.get(0) ?: ""

                    when {
                        value.text == pinCode -> {
                            val pair = model.navigate(
                                Route.StoreActionRouteTemplate(
                                    if (isOnboardingRequired) "service/onboarding" else "service/home",
                                    true,
                                )
                            )
                            emit(pair)
                        }

                        else -> {
                            // A wrong full PIN takes the same state update as partial input.
                            val pair = model.state(ChangeTextCodeStateUpdate(value))
                            emit(pair)
                        }
                    }
                }
            })
        } else {
            val pair = model.state(ChangeTextCodeStateUpdate(value))
            collector.emit(pair)
        }
    }
}
