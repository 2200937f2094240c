package ru.garrorel.cc3.presentation.profile.profile_edit._main.utils

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system picker for a document of one of the given MIME types and returns its uri, or
 * null when nothing is picked.
 */
class PickImageResultContract : ActivityResultContracts.OpenDocument()
