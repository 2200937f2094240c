/*
 * Closed set of one-off effects; only SendResultEffect carries data, a list of language id
 * strings.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

sealed class Effect {
  public data class SendResultEffect(
    public val languages: List<String>,
  ) : Effect()

  public data object NavigateBackEffect : Effect()

  public data object RestartAppEffect : Effect()
}
