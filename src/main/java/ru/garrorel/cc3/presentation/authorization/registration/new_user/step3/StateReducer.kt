/*
 * Names the function types for state updates and effect builders.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

typealias StateReducer = (State) -> State

typealias EffectReducerList = List<(State) -> Effect>
