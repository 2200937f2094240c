package ru.garrorel.cc3.presentation.profile.profile_edit.email

/**
 * Marks a full-screen preview; it has no parameters.
 */
annotation class FullPreview
