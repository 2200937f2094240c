/*
 * Sets up the notifications screen as an MVI view model, where each intent type becomes a flow of
 * state reducers or effects built by small function objects. The first-bind intent loads
 * notifications with a locale, keeps the raw list, and converts it to formatted view objects. It
 * also attaches unauthorized and loading handling. Read-all takes two steps: the action opens a
 * confirm dialog, dismissing the dialog closes it, and confirming marks all items read. Item
 * clicks and notification-dialog dismissal are handed to ClickItemFlow and
 * DismissNotificationFlow.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import java.time.format.DateTimeFormatter
import kotlin.collections.emptyList
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Notification
import ru.garrorel.cc3.domain.profile.notifications.GetNotificationsAndLocaleUseCase
import ru.garrorel.cc3.domain.profile.notifications.MarkAllNotificationsAsReadUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.onUnauthorized

@KoinViewModel
class NotificationsViewModel(
    getNotificationsAndLocaleUseCase: GetNotificationsAndLocaleUseCase,
    markAllNotificationsAsReadUseCase: MarkAllNotificationsAsReadUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * DateTimeFormatter pattern of an unpadded day followed by the full month name, so 5 March
         * is formatted as "5 March" with an English locale.
         */
        internal const val DATE_PATTERN = "d MMMM"
    }

    /**
     * Latest raw domain list, written by NotificationsStateUpdater; it stays empty until the first
     * load emits.
     */
    internal var _notifications: List<Notification> = emptyList()

    init {
        setup {
            initialState = State()

            // Runs once on start and again each time the first-bind intent is sent
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // A new first-bind intent cancels the running load and starts a fresh one, so
                // results from an older load stop arriving.
                flatMapLatest {
                    getNotificationsAndLocaleUseCase()
                        .onEach(NotificationsStateUpdater(this@NotificationsViewModel))
                        .map { (notifications, locale) ->
                            state(ToNotificationsState(locale, notifications, this@NotificationsViewModel))
                        }
                        .onUnauthorized(RestartAppEffectProvider(this@NotificationsViewModel))
                        .indicateLoading(LoadingIndicator(this@NotificationsViewModel))
                }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBackEffectMapper) }
            }

            // The read-all action only shows the confirm dialog; its confirm button marks all
            // as read below.
            intent<Intent.ClickActionReadAllIntent> {
                map { state(MarkReadStateMapper) }
            }

            intent<Intent.DismissDialogConfirmIntent> {
                map { state(ResetStateMapper) }
            }

            intent<Intent.ClickDialogButtonConfirmIntent> {
                // Confirm clicks are handled one after another: a second click waits for the
                // previous mark-all flow to finish rather than cancelling it. Each emission flips
                // the local read flags without reloading the list.
                flatMapConcat {
                    markAllNotificationsAsReadUseCase()
                        .map { state(MarkAllReadStateMapper) }
                        .onStart(ResetStateOnStart(this@NotificationsViewModel))
                }
            }

            intent<Intent.ClickItemNotificationIntent> {
                ClickItemFlow(this, this@NotificationsViewModel)
            }

            intent<Intent.DismissDialogNotificationIntent> {
                DismissNotificationFlow(this, this@NotificationsViewModel)
            }
        }
    }

    /**
     * Declared inside the view model, so callers such as ToNotificationsState need the model in
     * scope. It maps message to body and formats createdAt, for example to "5 March".
     */
    internal fun Notification.toObject(formatter: DateTimeFormatter) =
        State.NotificationViewObject(
            title = title,
            body = message,
            createdAt = createdAt.format(formatter),
            isRead = isRead,
        )
}
