/*
 * Here Reducer names a whole pair: a state change plus its effect producers.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

typealias Reducer = Pair<(State) -> State, List<(State) -> Effect>>
