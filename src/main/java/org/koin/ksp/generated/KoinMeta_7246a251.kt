/*
 * Declares StoriesViewModel in the main module as an MviViewModel; with no dependencies argument,
 * Koin has nothing to resolve before constructing it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = [ "ru.garrorel.cc3.presentation.base.arch.MviViewModel" ],
    moduleTagId = "cwv79l:RuCoralCc3PresentationMainMainModule",
    value = "ru.garrorel.cc3.presentation.main.stories.StoriesViewModel",
)
private val _KSP_RuCoralCc3PresentationBaseArchMviViewModel: Unit get() = Unit
