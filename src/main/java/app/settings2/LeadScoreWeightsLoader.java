package app.settings2;

import com.seldeTia.app.domain.model.LeadScoreWeights;

/**
 * Four-argument suspend lambda that builds the lead-score settings state from the enabled flag,
 * stored JSON and any cached state.
 */
public final class LeadScoreWeightsLoader extends D6.j_2 implements L6.p_2 {
    public boolean enabled;
    public LeadScoreSettingsUiState cached;
    public String json;
    public final LeadScoreSettingsViewModel decoder;

    public LeadScoreWeightsLoader(LeadScoreSettingsViewModel leadScoreSettingsViewModel, B6.d_2 continuation) {
        super(4, continuation);
        this.decoder = leadScoreSettingsViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        String json = (String) object2;
        LeadScoreSettingsUiState leadScoreSettingsUiState = (LeadScoreSettingsUiState) object3;
        B6.d_2 continuation = (B6.d_2) object4;
        // Each invocation gets a fresh instance, so concurrent emissions never share the captured
        // fields.
        LeadScoreWeightsLoader leadScoreWeightsLoader = new LeadScoreWeightsLoader(this.decoder, continuation);
        leadScoreWeightsLoader.enabled = booleanValue;
        leadScoreWeightsLoader.json = json;
        leadScoreWeightsLoader.cached = leadScoreSettingsUiState;
        return leadScoreWeightsLoader.invokeSuspend(x6.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        C6.a_2 coroutineSingletons = C6.a_2.COROUTINE_SUSPENDED;
        a7.s_2.S(object);
        boolean enabled = this.enabled;
        String json = this.json;
        LeadScoreSettingsUiState leadScoreSettingsUiState = this.cached;
        // An existing state wins outright; the stored JSON is decoded only when nothing is cached.
        if (leadScoreSettingsUiState != null) {
            return leadScoreSettingsUiState;
        }
        LeadScoreWeights weights = LeadScoreWeights.DEFAULT;
        // Blank or empty JSON skips decoding and keeps DEFAULT.
        if (!c8.p_2.v0(json)) {
            // Undecodable stored weights fall back to the defaults.
            Object decoded;
            try {
                decoded = (LeadScoreWeights) this.decoder.debouncer.b(json, LeadScoreWeights.Companion.serializer());
            } catch (Throwable e) {
                decoded = a7.s_2.u(e);
            }
            // A wrapped failure from the catch leaves weights at DEFAULT rather than propagating.
            if (!(decoded instanceof x6.n_2)) {
                weights = (LeadScoreWeights) decoded;
            }
        }
        // The third argument is always false for state built here.
        return new LeadScoreSettingsUiState(enabled, weights, false);
    }
}
