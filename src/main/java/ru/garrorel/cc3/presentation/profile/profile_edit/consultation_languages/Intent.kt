/*
 * Closed set of screen intents; the data objects carry nothing, and only ClickItemLanguageIntent
 * holds a value, a language id.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

sealed class Intent {
  public data class ClickItemLanguageIntent(
    public val id: String,
  ) : Intent()

  public data object ClickButtonAcceptIntent : Intent()

  public data object ClickBackAppBarIntent : Intent()

  public data object FirstBindIntent : Intent()
}
