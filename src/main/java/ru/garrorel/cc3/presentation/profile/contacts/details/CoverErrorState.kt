/*
 * Sets the cover state to an error holding data taken from the throwable, with FirstBindIntent as
 * its retry intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.extensions.getData

class CoverErrorState(
    private val error: Throwable
) : (State) -> State {
    override fun invoke(p1: State) = p1.copy(coverState = State.CoverState.Error(
        errorData = error.getData(),
        retryIntent = Intent.FirstBindIntent
    ))
}
