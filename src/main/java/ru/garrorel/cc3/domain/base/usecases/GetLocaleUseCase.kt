/*
 * Exposes the platform source's system-locale flow unchanged. GetPhoneMaskByLocaleUseCase reads
 * the country from each locale it emits.
 */
package ru.garrorel.cc3.domain.base.usecases

import java.util.Locale

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetLocaleUseCase(
    private val platformSource: PlatformSource,
) {
    operator fun invoke() : Flow<Locale> {
        return platformSource.getSystemLocale()
    }
}
