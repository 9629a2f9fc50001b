/*
 * Builds one polymorphic serializer for RuleCondition by pairing each listed subtype class with
 * its generated serializer, so any listed condition can be encoded and decoded under its own
 * serial name.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

public object RuleConditionCompanion {
  /** Polymorphic serializer covering every rule condition subtype. */
  @OptIn(InternalSerializationApi::class)
  public fun serializer(): KSerializer<RuleCondition> {
    // The order here must match the serializers array index by index. A subtype left out of both
    // arrays cannot be encoded or decoded through this serializer.
    val subclasses: Array<KClass<out RuleCondition>> = arrayOf(
      CallCountGreaterThan::class,
      CallTypeIn::class,
      CountryEquals::class,
      DayOfWeekIn::class,
      DurationCompare::class,
      GeoContains::class,
      IsInContacts::class,
      PrefixMatches::class,
      RegexMatches::class,
      SimSlotEquals::class,
      TagApplied::class,
      TagNotApplied::class,
      TimeOfDayBetween::class,
    )
    // There are thirteen entries, in the same order as subclasses, because the pairing goes by
    // position.
    val serializers: Array<KSerializer<out RuleCondition>> = arrayOf(
      CallCountGreaterThan.serializer(),
      CallTypeIn.serializer(),
      CountryEquals.serializer(),
      DayOfWeekIn.serializer(),
      DurationCompare.serializer(),
      GeoContains.serializer(),
      IsInContacts.serializer(),
      PrefixMatches.serializer(),
      RegexMatches.serializer(),
      SimSlotEquals.serializer(),
      TagApplied.serializer(),
      TagNotApplied.serializer(),
      TimeOfDayBetween.serializer(),
    )
    // The base name matches the prefix of every subtype's serial name. Each call builds a new
    // serializer instance.
    return SealedClassSerializer<RuleCondition>("com.seldeTia.app.domain.model.RuleCondition",
        RuleCondition::class, subclasses, serializers)
  }
}
