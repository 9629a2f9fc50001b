/*
 * Bundles three click handlers into one Function0. Each constructor fixes kind and stores its
 * arguments in the shared untyped fields, and invoke unpacks them by kind. Kind 0 guards against a
 * repeated press by recording a timestamp and launching a coroutine. Kind 1 forwards its five
 * values to LabeledSection.Action. Every other kind checks the contacts-write permission before
 * importing.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.SnackbarHostState;
import app.csvimport.CsvImportViewModel;
import app.ui.components.LabeledSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContactsActionTask implements Function0 {

    public final Object target;
    public final Object value;
    public final Object extra;
    public final Context context;
    public final String label;
    public final int kind;

    /**
     * For kind 0, the scope goes to target, the timestamp state to value, the SnackbarHostState to
     * extra and the number to label. invoke reads them back from those same slots.
     */
    public ContactsActionTask(
            Context ctx,
            CoroutineScope scope,
            MutableLongState timeNum,
            SnackbarHostState contactsRepository,
            String normalizedNumber
    ) {
        this.kind = 0;
        this.context = ctx;
        this.target = scope;
        this.value = timeNum;
        this.extra = contactsRepository;
        this.label = normalizedNumber;
    }
    /**
     * Kind 1 stores phone in the label field and the label argument in value, so the field named
     * label does not hold the label argument.
     */
    public ContactsActionTask(String phone, Function0 dialAction, String label, String colorHex, Context context) {
        this.kind = 1;
        this.label = phone;
        this.target = dialAction;
        this.value = label;
        this.extra = colorHex;
        this.context = context;
    }
    /**
     * Kind 2 stores the view model in target, phone in label, name in value and the permission
     * launcher in extra.
     */
    public ContactsActionTask(Context context, CsvImportViewModel viewModel, String phone, String name, ActivityResultLauncher callback) {
        this.kind = 2;
        this.context = context;
        this.target = viewModel;
        this.label = phone;
        this.value = name;
        this.extra = callback;
    }


    @Override
    public final Object invoke() {
        switch (kind) {

            // A second call within two seconds finishes the activity
            case 0: {
                    long now = System.currentTimeMillis();
                    MutableLongState timeNum = (MutableLongState) this.value;
                    SnackbarHostState contactsRepository = (SnackbarHostState) this.extra;
                    String normalizedNumber = this.label;
                    Context ctx = this.context;

                    // Example: with a stored time of 10000 and now at 11500, the gap of 1500 is
                    // under 2000, so the activity finishes. At 12500 the gap is 2500, so 12500 is
                    // stored and the coroutine starts. The time is stored only on that second
                    // path, and a non-Activity context makes a quick repeat do nothing.
                    if (now - timeNum.getLongValue() < 2000L) {
                        if (ctx instanceof Activity) {
                            ((Activity) ctx).finish();
                        }
                    } else {
                        timeNum.setLongValue(now);
                        CoroutineScope scope = (CoroutineScope) this.target;
                        DeleteAllCallable deleter = new DeleteAllCallable(
                                contactsRepository,
                                normalizedNumber,
                                null
                        );
                        // Launching with an empty context and the default start schedules the
                        // block on the scope, so invoke returns without waiting for it.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deleter);
                    }

                    return Unit.INSTANCE;
            }
            case 1: {
                    String phone = this.label;
                    Function0 dialAction = (Function0) this.target;
                    String label = (String) this.value;
                    String colorHex = (String) this.extra;
                    Context context = this.context;

                    LabeledSection.Action(
                            phone,
                            dialAction,
                            label,
                            colorHex,
                            context,
                            null
                    );
                    return Unit.INSTANCE;
            }
            // Adds the contact when WRITE_CONTACTS is granted, otherwise asks for it
            default: {
                    Context ctx = this.context;
                    CsvImportViewModel resultData = (CsvImportViewModel) this.target;
                    String uri = this.label;
                    String stringData = (String) this.value;
                    ActivityResultLauncher permissionCallback = (ActivityResultLauncher) this.extra;
                    // A result of 0 means the permission is granted. When it is not, this call
                    // only prompts; it does not import.
                    if (ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_CONTACTS") == 0) {
                        resultData.importCsv(uri, stringData);
                    } else {
                        permissionCallback.launch("android.permission.WRITE_CONTACTS");
                    }
                    return Unit.INSTANCE;
            }
        }
    }}
