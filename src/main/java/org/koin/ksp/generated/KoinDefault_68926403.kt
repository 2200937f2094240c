/*
 * Registers the database source implementation as a Koin singleton, which is created once on first
 * request.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.database.DataBaseSourceImpl
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@ExternalDefinition("ru.garrorel.cc3.data.database")
fun Module.defineRuCoralCc3DataDatabaseDataBaseSourceImpl() {
    // bind lets callers request it as DataBaseSource, and they receive the same shared instance.
    single {
        DataBaseSourceImpl(
            get()
        )
    } bind DataBaseSource::class
}
