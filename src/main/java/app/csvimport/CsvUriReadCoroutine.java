/*
 * Reads a CSV file chosen by URI, parses it into contacts, and stores the outcome in the view
 * model's UI state. invoke creates a fresh instance holding the scope and runs invokeSuspend. That
 * method opens the stream through the application's content resolver, parses it and closes it. It
 * then writes either the parsed contacts and error count, or an empty list, into the state flow.
 * invoke always returns Unit, so callers get no result value and all feedback goes through the
 * state.
 */
package app.csvimport;

import kotlin.Result;
import kotlin.ResultKt;

import android.net.Uri;

import app.content.ContactParser;
import app.content.ParseResult;

import kotlinx.coroutines.CoroutineScope;

import logging.AppLog;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import java.io.InputStream;

public final class CsvUriReadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        CsvUriReadCoroutine coroutine = (CsvUriReadCoroutine) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CsvImportViewModel viewModel = this.viewModel;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Uri uri = this.uri;
        Object outcome;
        try {
            InputStream stream = viewModel.getApplication().getContentResolver().openInputStream(uri);
            try {
                // openInputStream can return null. That case is turned into an
                // IllegalArgumentException so it follows the same failure path as a read error.
                if (stream == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                outcome = ContactParser.parseContacts(stream);
            } catch (Throwable e) {
                // Closes the stream while keeping e as the reported failure
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            // If closing fails after a successful parse, the outer catch replaces the parsed
            // result with that failure.
            CloseableKt.closeFinally(stream, null);
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        boolean isFailure = outcome instanceof Result.Failure;
        // Both branches read the latest state value and replace it with a copy, so the fields not
        // passed new values are carried over unchanged.
        MutableStateFlow state = viewModel.get_uiState();
        if (!isFailure) {
            ParseResult parsed = (ParseResult) outcome;
            CsvImportUiState current = (CsvImportUiState) state.getValue();
            // Mask 25 of the compiled copy: source uri, busy flag and message are kept.
            CsvImportUiState updated = current.copy(current.getSourceUri(), parsed.contacts, parsed.errorCount, current.getBusy(), current.getResultMessage());
            state.setValue(updated);
        }
        // On failure the old list is dropped: contacts become empty and the error count becomes 0,
        // while the other fields stay as they were and the cause is logged.
        if (isFailure) {
            AppLog logger = AppLog.INSTANCE;
            logger.error("Couldn't read the CSV file", ((Result.Failure) outcome).exception);
            CsvImportUiState current = (CsvImportUiState) state.getValue();
            CsvImportUiState cleared = current.copy(current.getSourceUri(), CollectionsKt.emptyList(), 0, current.getBusy(), current.getResultMessage());
            state.setValue(cleared);
        }
        return Unit.INSTANCE;
    }
}
