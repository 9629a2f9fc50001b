/*
 * Immutable value pairing a helpful count with a not-helpful count, compared, hashed and printed
 * by both fields.
 */
package app.calls2;

public final class DocFeedbackSummary {
  public final int helpful;

  public final int notHelpful;

  public DocFeedbackSummary(int helpful, int notHelpful) {
    this.helpful = helpful;
    this.notHelpful = notHelpful;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DocFeedbackSummary)) {
      return false;
    }
    DocFeedbackSummary otherVal = (DocFeedbackSummary) obj;
    if (this.helpful != otherVal.helpful) {
        return false;
    }
    return this.notHelpful == otherVal.notHelpful;
  }

  public final int hashCode() {
    // The hash is 31 times helpful plus notHelpful, so (1, 2) hashes to 33 and (2, 1) hashes to
    // 63, which keeps swapped counts apart.
    return Integer.hashCode(this.notHelpful) + (Integer.hashCode(this.helpful) * 31);
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("DocFeedbackSummary(helpful=");
    // Counts of 3 and 1 print as DocFeedbackSummary(helpful=3, notHelpful=1).
    return builder.append(this.helpful).append(", notHelpful=").append(this.notHelpful).append(")").toString();
  }
}
