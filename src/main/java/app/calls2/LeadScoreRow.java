/*
 * Immutable single-score value whose equality, hash and text all come from that one int.
 */
package app.calls2;

public final class LeadScoreRow {

  public final int score;

  public LeadScoreRow(int score) {
    this.score = score;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LeadScoreRow)) {
      return false;
    }
    LeadScoreRow otherVal = (LeadScoreRow) obj;
    if (this.score != otherVal.score) {
        return false;
    }
    return true;
  }

  public final int hashCode() {
    // The hash is the score itself, so LeadScoreRow(42) hashes to 42.
    return Integer.hashCode(this.score);
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("LeadScoreRow(score=");
    // A score of 7 prints as LeadScoreRow(score=7).
    return builder.append(this.score).append(")").toString();
  }
}
