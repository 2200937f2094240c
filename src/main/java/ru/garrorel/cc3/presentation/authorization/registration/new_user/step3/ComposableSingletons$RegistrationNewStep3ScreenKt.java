/*
 * Holds two preview composables as static fields. Each is created once by composableLambdaInstance
 * under a fixed integer key and exposed through a getter. When composition is not skipped, each
 * lambda builds a State and gets a no-op Intent handler kept with remember, so recompositions
 * reuse one instance. It then passes both to Root. The two lambdas differ only in the State they
 * build, and they share no mutable state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Cached composable lambdas that render Root with fixed states for the screen's previews.
public final class ComposableSingletons$RegistrationNewStep3ScreenKt {
    public static final ComposableSingletons$RegistrationNewStep3ScreenKt INSTANCE = new ComposableSingletons$RegistrationNewStep3ScreenKt();

    private static Function2<Composer, Integer, Unit> lambda$337785890 = (Function2) ComposableLambdaKt.composableLambdaInstance(337785890,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C384@18465L2,384@18451L16:RegistrationNewStep3Screen.kt#csoe5u");
        // The body runs unless the low two bits of changed equal 2, which is the pattern where the
        // caller reports no changed inputs, and the composer also agrees to skip. In the skipped
        // case, skipToGroupEnd keeps what this group emitted before.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(337785890, changed, -1,
                        "ru.garrorel.cc3.presentation.authorization.registration.new_user.step3.ComposableSingletons$RegistrationNewStep3ScreenKt.lambda$337785890.<anonymous> (RegistrationNewStep3Screen.kt:384)");
            }
            // All fields at their defaults.
            State state = new State(null, false, false, false, false, false, false, null, 255, null);
            ComposerKt.sourceInformationMarkerStart(composer, -1805273436,
                    "CC(remember):RegistrationNewStep3Screen.kt#9igjgp");
            Object cached = composer.rememberedValue();
            // On first composition the slot holds Empty, so the no-op handler is created and
            // stored. Later passes get that same instance back, which keeps Root's handler
            // argument unchanged between recompositions.
            if (cached == Composer.Companion.getEmpty()) {
                Object value = (Function1<Intent, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(value);
                cached = value;
            }
            Function1 function = (Function1) cached;
            ComposerKt.sourceInformationMarkerEnd(composer);
            RegistrationNewStep3ScreenKt.Root(state, function, composer, 54);
            // traceEventEnd is guarded by the same check as traceEventStart, so a start and an end
            // are always paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    private static Function2<Composer, Integer, Unit> _lambda$_490920242 = (Function2) ComposableLambdaKt.composableLambdaInstance(-490920242,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C395@18693L2,395@18681L14:RegistrationNewStep3Screen.kt#csoe5u");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-490920242, changed, -1,
                        "ru.garrorel.cc3.presentation.authorization.registration.new_user.step3.ComposableSingletons$RegistrationNewStep3ScreenKt.lambda$-490920242.<anonymous> (RegistrationNewStep3Screen.kt:392)");
            }
            // Defaults except the seventh field, which is set to true.
            State state = new State(null, false, false, false, false, false, true, null, 191, null);
            ComposerKt.sourceInformationMarkerStart(composer, 672053008,
                    "CC(remember):RegistrationNewStep3Screen.kt#9igjgp");
            Object cached = composer.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                Object value = (Function1<Intent, Unit>) it -> Unit.INSTANCE;
                composer.updateRememberedValue(value);
                cached = value;
            }
            Function1 function = (Function1) cached;
            ComposerKt.sourceInformationMarkerEnd(composer);
            RegistrationNewStep3ScreenKt.Root(state, function, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public final Function2<Composer, Integer, Unit> getLambda$_490920242$authorization_debug() {
        return _lambda$_490920242;
    }

    public final Function2<Composer, Integer, Unit> getLambda$337785890$authorization_debug() {
        return lambda$337785890;
    }
}
