/*
 * Abstract HTTP response. Subclasses supply the request and response times, the status, the
 * headers, the body channel and the originating call.
 */
package app.http.response;

import app.tasks.FlowCollector;

import app.tasks.DeleteAllCallable;
import app.tasks.NoteWriteCallable;

import app.async.CoroutineScope;

import io.ktor.utils.io.n_2;

import app.time.Timestamp;

import app.dao.FilterPresetDao2;

public abstract class HttpResponseBase implements FlowCollector, CoroutineScope {
    public abstract Timestamp getRequestTime();

    public abstract NoteWriteCallable getStatus();

    public abstract Timestamp getResponseTime();

    public abstract DeleteAllCallable getHeaders();

    public abstract n_2 getChannel();

    public abstract FilterPresetDao2 getCall();

    @Override
    public final String toString() {
        // Produces text such as "HttpResponse[<url>, <status>]". The URL comes from the request
        // that ComposeHelpers finds for this response.
        return "HttpResponse[" + ComposeHelpers.getRequestHolder(this).getUrl() + ", " + this.getStatus() + ']';
    }
}
