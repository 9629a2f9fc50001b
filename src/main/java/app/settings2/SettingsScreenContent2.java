/*
 * Captures every argument of one ComposeHelpers.AutoSaveSettingsContent call and replays that call
 * with the Composer given to invoke. The arguments are a state, ten callbacks, a Modifier and two
 * changed masks.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.http.response.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenContent2 implements Function2 {
    public final AutoSaveSettingsUiState state;
    public final Function0 onSave;
    public final Function1 onToggle;
    public final Function1 onUpdate;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Function0 onDismiss;
    public final Function1 onRetry;
    public final Function1 onClose;
    public final Function1 onKeyChanged;
    public final Modifier modifier;
    public final int $changed;
    public final int $changed1;

    /**
     * Arguments are stored in the order AutoSaveSettingsContent takes them, and invoke passes them
     * back in that same order. Two Function0 and eight Function1 slots sit side by side, so
     * swapping two callbacks of the same type still compiles but wires the wrong action.
     */
    public SettingsScreenContent2(AutoSaveSettingsUiState state, Function0 onSave, Function1 onToggle, Function1 onUpdate, Function1 onChange, Function1 onSelect, Function1 onDelete, Function0 onDismiss, Function1 onRetry, Function1 onClose, Function1 onKeyChanged, Modifier modifier, int changed, int changed1) {
        this.state = state;
        this.onSave = onSave;
        this.onToggle = onToggle;
        this.onUpdate = onUpdate;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onKeyChanged = onKeyChanged;
        this.modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets its low bit set before updateChangedFlags, while the second
        // gets no extra bit. The int Compose passes in is unboxed and discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        ComposeHelpers.AutoSaveSettingsContent(this.state, this.onSave, this.onToggle, this.onUpdate, this.onChange, this.onSelect, this.onDelete, this.onDismiss, this.onRetry, this.onClose, this.onKeyChanged, this.modifier, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
