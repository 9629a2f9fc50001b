/*
 * Exposes the serializer for RuleCondition.CompareOp through an instance method.
 */
package app.calllog

import app.calllog.RuleCondition
import kotlinx.serialization.KSerializer

/**
 * This is a class, not an object, so a caller must create an instance first.
 */
public class CompareOpCompanion {
  public fun serializer(): KSerializer<RuleCondition.CompareOp> =
      RuleCondition.CompareOp.serializer()
}
