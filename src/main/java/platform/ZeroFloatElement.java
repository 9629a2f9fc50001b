/*
 * Stateless singleton that is both a coroutine context element and a FloatElement whose zeroValue
 * is always 0. fold applies the operation to this one element, while lookup, removal and addition
 * by key are handed to HeroCardComponents.
 */
package platform;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import scale.FloatElement;
import ui.HeroCardComponents;

public final class ZeroFloatElement implements FloatElement {
    /**
     * Use INSTANCE: the class holds no state, so one object serves every caller.
     */
    public static final ZeroFloatElement INSTANCE = new ZeroFloatElement();

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return HeroCardComponents.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return HeroCardComponents.removeKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return HeroCardComponents.addContext(this, coroutineContext);
    }

    @Override // scale.FloatElement
    public final float zeroValue() {
        return 0.0f;
    }
}
