/*
 * Names the reducer and effect-builder function types that this step's snapshots are built from.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

/**
 * A snapshot: the state reducer paired with the effect builders.
 */
typealias ReducerEffectUnit<S, E> = Pair<(S) -> S, List<(S) -> E>>

typealias Reducer = (State) -> State

typealias Effector = (State) -> Effect

/**
 * Same type as Reducer.
 */
typealias StateChange = (State) -> State

typealias Effects = List<(State) -> Effect>
