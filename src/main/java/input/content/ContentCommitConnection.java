/*
 * Intercepts content that an input method commits, turns it into a clip-based content payload and
 * hands that to a receiver. When the grant-permission flag is set, it first requests read access
 * and adds the content info to a copy of the extras. A null result from the receiver counts as
 * handled. Any other result, or a failed permission request, leads to the wrapped connection's own
 * commitContent.
 */
package input.content;

import tasks.SetArchivedCallable;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import views.CallWriteCallable;
import views.ContentInfoBuilder;
import views.ContentInfoCompat;
import views.StatsDaoHolder;

import documents.SynchronousResult;

import widget.NeoDialogContentLambda;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final SetArchivedCallable callback;

    public ContentCommitConnection(InputConnection inputConnection, SetArchivedCallable setArchivedCallable) {
        // Passing false makes this a non-mutable wrapper, so the wrapped connection cannot later
        // be replaced through setTarget.
        super(inputConnection, false);
        this.callback = setArchivedCallable;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        SynchronousResult synchronousResult;
        Bundle extras;
        if (inputContentInfo == null) {
            synchronousResult = null;
        } else {
            synchronousResult = new SynchronousResult(new SynchronousResult(inputContentInfo, 16), 17);
        }
        SetArchivedCallable setArchivedCallable = this.callback;
        // Bit 1 is InputConnection's read-URI-permission grant flag; permission is requested
        // before the content URI is read.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((SynchronousResult) synchronousResult.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // On failure the payload is not dispatched here, and the wrapped connection
                // handles the commit instead.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((SynchronousResult) synchronousResult.value).value;
            if (bundle == null) {
                extras = new Bundle();
            } else {
                // Copies the caller's bundle so that adding the content info leaves the original
                // unchanged.
                extras = new Bundle(bundle);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        ClipData clipData = new ClipData(((InputContentInfo) ((SynchronousResult) synchronousResult.value).value).getDescription(), new ClipData.Item(((InputContentInfo) ((SynchronousResult) synchronousResult.value).value).getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and above uses the SynchronousResult builder; below that, the CallWriteCallable
        // builder has its clip and mode fields set directly. Both get mode 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new SynchronousResult(clipData, 2);
        } else {
            CallWriteCallable compatBuilder = new CallWriteCallable();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.mode = 2;
        }
        builder.setLinkUri(((InputContentInfo) ((SynchronousResult) synchronousResult.value).value).getLinkUri());
        builder.setExtras(extras);
        ContentInfoCompat contentInfo = builder.build();
        // A null result is treated as fully handled and returns true; any other result sends the
        // original arguments to the wrapped connection.
        if (StatsDaoHolder.dispatchContent((NeoDialogContentLambda) setArchivedCallable.target, contentInfo) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
