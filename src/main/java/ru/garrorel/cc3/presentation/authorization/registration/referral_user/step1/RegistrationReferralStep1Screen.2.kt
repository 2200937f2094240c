package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet

// Bottom sheet with the consultant's details; dismissing it sends DismissBottomSheetIntent.
@Composable
fun ConsultantBottomSheet(
    consultant: State.ConsultantViewObject,
    emitter: (Intent) -> Unit
) {
    // The dismiss callback is remembered by emitter, so recompositions reuse it until emitter
    // changes.
    CoralBottomSheet(
        onDismissRequest = remember(emitter) {
            { emitter(Intent.DismissBottomSheetIntent) }
        }
    ) {
        // Passes the sheet's content scope on explicitly.
        consultantBottomSheetContent(emitter, consultant, this)
    }
}
