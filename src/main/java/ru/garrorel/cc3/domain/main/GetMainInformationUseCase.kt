/*
 * Builds the main screen state as a flow of Result snapshots. It reads the session token, pairs
 * the authorization state with the main blocks fetched for that token, then combines each pair
 * with the locale, the unread notification count and the cart quantities with group receiver. The
 * first stage uses flatMapConcat, so a later session token is picked up only after the previous
 * inner flow completes. The second stage uses flatMapLatest, so a new authorization and blocks
 * pair cancels the previous locale, notification and cart subscription.
 */
package ru.garrorel.cc3.domain.main

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.main.MainBlock
import ru.garrorel.cc3.domain.base.entities.main.QuickActions
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeBalanceMaskedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeCartQuantitiesAndGroupReceiverUseCase

/**
 * Koin's Factory annotation makes each injection get a new instance rather than a shared
 * singleton.
 */
@Factory
class GetMainInformationUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val fetchQuickActionsSettingsUseCase: FetchQuickActionsSettingsUseCase,
    private val subscribeBalanceMaskedUseCase: SubscribeBalanceMaskedUseCase,
    private val subscribeCartQuantitiesAndGroupReceiverUseCase: SubscribeCartQuantitiesAndGroupReceiverUseCase
) {

    /**
     * Combine emits only after both the authorization flow and the blocks flow have emitted at
     * least once, and the session token rides along in the Triple so the second stage can request
     * notifications with it.
     */
    operator fun invoke(): Flow<Result> = dataStoreSource.getSessionToken()
        .flatMapConcat { sessionToken ->
            combine(
                isAuthorizedUseCase(true),
                getMainBlocks(sessionToken)
            ) { isAuthorized, mainBlocks ->
                Triple(isAuthorized, mainBlocks, sessionToken)
            }
        }
        .flatMapLatest { (isAuthorized, mainBlocks, sessionToken) ->
            combine(
                getLocale(),
                getNotificationsCount(sessionToken, isAuthorized),
                subscribeCartQuantitiesAndGroupReceiverUseCase()
            ) { locale, notificationsCount, (cartQuantities, groupReceiver) ->
                Result(
                    isAuthorized = isAuthorized,
                    locale = locale,
                    notificationsCount = notificationsCount,
                    mainBlocks = mainBlocks,
                    cartQuantities = cartQuantities,
                    groupReceiver = groupReceiver
                )
            }
        }

    internal fun getLocale(): Flow<Locale> = getLocaleUseCase()

    // Unread notifications are only requested for authorized users; failures count as zero
    internal fun getNotificationsCount(sessionToken: String, isAuthorized: Boolean) = if (isAuthorized) {
        // The count is the size of the returned list, so three unread items give 3; an exception
        // upstream is replaced by a single 0 before the flow ends.
        networkSource.getUnreadNotifications(sessionToken = sessionToken)
            .map { it.size }
            .catch { emit(0) }
    } else flowOf(0)

    // Quick action blocks are enriched with the quick action settings and the balance mask flag
    private fun getMainBlocks(sessionToken: String): Flow<List<MainBlock>> {
        return networkSource.getMain(sessionToken = sessionToken)
            .flatMapConcat { blocks ->
                val isQuickActionsExists = blocks.any { it is QuickActions }
                // Without any QuickActions block the settings and balance mask flows are never
                // subscribed.
                if (isQuickActionsExists) {
                    // Each emission from either flow rebuilds the list from the same fetched
                    // blocks, so every QuickActions block carries the latest settings and mask
                    // flag, and nothing is emitted until both flows have emitted once.
                    combine(
                        fetchQuickActionsSettingsUseCase(true),
                        subscribeBalanceMaskedUseCase()
                    ) { quickActions, balanceMasked ->
                        blocks.map {
                            // Other blocks pass through unchanged and the list order is kept.
                            when (it) {
                                is QuickActions -> it.copy(
                                    quickActions = quickActions,
                                    isBalanceMasked = balanceMasked
                                )
                                else -> it
                            }
                        }
                    }
                } else {
                    flowOf(blocks)
                }
            }
    }

    /**
     * A groupReceiver of null is passed through as it comes from the cart subscription.
     */
    data class Result(
        val isAuthorized: Boolean,
        val locale: Locale,
        val notificationsCount: Int,
        val mainBlocks: List<MainBlock>,
        val cartQuantities: Map<Long, Int>,
        val groupReceiver: GroupReceiver?
    )
}
