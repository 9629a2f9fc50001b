/*
 * Static wrappers that each make one direct call into Android framework APIs. They cover render
 * effects, ContentInfo and view translation builders, scroll capture targets, expedited jobs and
 * TelephonyCallback. Callers go through these methods instead of touching those classes directly.
 */
package platform;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.telephony.TelephonyCallback;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelper {
    public static void clearRenderEffect(RenderNode renderNode) {
        // Passing null removes any effect set on the node earlier.
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void noop() {
    }

    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        // Always requests expedited execution; no parameter allows passing false.
        builder.setExpedited(true);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // Uses the same key, android:text, that getTranslationValue reads back from the response.
        builder.setValue("android:text", translationRequestValue);
    }

    public static TranslationResponseValue getTranslationValue(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static TelephonyCallback toTelephonyCallback(Object obj) {
        // Unchecked cast: an object that is not a TelephonyCallback throws ClassCastException
        // here.
        return (TelephonyCallback) obj;
    }
}
