/*
 * Builds the lead-score settings screen state from an enabled flag, stored weights JSON and an
 * earlier state: an earlier state is returned as is, otherwise the JSON is decoded into weights,
 * falling back to the defaults when it is blank or fails to decode.
 */
package app.settings2;

import com.seldeTia.app.domain.model.LeadScoreWeights;

public final class LeadScoreWeightsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean enabled;
    public LeadScoreSettingsUiState cached;
    public String json;
    public final LeadScoreSettingsViewModel decoder;

    public LeadScoreWeightsLoader(LeadScoreSettingsViewModel leadScoreSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.decoder = leadScoreSettingsViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        String json = (String) object2;
        LeadScoreSettingsUiState leadScoreSettingsUiState = (LeadScoreSettingsUiState) object3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object4;
        LeadScoreWeightsLoader leadScoreWeightsLoader = new LeadScoreWeightsLoader(this.decoder, continuation);
        leadScoreWeightsLoader.enabled = booleanValue;
        leadScoreWeightsLoader.json = json;
        leadScoreWeightsLoader.cached = leadScoreSettingsUiState;
        return leadScoreWeightsLoader.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(object);
        boolean enabled = this.enabled;
        String json = this.json;
        LeadScoreSettingsUiState leadScoreSettingsUiState = this.cached;
        // A non-null cached state wins outright, so enabled and json are ignored in that case.
        if (leadScoreSettingsUiState != null) {
            return leadScoreSettingsUiState;
        }
        LeadScoreWeights weights = LeadScoreWeights.DEFAULT;
        // Blank text such as "" or "  " skips decoding and keeps DEFAULT, giving a state of
        // (enabled, DEFAULT, false).
        if (!kotlin.text.StringsKt.isBlank(json)) {
            // Undecodable stored weights fall back to the defaults.
            Object decoded;
            try {
                decoded = this.decoder.getJson().decodeFromString(LeadScoreWeights.Companion.serializer(), json);
            } catch (Throwable e) {
                decoded = kotlin.ResultKt.createFailure(e);
            }
            if (!(decoded instanceof kotlin.Result.Failure)) {
                weights = (LeadScoreWeights) decoded;
            }
        }
        return new LeadScoreSettingsUiState(enabled, weights, false);
    }
}
