/*
 * Sets coverState to Loading when loading is true and to null otherwise, which also clears any
 * error cover.
 */
package ru.garrorel.cc3.presentation.profile.offices

class CoverLoadingUpdate(
  private val loading: Boolean,
) : Function1<State, State> {
  override fun invoke(p1: State): State = p1.copy(
      coverState = when {
          loading -> State.CoverState.Loading
          else -> null
      },
  )
}
