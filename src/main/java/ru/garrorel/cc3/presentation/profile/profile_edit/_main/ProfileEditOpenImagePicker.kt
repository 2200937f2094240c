/*
 * Ignores the state and asks for the image picker, passing ProfileEditViewModel.PICK_IMAGE_INPUT
 * as its input.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditOpenImagePicker : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.OpenImagePickerEffect(ProfileEditViewModel.PICK_IMAGE_INPUT)
    }
}
