/*
 * Decides which screen the app opens on at startup, based on the stored session token and an
 * optional delivery choice. invoke reads the token and picks a base screen. To do so it updates or
 * opens a session, or fetches the session and syncs the local profile with it.
 * checkAdditionalScreens may then replace that screen with the PIN code or onboarding screen. Once
 * the flow finishes, a given delivery id is stored and the system locale is set, without emitting
 * further screens.
 */
package ru.garrorel.cc3.domain.splash

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.auth.Session
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.CheckPinCodeExistsUseCase
import ru.garrorel.cc3.domain.base.usecases.DeletePinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.IsOnboardingRequiredUseCase
import ru.garrorel.cc3.domain.base.usecases.OpenSessionUseCase
import ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException

@Factory
class InitializeSessionUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource,
    private val platformSource: PlatformSource,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val isOnboardingRequiredUseCase: IsOnboardingRequiredUseCase,
    private val storeProfileUseCase: StoreProfileUseCase,
    private val openSessionUseCase: OpenSessionUseCase,
    private val checkPinCodeExistsUseCase: CheckPinCodeExistsUseCase,
    private val deletePinCodeUseCase: DeletePinCodeUseCase,
) {

    operator fun invoke(
        languageId: String,
        deliveryId: DeliveryId?
    ): Flow<OpeningScreen> {
        return getSessionToken()
            .flatMapConcat { sessionToken ->
                when {
                    // A delivery choice with an existing token updates the server session, and
                    // every emission of that update leads to Main.
                    deliveryId != null && sessionToken.isNotEmpty() -> updateSession(
                        sessionToken = sessionToken,
                        languageId = languageId,
                        deliveryId = deliveryId
                    ).map { OpeningScreen.Main }

                    // With a delivery choice but no token, a new session is opened and the user
                    // still has to authenticate.
                    deliveryId != null && sessionToken.isEmpty() -> openSessionUseCase(
                        languageId = languageId,
                        deliveryId = deliveryId
                    ).map { OpeningScreen.Auth }

                    // With only a token, the fetched session decides the screen. A null session,
                    // which follows a 401 that cleared the token, goes to Region, and a session
                    // without a member goes to Auth.
                    sessionToken.isNotEmpty() -> getSession(sessionToken).map {
                        when {
                            it == null -> OpeningScreen.Region
                            it.member == null -> OpeningScreen.Auth
                            else -> OpeningScreen.Main
                        }
                    }

                    else -> flowOf(OpeningScreen.Region)
                }
            }
            .flatMapConcat { openingScreen -> checkAdditionalScreens(openingScreen) }
            .onCompletion {
                deliveryId?.let {
                    // For example, languageId "en" with countryId "US" builds the locale en_US.
                    // Locale.Builder throws on ill-formed language or region values.
                    val locale = Locale.Builder().setLanguage(languageId).setRegion(it.countryId).build()
                    // Mapping each save result to emptyFlow runs the storage and locale side
                    // effects but adds nothing to the screens collected downstream.
                    emitAll(saveLocale(locale, it).flatMapConcat { emptyFlow() })
                }
            }
    }

    private fun getSessionToken(): Flow<String> {
        return dataStoreSource.getSessionToken()
    }

    private fun getSession(sessionToken: String): Flow<Session?> {
        return networkSource
            .getSession(sessionToken)
            .map<Session, Session?> { it }
            .catch {
                // A rejected session clears the stored token and continues without a session
                if (it is HttpException && it.code == CODE_SESSION_REQUIRED) {
                    // Each emission of the token clear becomes null, so the caller sees the same
                    // result as having no session.
                    emitAll(dataStoreSource.clearSessionToken().map { null })
                } else throw it
            }
            .flatMapThrough {
                // With no session or no member, the local profile and PIN code are deleted.
                // Otherwise the profile is fetched again and stored.
                when (it?.member) {
                    null -> dataBaseSource.deleteProfile().flatMapMerge { deletePinCodeUseCase() }
                    else -> getAndStoreProfile(sessionToken)
                }
            }
    }

    /**
     * The profile is requested in the current locale, and the response is stored before the flow
     * completes.
     */
    private fun getAndStoreProfile(sessionToken: String): Flow<Unit> = getLocaleUseCase()
        .flatMapConcat { locale ->
            networkSource.getProfile(
                sessionToken = sessionToken,
                locale = locale
            )
        }.flatMapConcat { storeProfileUseCase(it) }

    private fun updateSession(
        sessionToken: String,
        languageId: String,
        deliveryId: DeliveryId
    ): Flow<Unit> {
        return networkSource.updateSession(
            sessionToken = sessionToken,
            languageId = languageId,
            deliveryId = deliveryId
        )
    }

    private fun saveLocale(
        locale: Locale,
        deliveryId: DeliveryId
    ): Flow<Unit> {
        // The delivery id is stored first, and the system locale is set for each emission of that
        // write.
        return dataStoreSource.setDeliveryId(deliveryId).flatMapConcat {
            platformSource.setSystemLocale(locale)
        }
    }

    private fun checkAdditionalScreens(openingScreen: OpeningScreen): Flow<OpeningScreen> {
        // Region skips both the PIN code and onboarding checks.
        if (openingScreen == OpeningScreen.Region) return flowOf(openingScreen)

        // The PIN code takes precedence. If a PIN exists and onboarding is also required, the
        // result is PinCode.
        return zip(
            checkPinCodeExistsUseCase(),
            isOnboardingRequiredUseCase()
        ) { hasPinCode, isOnboardingRequired ->
            if (hasPinCode) OpeningScreen.PinCode
            else if (isOnboardingRequired) OpeningScreen.Onboarding
            else openingScreen
        }
    }

    /**
     * The screens the startup flow can route to.
     */
    sealed interface OpeningScreen {
        data object Region : OpeningScreen

        data object Main : OpeningScreen

        data object Auth : OpeningScreen

        data object PinCode : OpeningScreen

        data object Onboarding : OpeningScreen
    }

    companion object {
        /**
         * The HTTP status that getSession treats as a rejected session token.
         */
        const val CODE_SESSION_REQUIRED = 401
    }
}
