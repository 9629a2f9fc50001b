/*
 * Inserts a list of parsed contact rows into the device contacts provider in one batch, then turns
 * the outcome into a message for the user. create copies the captured view model, row list and two
 * format strings into a fresh instance and stores the scope. invoke then runs invokeSuspend, which
 * builds the operations, applies them through the application's content resolver, and formats
 * either the row count or the error. The body never suspends, so the string it returns is the
 * final result.
 */
package app.csvimport;

import kotlin.Result;
import kotlin.ResultKt;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import androidx.lifecycle.AndroidViewModel;

import kotlin.text.StringsKt;

import app.content.ContactRow;

import kotlinx.coroutines.CoroutineScope;

import logging.AppLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContactBatchInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final List contacts;
    public final CsvImportViewModel viewModel;
    public final String resultFormat;
    public final String insertErrorFormat;

    public ContactBatchInsertCoroutine(Continuation continuation, CsvImportViewModel viewModel, String resultFormat, String insertErrorFormat, List contacts) {
        super(2, continuation);
        this.contacts = contacts;
        this.viewModel = viewModel;
        this.resultFormat = resultFormat;
        this.insertErrorFormat = insertErrorFormat;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String resultFormat = this.resultFormat;
        String insertErrorFormat = this.insertErrorFormat;
        List contacts = this.contacts;
        ContactBatchInsertCoroutine coroutine = new ContactBatchInsertCoroutine(completion, viewModel, resultFormat, insertErrorFormat, contacts);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ContactBatchInsertCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        List contacts = this.contacts;
        AndroidViewModel app = viewModel;
        Object outcome;
        try {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            // Each row adds a raw contact insert, then an optional name row, then always a phone
            // row. For example, a named first row fills indices 0 to 2, so a second row's raw
            // contact sits at index 3. An unnamed first row fills only 0 and 1.
            for (ContactRow row : (List<ContactRow>) contacts) {
                // Index of the raw contact insert that the data rows below refer back to
                int rawContactIndex = operations.size();
                // A null account type and name leave the raw contact without an account.
                operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue("account_type", null).withValue("account_name", null).build());
                String name = row.name;
                // A null name, or one that is only whitespace, adds no name row, and the phone row
                // still links to the raw contact.
                if (name != null && !StringsKt.isBlank(name)) {
                    operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference("raw_contact_id", rawContactIndex)
                            .withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", row.name).build());
                }
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference("raw_contact_id", rawContactIndex)
                        .withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", row.phone)
                        .withValue("data2", 2).build());
            }
            // Any exception from the provider is caught below and becomes the failure message
            // instead of propagating.
            app.getApplication().getContentResolver().applyBatch("com.android.contacts", operations);
            // The count is the number of input rows, not a figure read back from the batch
            // results. An empty list still goes through applyBatch and reports 0.
            outcome = contacts.size();
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        String message;
        if (error == null) {
            int count = ((Number) outcome).intValue();
            message = String.format(resultFormat, Arrays.copyOf(new Object[]{count}, 1));
        } else {
            AppLog logger = AppLog.INSTANCE;
            logger.error("Contact import failed", error);
            String errorMessage = error.getMessage();
            // A failure whose message is null is reported with the text unknown.
            message = String.format(insertErrorFormat, Arrays.copyOf(new Object[]{errorMessage == null ? "unknown" : errorMessage}, 1));
        }
        return message;
    }
}
