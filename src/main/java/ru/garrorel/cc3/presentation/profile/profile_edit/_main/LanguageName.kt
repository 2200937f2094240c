/*
 * Stateless function object that returns a Language's name as a CharSequence, so one shared
 * instance serves all callers.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.region.Language

internal object LanguageName : (Language) -> CharSequence {

    override fun invoke(language: Language): CharSequence {
        return language.name
    }
}
