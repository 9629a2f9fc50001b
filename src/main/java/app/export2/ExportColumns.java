/*
 * Immutable set of twelve flags choosing which call fields go into an export, with value semantics
 * over all twelve. copy builds a changed instance, taking each flag either from the caller or from
 * a source instance according to a bit mask. equals, hashCode and toString all cover the fields in
 * declaration order. The no-argument constructor gives the default selection.
 */
package app.export2;

import helpers.ComposerHelpers;

/**
 * Which columns are written when exporting calls.
 */
public final class ExportColumns {
   public final boolean date;
   public final boolean number;
   public final boolean name;
   public final boolean type;
   public final boolean duration;
   public final boolean simSlot;
   public final boolean tags;
   public final boolean notes;
   public final boolean leadScore;
   public final boolean geocodedLocation;
   public final boolean isBookmarked;
   public final boolean isArchived;

   /**
    * Parameter order is a contract: copy and the no-argument constructor both pass twelve booleans
    * positionally, so inserting or reordering a column means changing every call site.
    */
   public ExportColumns(boolean date, boolean number, boolean name, boolean type, boolean duration, boolean simSlot, boolean tags, boolean notes, boolean leadScore, boolean geocodedLocation, boolean isBookmarked, boolean isArchived) {
      this.date = date;
      this.number = number;
      this.name = name;
      this.type = type;
      this.duration = duration;
      this.simSlot = simSlot;
      this.tags = tags;
      this.notes = notes;
      this.leadScore = leadScore;
      this.geocodedLocation = geocodedLocation;
      this.isBookmarked = isBookmarked;
      this.isArchived = isArchived;
   }

   // Each set bit in mask keeps the corresponding value of source.
   public static ExportColumns copy(ExportColumns source, boolean date, boolean number, boolean name, boolean type, boolean duration, boolean simSlot, boolean tags, boolean notes, boolean leadScore, boolean geocodedLocation, boolean isBookmarked, boolean isArchived, int mask) {
      // Bit n, counting from 0, pairs with the nth flag parameter, from date through isArchived.
      // Example: mask 3 keeps date and number from source and takes the other ten from the
      // arguments. Mask 4095 reproduces source exactly, and bits above 2048 are ignored.
      if ((mask & 1) != 0) {
         date = source.date;
      }

      if ((mask & 2) != 0) {
         number = source.number;
      }

      if ((mask & 4) != 0) {
         name = source.name;
      }

      if ((mask & 8) != 0) {
         type = source.type;
      }

      if ((mask & 16) != 0) {
         duration = source.duration;
      }

      if ((mask & 32) != 0) {
         simSlot = source.simSlot;
      }

      if ((mask & 64) != 0) {
         tags = source.tags;
      }

      if ((mask & 128) != 0) {
         notes = source.notes;
      }

      if ((mask & 256) != 0) {
         leadScore = source.leadScore;
      }

      if ((mask & 512) != 0) {
         geocodedLocation = source.geocodedLocation;
      }

      if ((mask & 1024) != 0) {
         isBookmarked = source.isBookmarked;
      }

      if ((mask & 2048) != 0) {
         isArchived = source.isArchived;
      }

      return new ExportColumns(date, number, name, type, duration, simSlot, tags, notes, leadScore, geocodedLocation, isBookmarked, isArchived);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true, and any object that is not an ExportColumns, null
      // included, is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof ExportColumns)) {
         return false;
      } else {
         ExportColumns columns = (ExportColumns)other;
         // Compares all twelve flags in declaration order and stops at the first difference.
         if (this.date != columns.date) {
            return false;
         } else if (this.number != columns.number) {
            return false;
         } else if (this.name != columns.name) {
            return false;
         } else if (this.type != columns.type) {
            return false;
         } else if (this.duration != columns.duration) {
            return false;
         } else if (this.simSlot != columns.simSlot) {
            return false;
         } else if (this.tags != columns.tags) {
            return false;
         } else if (this.notes != columns.notes) {
            return false;
         } else if (this.leadScore != columns.leadScore) {
            return false;
         } else if (this.geocodedLocation != columns.geocodedLocation) {
            return false;
         } else if (this.isBookmarked != columns.isBookmarked) {
            return false;
         } else {
            return this.isArchived == columns.isArchived;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from date's hash and folds in each following flag through
      // ComposerHelpers.combineHash, passing 31 each time. Only the first call receives hash
      // multiplied by 31 beforehand.
      int hash = Boolean.hashCode(this.date);
      hash = ComposerHelpers.combineHash(hash * 31, 31, this.number);
      hash = ComposerHelpers.combineHash(hash, 31, this.name);
      hash = ComposerHelpers.combineHash(hash, 31, this.type);
      hash = ComposerHelpers.combineHash(hash, 31, this.duration);
      hash = ComposerHelpers.combineHash(hash, 31, this.simSlot);
      hash = ComposerHelpers.combineHash(hash, 31, this.tags);
      hash = ComposerHelpers.combineHash(hash, 31, this.notes);
      hash = ComposerHelpers.combineHash(hash, 31, this.leadScore);
      hash = ComposerHelpers.combineHash(hash, 31, this.geocodedLocation);
      hash = ComposerHelpers.combineHash(hash, 31, this.isBookmarked);
      // isArchived is added directly rather than through combineHash, so its hash is summed last.
      return Boolean.hashCode(this.isArchived) + hash;
   }

   @Override
   public final String toString() {
      return "ExportColumns(date=" + this.date + ", number=" + this.number + ", name=" + this.name + ", type=" + this.type + ", duration=" + this.duration + ", simSlot=" + this.simSlot + ", tags=" + this.tags + ", notes=" + this.notes + ", leadScore=" + this.leadScore + ", geocodedLocation=" + this.geocodedLocation + ", isBookmarked=" + this.isBookmarked + ", isArchived=" + this.isArchived + ")";
   }

   /**
    * Default selection: every column is on except isArchived.
    */
   public ExportColumns() {
      this(true, true, true, true, true, true, true, true, true, true, true, false);
   }
}
