/*
 * Re-invokes one of four composable functions with a supplied composer. Each constructor records a
 * variant from 0 to 3 and stores its arguments in the shared untyped slots, and invoke casts those
 * slots back and forwards them. Variant 0 calls RuleCard, 1 calls BackupContent, 2 calls
 * ConfirmDialog and 3 calls HeroCardList. A slot holds a different kind of value depending on the
 * constructor, so a constructor and its case must be changed together; otherwise invoke throws
 * ClassCastException or passes arguments in the wrong position.
 */
package app.autotag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.backup.BackupUiState;
import app.startup.BadgeComposable;

import cards.HeroCardComponents;
import core.Function;
import core.Unit;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.Function2;
import icons.CallIconCache;
import sections.LabeledSection;
import ui.Modifier2;

import java.util.List;

public final class ComposeBlockLambda implements Function2 {
    /**
     * Selects the branch in invoke and is fixed by whichever constructor was used.
     */
    public final int variant;
    public final Object subject;
    public final ActionCallback action;
    public final Object handler;
    public final Function firstCallback;
    public final Function secondCallback;
    public final Object extra;
    /**
     * The caller's changed bitmask, saved so that invoke can hand the same flags back with the
     * force bit added.
     */
    public final int changed;

    /**
     * Variant 0: the slots hold the RuleCard arguments in RuleCard's order, and extra carries a
     * third ActionCallback.
     */
    public ComposeBlockLambda(RuleRow subject, ActionCallback action, ComposeFunction1 handler, ActionCallback firstCallback, ActionCallback secondCallback, ActionCallback extra, int changed) {
        variant = 0;
        this.subject = subject;
        this.action = action;
        this.handler = handler;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Variant 1: extra carries a ComposeFunction1 rather than an ActionCallback, so the last
     * argument given to BackupContent is a function.
     */
    public ComposeBlockLambda(BackupUiState subject, ComposeFunction1 handler, ActionCallback action, ActionCallback firstCallback, ActionCallback secondCallback, ComposeFunction1 extra, int changed) {
        variant = 1;
        this.subject = subject;
        this.handler = handler;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Variant 2: here handler holds the Modifier2 and extra holds the second String, unlike the
     * other constructors.
     */
    public ComposeBlockLambda(String subject, String extra, ActionCallback action, ActionCallback firstCallback, ActionCallback secondCallback, Modifier2 handler, int changed) {
        variant = 2;
        this.subject = subject;
        this.extra = extra;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Variant 3: extra holds the Modifier2 and action holds the only ActionCallback, while
     * handler, firstCallback and secondCallback carry ComposeFunction1 values.
     */
    public ComposeBlockLambda(List subject, ComposeFunction1 handler, ComposeFunction1 firstCallback, ComposeFunction1 secondCallback, ActionCallback action, Modifier2 extra, int changed) {
        variant = 3;
        this.subject = subject;
        this.handler = handler;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // Compose treats bit 0 as the flag that forces the restarted call to recompose
                    // instead of skipping, so it is set before updateChangedFlags. The incoming
                    // Integer is read but its value is not used.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BadgeComposable.RuleCard((RuleRow) subject, this.action, (ComposeFunction1) this.handler, (ActionCallback) firstCallback, (ActionCallback) this.secondCallback, (ActionCallback) extra, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LabeledSection.BackupContent((BackupUiState) subject, (ComposeFunction1) this.handler, this.action, (ActionCallback) firstCallback, (ActionCallback) this.secondCallback, (ComposeFunction1) extra, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ActionCallback onSecond = (ActionCallback) this.secondCallback;
                    Modifier2 modifier = (Modifier2) this.handler;
                    CallIconCache.ConfirmDialog((String) subject, (String) extra, this.action, (ActionCallback) firstCallback, onSecond, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for variant 3 and for any other value, although the constructors only ever
            // set 0 to 3.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ActionCallback onAction = this.action;
                    Modifier2 modifier = (Modifier2) extra;
                    HeroCardComponents.HeroCardList((List) subject, (ComposeFunction1) this.handler, (ComposeFunction1) firstCallback, (ComposeFunction1) this.secondCallback, onAction, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
