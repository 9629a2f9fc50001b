/*
 * Coroutine step that combines a tag list, a map from tag id to count, and a string into one
 * TagsManagerUiState. invoke copies the three inputs into a fresh instance and runs its body at
 * once. The body builds one TagRow per tag, in list order.
 */
package app.tags;

import app.calllog.Tag;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ItemMappingCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List L$0;
    public Map L$1;
    public String L$2;

    public ItemMappingCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A fresh instance on each call keeps the inputs of separate invocations apart. The body
        // never suspends, so the state is returned directly.
        ItemMappingCoroutine itemMappingCoroutine = new ItemMappingCoroutine(4, (Continuation) obj4);
        itemMappingCoroutine.L$0 = (List) obj;
        itemMappingCoroutine.L$1 = (Map) obj2;
        itemMappingCoroutine.L$2 = (String) obj3;
        return itemMappingCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; the Unit passed by invoke never does.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        Map map = (Map) this.L$1;
        String str = (String) this.L$2;
        Iterable<Tag> iterable = list;
        // Gives the list's size for a Collection and 10 otherwise, so the list is presized for one
        // row per tag.
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(collectionSizeOrDefault);
        // Pair each tag with its usage count, defaulting to 0
        for (Tag tag : iterable) {
            long j = tag.getId();
            // Ids are boxed as Long, so the map must be keyed by Long. For example, tags 1 and 2
            // with counts {1=5} give rows (tag 1, 5) and (tag 2, 0).
            Integer num = (Integer) map.get(new Long(j));
            arrayList.add(new TagRow(tag, num != null ? num.intValue() : 0));
        }
        // The string is passed through unchanged beside the rows.
        return new TagsManagerUiState(arrayList, str);
    }
}
