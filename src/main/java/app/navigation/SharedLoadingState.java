/*
 * Holds one static boolean state flow, starting false, that any caller can read or update.
 */
package app.navigation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SharedLoadingState {

    public static final MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
