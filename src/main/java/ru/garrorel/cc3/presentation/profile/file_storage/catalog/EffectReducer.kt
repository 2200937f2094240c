/*
 * Names a function that derives one effect from the current state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

typealias EffectReducer = (State) -> Effect
