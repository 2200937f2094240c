/*
 * Names the reducer and effect list pair that this viewer's flows emit.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

typealias Changes = Pair<(State) -> State, List<(State) -> Effect>>
