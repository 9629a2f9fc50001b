/*
 * Exposes one shared, immutable empty list typed as a list of Object.
 */
package app.collections.holder;

import java.util.Collections;
import java.util.List;

public abstract class EmptyLists {
    public static final List<Object> EMPTY_LIST = Collections.emptyList();
}
