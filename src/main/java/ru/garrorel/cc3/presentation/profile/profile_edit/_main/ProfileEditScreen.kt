package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.profile.profile_edit._main.utils.PickImageResultContract
import ru.garrorel.cc3.presentation.profile.profile_edit._main.utils.TakePhotoResultContract

@Composable
fun ProfileEditScreen(
    result: ProfileEditViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToPhoneNumber: (String) -> Unit,
    navigateToAddress: (String) -> Unit,
    navigateToCommunicationLanguage: (String) -> Unit,
    navigateToConsultationLanguages: (List<String>) -> Unit,
    navigateToEmail: (String) -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel: ProfileEditViewModel = koinViewModel()
    val screen = Builder(context, viewModel.getState(), viewModel.emitter)
    val effectHandler = remember(screen) {
        { effect: Effect ->
            screen.effectsHandler.invoke(effect)
        }
    }
    viewModel.handleEffects(effectHandler)

    // Keyed on result, so the result is forwarded again only when it changes, and null is
    // forwarded too.
    LaunchedEffect(result) {
        screen.emitter.invoke(Intent.ReceiveResultIntent(result))
    }

    val galleryLauncher = rememberLauncherForActivityResult(PickImageResultContract()) { uri ->
        if(uri != null){
            screen.emitter.invoke(Intent.PickImageIntent(uri))
        }
    }

    // Camera results use the same PickImageIntent as the gallery, so both go through one image
    // path.
    val cameraLauncher = rememberLauncherForActivityResult(TakePhotoResultContract()) { uri ->
        if(uri != null){
            screen.emitter.invoke(Intent.PickImageIntent(uri))
        }
    }


    // Every callback and launcher the handler captures is a key, so a new one rebuilds the handler
    // instead of calling an old lambda.
    val effectHandle = remember(
        screen,
        navigateBack,
        navigateToPhoneNumber,
        navigateToAddress,
        navigateToEmail,
        navigateToCommunicationLanguage,
        navigateToConsultationLanguages,
        galleryLauncher,
        cameraLauncher,
        restartApp
    ){
        { it: Effect ->
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack.invoke()
                is Effect.NavigateToPhoneEditEffect -> navigateToPhoneNumber.invoke(it.phoneNumber)
                is Effect.NavigateToAddressEffect -> navigateToAddress.invoke(it.address)
                is Effect.NavigateToEmailEditEffect -> navigateToEmail.invoke(it.email)
                is Effect.NavigateToCommunicationLanguagesEffect -> navigateToCommunicationLanguage.invoke(
                    it.languageId
                )

                is Effect.NavigateToConsultationLanguagesEffect -> navigateToConsultationLanguages.invoke(
                    it.languageIds
                )

                is Effect.OpenImagePickerEffect -> {
                    // The gallery contract takes an array, so the effect's list is converted at
                    // launch.
                    galleryLauncher.launch(it.input.toTypedArray())
                }

                is Effect.OpenCameraEffect -> {
                    cameraLauncher.launch(it.name)
                }

                is Effect.ShowToastEffect -> {
                    screen.context.showToast(it.text)
                }

                is Intent.RestartAppEffect -> {
                    restartApp.invoke()
                }
            }
        }
    }
    screen.handleEffects(effectHandle)

    Root(
        screen.state,
        screen.emitter
    )
}
