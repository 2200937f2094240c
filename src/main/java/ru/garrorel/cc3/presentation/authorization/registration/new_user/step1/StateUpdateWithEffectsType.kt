/*
 * Generic name for a reducer paired with its list of effect builders.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

typealias StateUpdateWithEffectsType<S, E> = Pair<(S) -> S, List<(S) -> E>>
