/*
 * Hides the bottom sheet by clearing isVisible while keeping its other fields as they were.
 */
package ru.garrorel.cc3.presentation.profile.offices

class HideBottomSheet() : Function1<State, State> {
  override fun invoke(p1: State): State = p1.copy(
      bottomSheetState = p1.bottomSheetState.copy(
          isVisible = false,
      ),
  )
}
