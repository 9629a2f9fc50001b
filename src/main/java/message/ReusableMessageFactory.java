/*
 * Builds log messages by reusing one message object per thread instead of allocating one per call.
 * Parameterized messages come from acquireParameterizedMessage, which marks them in use; they
 * return to the pool only when clearIfResettable calls clear on them. Simple messages carry no
 * such marker, so each call on a thread rewrites the same instance.
 */
package message;

import java.io.Serializable;
import java.lang.invoke.MethodHandles;

public final class ReusableMessageFactory implements MessageFactory, Serializable {
    /**
     * Holds at most one pooled ReusableParameterizedMessage per thread.
     */
    public final ThreadLocal parameterizedMessages = new ThreadLocal();
    public final ThreadLocal simpleMessages = new ThreadLocal();

    static {
        new ReusableMessageFactory();
    }

    public ReusableMessageFactory() {
        new ThreadLocal();
    }

    /**
     * Clearing is what releases the pooled instance for the next acquire on this thread; messages
     * that are not Clearable are left as they are.
     */
    public static void clearIfResettable(Message message) {
        if (message instanceof Clearable) {
            ((Clearable) message).clear();
        }
    }

    @Override // message.MessageFactory
    public final Message createMessageWithArg(Object obj, String str) {
        ReusableParameterizedMessage acquireParameterizedMessage = acquireParameterizedMessage();
        Object[] objArr = acquireParameterizedMessage.paramBuffer;
        objArr[0] = obj;
        acquireParameterizedMessage.initialize(1, str, objArr);
        return acquireParameterizedMessage;
    }

    @Override // message.MessageFactory
    public final Message createMessageFromStrings(String str, String str2, String str3, String str4, Throwable th) {
        ReusableParameterizedMessage acquireParameterizedMessage = acquireParameterizedMessage();
        Object[] objArr = acquireParameterizedMessage.paramBuffer;
        objArr[0] = str;
        objArr[1] = str2;
        objArr[2] = str3;
        objArr[3] = str4;
        objArr[4] = th;
        // Four placeholders for five arguments: if the analysis counts four, initialize takes the
        // trailing Throwable as the message's throwable.
        acquireParameterizedMessage.initialize(5, "{} caught {} logging {}: {}", objArr);
        return acquireParameterizedMessage;
    }

    @Override // message.MessageFactory
    public final Message createMessageWithThrowable(String str, Object obj, Throwable th) {
        ReusableParameterizedMessage acquireParameterizedMessage = acquireParameterizedMessage();
        Object[] objArr = acquireParameterizedMessage.paramBuffer;
        objArr[0] = obj;
        objArr[1] = th;
        // When the pattern has fewer than two placeholders, the Throwable in slot 1 becomes the
        // message's throwable.
        acquireParameterizedMessage.initialize(2, str, objArr);
        return acquireParameterizedMessage;
    }

    @Override // message.MessageFactory
    public final Message createMessageWithParams(String str, Object... objArr) {
        ReusableParameterizedMessage acquireParameterizedMessage = acquireParameterizedMessage();
        acquireParameterizedMessage.initialize(objArr == null ? 0 : objArr.length, str, objArr);
        // initialize resets paramsOverride, so the caller's array has to be set after that call.
        // The array is used directly instead of being copied into the ten-slot buffer.
        acquireParameterizedMessage.paramsOverride = objArr;
        return acquireParameterizedMessage;
    }

    @Override // message.MessageFactory
    public final Message createOsgiLoadFailureMessage(Class cls, MethodHandles.Lookup lookup, Class cls2, Object obj) {
        ReusableParameterizedMessage acquireParameterizedMessage = acquireParameterizedMessage();
        Object[] objArr = acquireParameterizedMessage.paramBuffer;
        objArr[0] = cls;
        objArr[1] = lookup;
        objArr[2] = cls2;
        objArr[3] = obj;
        acquireParameterizedMessage.initialize(4, "Unable to load OSGI services: The bundle has no valid BundleContext for serviceType = {}, lookup = {}, lookupClass = {}, bundle = {}", objArr);
        return acquireParameterizedMessage;
    }

    @Override // message.MessageFactory
    public final Message createSimpleMessage(String str) {
        ThreadLocal threadLocal = this.simpleMessages;
        ReusableSimpleMessage reusableSimpleMessage = (ReusableSimpleMessage) threadLocal.get();
        if (reusableSimpleMessage == null) {
            reusableSimpleMessage = new ReusableSimpleMessage();
            threadLocal.set(reusableSimpleMessage);
        }
        // There is no in-use check here, so a second call on the same thread overwrites the text
        // of a message returned earlier.
        reusableSimpleMessage.pattern = str;
        return reusableSimpleMessage;
    }

    @Override // message.MessageFactory
    public final Message createMessageWith3Args(String str, String str2, Object obj, Serializable serializable) {
        ReusableParameterizedMessage acquireParameterizedMessage = acquireParameterizedMessage();
        Object[] objArr = acquireParameterizedMessage.paramBuffer;
        objArr[0] = str2;
        objArr[1] = obj;
        objArr[2] = serializable;
        acquireParameterizedMessage.initialize(3, str, objArr);
        return acquireParameterizedMessage;
    }

    public final ReusableParameterizedMessage acquireParameterizedMessage() {
        ThreadLocal threadLocal = this.parameterizedMessages;
        ReusableParameterizedMessage reusableParameterizedMessage = (ReusableParameterizedMessage) threadLocal.get();
        if (reusableParameterizedMessage == null) {
            reusableParameterizedMessage = new ReusableParameterizedMessage();
            threadLocal.set(reusableParameterizedMessage);
        }
        // While the pooled instance is still held, a fresh instance is handed out and not stored,
        // so the pooled one stays reserved until it is cleared.
        if (reusableParameterizedMessage.inUse) {
            reusableParameterizedMessage = new ReusableParameterizedMessage();
        }
        reusableParameterizedMessage.inUse = true;
        return reusableParameterizedMessage;
    }
}
