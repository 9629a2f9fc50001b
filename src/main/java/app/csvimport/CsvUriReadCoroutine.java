package app.csvimport;

import app.kotlin.builtins.s_2;

import android.net.Uri;

import app.content.ContactParser;
import app.content.ParseResult;

import f8.x_2;

import analytics.C_2;

import i8.r0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import x6.o_2;

import y6.A_2;

import java.io.InputStream;

/**
 * Reads the chosen file, parses contacts from it and writes either the parsed rows or an empty
 * list into the screen state.
 */
public final class CsvUriReadCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final CsvImportViewModel viewModel;
    public final Uri uri;

    public CsvUriReadCoroutine(CsvImportViewModel viewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CsvUriReadCoroutine coroutine = new CsvUriReadCoroutine(viewModel, uri, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        CsvUriReadCoroutine coroutine = (CsvUriReadCoroutine) create((x_2) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CsvImportViewModel viewModel = this.viewModel;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s_2.S(result);
        x_2 coroutineScope = (x_2) scope;
        Uri uri = this.uri;
        Object outcome;
        try {
            InputStream stream = viewModel.getApplication().getContentResolver().openInputStream(uri);
            try {
                if (stream == null) {
                    // openInputStream can return null, so this turns that case into an ordinary
                    // failure result.
                    throw new IllegalArgumentException("Required value was null.");
                }
                outcome = ContactParser.parseContacts(stream);
            } catch (Throwable e) {
                // Closes the stream while keeping e as the reported failure
                Z3.g_2.h(stream, e);
                throw e;
            }
            // Closes the stream on the success path too.
            Z3.g_2.h(stream, null);
        } catch (Throwable e) {
            outcome = s_2.u(e);
        }
        boolean isFailure = outcome instanceof x6.n_2;
        r0_2 state = viewModel.uiState;
        if (!isFailure) {
            ParseResult parsed = (ParseResult) outcome;
            // Loading is set to false together with the parsed contacts and error count, so the
            // spinner ends in the same update.
            CsvImportUiState updated = CsvImportUiState.copy((CsvImportUiState) state.getValue(), null, parsed.contacts, parsed.errorCount, false, null, 25);
            state.l(null, updated);
        }
        if (o_2.a(outcome) != null) {
            C_2 logger = oa.a_2.a;
            C_2.m(new Object[0]);
            // On failure the list is replaced with an empty one and the error count reset to 0, so
            // rows from an earlier file do not remain.
            CsvImportUiState cleared = CsvImportUiState.copy((CsvImportUiState) state.getValue(), null, A_2.a, 0, false, null, 25);
            state.l(null, cleared);
        }
        return Unit.INSTANCE;
    }
}
