/*
 * Builds two composable previews of Root, one with three copies of the same notification and one
 * with an empty list, each with no cover state and an intent handler that does nothing.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object `ComposableSingletons$NotificationsScreenKt` {
  /**
   * The one notification object is listed three times, so the State holds three equal entries.
   */
  internal val `lambda$-1025914516`: @Composable () -> Unit = {
      val notification: State.NotificationViewObject =
          State.NotificationViewObject("Заканчивается срок хранения заказа #705327067",
      "Заберите товары до 22:00 среды, 30 марта, потом заказ придется отменить.",
      "28 марта", false)
      val previewState: State = State(listOf(notification, notification, notification), coverState = null)
      // The no-op handler is remembered on the first composition, so Root gets the same lambda
      // on every recomposition.
      Root(previewState, remember { { _: Intent -> } })
  }

  /**
   * Same as the previous lambda except that the notification list is empty.
   */
  internal val `lambda$1561820079`: @Composable () -> Unit = {
      val previewState: State = State(emptyList(), coverState = null)
      Root(previewState, remember { { _: Intent -> } })
  }
}
