package ru.garrorel.cc3.presentation.pin_code.code_password.auth

/**
 * A state update together with the effects it triggers, as the view model's snapshots carry them.
 */
typealias ActionDslContext<S, E> = Pair<(S) -> S, List<(S) -> E>>
