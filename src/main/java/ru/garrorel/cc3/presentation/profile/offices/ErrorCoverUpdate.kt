/*
 * Replaces coverState with an Error cover holding the throwable's getData() result together with
 * Intent.FirstBindIntent, leaving other fields unchanged.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.presentation.base.extensions.getData

class ErrorCoverUpdate(
  private val throwable: Throwable,
) : Function1<State, State> {
  override fun invoke(p1: State): State = p1.copy(
      coverState = State.CoverState.Error(
          throwable.getData(),
          Intent.FirstBindIntent,
      ),
  )
}
