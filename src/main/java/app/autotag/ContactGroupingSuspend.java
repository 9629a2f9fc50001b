/*
 * Merges a list with a lookup map into a UI state, in one of two modes chosen by variant. Mode 0
 * pairs each AutoTagRule with its count from a map keyed by rule id and yields an
 * AutoTagRulesUiState. Mode 1 turns each ContactMetaEntity into a LeadInfo, takes its stage from a
 * map keyed by normalized number, and then groups the leads by PipelineStage into a
 * PipelineUiState. invoke copies its two arguments into a new instance of the same variant and
 * runs the body at once, so the instance fields only hand data from invoke to invokeSuspend.
 */
package app.autotag;

import com.seldeTia.app.data.local.entity.ContactMetaEntity;

import app.calllog.AutoTagRule;
import app.calllog.PipelineStage;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.ui.pipeline.LeadInfo;
import app.ui.pipeline.PipelineUiState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContactGroupingSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs. It holds AutoTagRule items in mode 0 and
     * ContactMetaEntity items in mode 1.
     */
    public List items;
    /**
     * Map from Long rule id to Integer count in mode 0, or from normalized number to PipelineStage
     * in mode 1.
     */
    public Map lookup;
    public final int variant;

    public ContactGroupingSuspend(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        List list = (List) obj;
        Map map = (Map) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0:
                {
                    ContactGroupingSuspend contactGroupingSuspend = new ContactGroupingSuspend(3, continuation, 0);
                    contactGroupingSuspend.items = (List) list;
                    contactGroupingSuspend.lookup = (Map) map;
                    return contactGroupingSuspend.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    ContactGroupingSuspend contactGroupingSuspend2 = new ContactGroupingSuspend(3, continuation, 1);
                    contactGroupingSuspend2.items = (List) list;
                    contactGroupingSuspend2.lookup = (Map) map;
                    return contactGroupingSuspend2.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    List list = (List) this.items;
                    Map map = (Map) this.lookup;
                    Iterable iterable = (Iterable) list;
                    // Uses the list size as the initial capacity when the iterable is a
                    // Collection, and 10 otherwise.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList arrayList = new ArrayList<>(capacity);
                    for (AutoTagRule autoTagRule : (Iterable<AutoTagRule>) iterable) {
                        long id = autoTagRule.getId();
                        // The id is boxed as a Long, so the map must use Long keys; with Integer
                        // keys no lookup would match and every count would fall back to 0. For
                        // example, ids 1 and 2 with the map {1→3} give the rows (rule 1, 3) and
                        // (rule 2, 0).
                        Integer num = (Integer) map.get(new Long(id));
                        int iIntValue = num != null ? num.intValue() : 0;
                        arrayList.add(new RuleRow(autoTagRule, iIntValue));
                    }
                    return new AutoTagRulesUiState(arrayList, false, null);
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    List list2 = (List) this.items;
                    Map map2 = (Map) this.lookup;
                    Iterable iterable2 = (Iterable) list2;
                    int capacity2 = CollectionsKt.collectionSizeOrDefault(iterable2, 10);
                    ArrayList arrayList2 = new ArrayList<>(capacity2);
                    for (ContactMetaEntity contactMetaEntity : (Iterable<ContactMetaEntity>) iterable2) {
                        String normalizedNumber = contactMetaEntity.getNormalizedNumber();
                        String displayName = contactMetaEntity.getDisplayName();
                        int computedLeadScore = contactMetaEntity.getComputedLeadScore();
                        int totalCalls = contactMetaEntity.getTotalCalls();
                        long lastCallDate = contactMetaEntity.getLastCallDate();
                        // A contact with no stage entry defaults to PipelineStage.New, so every
                        // lead lands in some group.
                        PipelineStage stage = (PipelineStage) map2.get(contactMetaEntity.getNormalizedNumber());
                        if (stage == null) {
                            stage = PipelineStage.New;
                        }
                        arrayList2.add(new LeadInfo(normalizedNumber, displayName, computedLeadScore, totalCalls, lastCallDate,
                                stage));
                    }
                    Iterable iterable3 = PipelineStage.getEntries();
                    int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                    // Sizes the map for the number of stages, with a floor of 16.
                    int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
                    Map linkedHashMap = new LinkedHashMap<>(initialCapacity);
                    // Each stage becomes a key even when no lead has it, and then maps to an empty
                    // list. Insertion order follows getEntries. For example, if every lead is in
                    // New, New maps to all of them and every other stage maps to an empty list.
                    // Each stage rescans all the leads, so the cost is the number of stages times
                    // the number of leads.
                    for (Object obj2 : iterable3) {
                        PipelineStage contactMetaCompanion = (PipelineStage) obj2;
                        ArrayList arrayList3 = new ArrayList<>();
                        for (Object obj3 : arrayList2) {
                            if (((LeadInfo) obj3).getStage() == contactMetaCompanion) {
                                arrayList3.add(obj3);
                            }
                        }
                        linkedHashMap.put(obj2, arrayList3);
                    }
                    return new PipelineUiState(linkedHashMap);
                }
        }
    }
}
