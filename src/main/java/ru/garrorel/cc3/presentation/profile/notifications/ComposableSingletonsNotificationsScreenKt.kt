package ru.garrorel.cc3.presentation.profile.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Both previews live here as single shared instances, created once rather than on each
 * recomposition.
 */
object `ComposableSingletons$NotificationsScreenKt` {
  internal val `lambda$-1025914516`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1025914516, false) { composer: Composer, changed: Int ->
          sourceInformation(composer, "C266@10346L2,266@10334L14:NotificationsScreen.kt#b4ocb2")
          // When the low two bits of changed equal 2, nothing this lambda reads has changed, so
          // the body is skipped and skipToGroupEnd keeps the group in place.
          if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              if (isTraceInProgress()) {
                  traceEventStart(-1025914516, changed, -1,
                      "ru.garrorel.cc3.presentation.profile.notifications.ComposableSingletons\$NotificationsScreenKt.lambda\$-1025914516.<anonymous> (NotificationsScreen.kt:254)")
              }
              // One item is reused three times to fill the list, so all three entries share one
              // instance.
              val notification: State.NotificationViewObject =
                  State.NotificationViewObject("Заканчивается срок хранения заказа #705327067",
              "Заберите товары до 22:00 среды, 30 марта, потом заказ придется отменить.",
              "28 марта", false)
              val previewState: State = State(listOf(notification, notification, notification), isLoading = false, error = null)
              sourceInformationMarkerStart(composer, 1938643950, "CC(remember):NotificationsScreen.kt#9igjgp")
              var remembered: Any? = composer.rememberedValue()
              // Composer.Empty marks the first composition. The no-op handler is stored then, so
              // Root gets the same lambda on every recomposition.
              if (remembered === Composer.Empty) {
                  remembered = { _: Intent -> }
                  composer.updateRememberedValue(remembered)
              }
              sourceInformationMarkerEnd(composer)
              Root(previewState, remembered as Function1<Intent, Unit>, composer, 54)
              if (isTraceInProgress()) {
                  traceEventEnd()
              }
          } else {
              composer.skipToGroupEnd()
          }
      } as Function2<Composer, Int, Unit>

  internal val `lambda$1561820079`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1561820079, false) { composer: Composer, changed: Int ->
          sourceInformation(composer, "C278@10601L2,278@10589L14:NotificationsScreen.kt#b4ocb2")
          if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
              if (isTraceInProgress()) {
                  traceEventStart(1561820079, changed, -1,
                      "ru.garrorel.cc3.presentation.profile.notifications.ComposableSingletons\$NotificationsScreenKt.lambda\$1561820079.<anonymous> (NotificationsScreen.kt:274)")
              }
              // With no items and no error, this preview renders Root with an empty list.
              val previewState: State = State(emptyList(), error = null)
              sourceInformationMarkerStart(composer, 1965513681, "CC(remember):NotificationsScreen.kt#9igjgp")
              var remembered: Any? = composer.rememberedValue()
              if (remembered === Composer.Empty) {
                  remembered = { _: Intent -> }
                  composer.updateRememberedValue(remembered)
              }
              sourceInformationMarkerEnd(composer)
              Root(previewState, remembered as Function1<Intent, Unit>, composer, 54)
              if (isTraceInProgress()) {
                  traceEventEnd()
              }
          } else {
              composer.skipToGroupEnd()
          }
      } as Function2<Composer, Int, Unit>
}
