/*
 * Holds a snapshot of the settings screen as an immutable value: twenty-three boolean switches and
 * two int settings, all final and set once in the constructor. Equality, hashing and the text form
 * are each defined field by field over the same twenty-five fields in declaration order. Two
 * instances built from the same values are therefore equal, and changing any setting means
 * building a new instance.
 */
package app.settings2;

import hashing.IntHasher;
import helpers.ComposerHelpers;

public final class SettingsUiState {
    /**
     * Every field is a primitive, so nothing outside can change an instance through a shared
     * reference.
     */
    public final boolean syncEnabled;
    /**
     * Compared and hashed as a plain int. No range is checked anywhere in this class, so zero or
     * negative values are stored as given.
     */
    public final int syncInterval;
    public final boolean syncWifiOnly;
    public final boolean syncChargingOnly;
    public final boolean syncOnAppOpen;
    public final boolean syncOnReboot;
    public final boolean autoSaveEnabled;
    public final boolean bubbleEnabled;
    public final boolean popupEnabled;
    public final boolean followUpReminders;
    public final boolean dailySummary;
    public final boolean updateAlerts;
    public final boolean leadScoringEnabled;
    public final boolean autoBackupEnabled;
    /**
     * Like syncInterval, this is an unchecked int that equals compares exactly and hashCode folds
     * in through IntHasher.combine.
     */
    public final int autoBackupRetention;
    public final boolean pinnedAtTop;
    public final boolean groupedByNumber;
    public final boolean blockHidden;
    public final boolean hideBlocked;
    public final boolean biometricLock;
    public final boolean analyticsConsent;
    public final boolean hotLeadAlerts;
    public final boolean weeklyDigest;
    public final boolean aiDigest;
    public final boolean anthropicKeySet;

    /**
     * Parameters are positional and are mostly booleans in a row, so swapping two adjacent
     * switches still compiles. Callers must follow declaration order, which is also the order that
     * equals, hashCode and toString use.
     */
    public SettingsUiState(boolean syncEnabled, int syncInterval, boolean syncWifiOnly, boolean syncChargingOnly, boolean syncOnAppOpen, boolean syncOnReboot, boolean autoSaveEnabled, boolean bubbleEnabled, boolean popupEnabled, boolean followUpReminders, boolean dailySummary, boolean updateAlerts, boolean leadScoringEnabled, boolean autoBackupEnabled, int autoBackupRetention, boolean pinnedAtTop, boolean groupedByNumber, boolean blockHidden, boolean hideBlocked, boolean biometricLock, boolean analyticsConsent, boolean hotLeadAlerts, boolean weeklyDigest, boolean aiDigest, boolean anthropicKeySet) {
        this.syncEnabled = syncEnabled;
        this.syncInterval = syncInterval;
        this.syncWifiOnly = syncWifiOnly;
        this.syncChargingOnly = syncChargingOnly;
        this.syncOnAppOpen = syncOnAppOpen;
        this.syncOnReboot = syncOnReboot;
        this.autoSaveEnabled = autoSaveEnabled;
        this.bubbleEnabled = bubbleEnabled;
        this.popupEnabled = popupEnabled;
        this.followUpReminders = followUpReminders;
        this.dailySummary = dailySummary;
        this.updateAlerts = updateAlerts;
        this.leadScoringEnabled = leadScoringEnabled;
        this.autoBackupEnabled = autoBackupEnabled;
        this.autoBackupRetention = autoBackupRetention;
        this.pinnedAtTop = pinnedAtTop;
        this.groupedByNumber = groupedByNumber;
        this.blockHidden = blockHidden;
        this.hideBlocked = hideBlocked;
        this.biometricLock = biometricLock;
        this.analyticsConsent = analyticsConsent;
        this.hotLeadAlerts = hotLeadAlerts;
        this.weeklyDigest = weeklyDigest;
        this.aiDigest = aiDigest;
        this.anthropicKeySet = anthropicKeySet;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true without reading any fields.
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and returns false. The class is final, so only
        // SettingsUiState instances get past this check.
        if (!(obj instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) obj;
        // Fields are compared one by one in declaration order, and the method returns false at the
        // first difference. Two states that differ only in the last field pass all 24 earlier
        // checks before failing.
        if (this.syncEnabled != settingsUiState.syncEnabled) {
            return false;
        }
        if (this.syncInterval != settingsUiState.syncInterval) {
            return false;
        }
        if (this.syncWifiOnly != settingsUiState.syncWifiOnly) {
            return false;
        }
        if (this.syncChargingOnly != settingsUiState.syncChargingOnly) {
            return false;
        }
        if (this.syncOnAppOpen != settingsUiState.syncOnAppOpen) {
            return false;
        }
        if (this.syncOnReboot != settingsUiState.syncOnReboot) {
            return false;
        }
        if (this.autoSaveEnabled != settingsUiState.autoSaveEnabled) {
            return false;
        }
        if (this.bubbleEnabled != settingsUiState.bubbleEnabled) {
            return false;
        }
        if (this.popupEnabled != settingsUiState.popupEnabled) {
            return false;
        }
        if (this.followUpReminders != settingsUiState.followUpReminders) {
            return false;
        }
        if (this.dailySummary != settingsUiState.dailySummary) {
            return false;
        }
        if (this.updateAlerts != settingsUiState.updateAlerts) {
            return false;
        }
        if (this.leadScoringEnabled != settingsUiState.leadScoringEnabled) {
            return false;
        }
        if (this.autoBackupEnabled != settingsUiState.autoBackupEnabled) {
            return false;
        }
        if (this.autoBackupRetention != settingsUiState.autoBackupRetention) {
            return false;
        }
        if (this.pinnedAtTop != settingsUiState.pinnedAtTop) {
            return false;
        }
        if (this.groupedByNumber != settingsUiState.groupedByNumber) {
            return false;
        }
        if (this.blockHidden != settingsUiState.blockHidden) {
            return false;
        }
        if (this.hideBlocked != settingsUiState.hideBlocked) {
            return false;
        }
        if (this.biometricLock != settingsUiState.biometricLock) {
            return false;
        }
        if (this.analyticsConsent != settingsUiState.analyticsConsent) {
            return false;
        }
        if (this.hotLeadAlerts != settingsUiState.hotLeadAlerts) {
            return false;
        }
        if (this.weeklyDigest != settingsUiState.weeklyDigest) {
            return false;
        }
        if (this.aiDigest != settingsUiState.aiDigest) {
            return false;
        }
        // The last field's comparison is returned directly, so the result is true only when all 25
        // fields match.
        return this.anthropicKeySet == settingsUiState.anthropicKeySet;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed is 1231 × 31 =
        // 38161 when syncEnabled is true and 38347 when it is false.
        int hash = Boolean.hashCode(this.syncEnabled) * 31;
        // The next thirteen fields, syncInterval through autoBackupEnabled, are folded in
        // declaration order with 31 as the multiplier argument. syncInterval goes through
        // IntHasher.combine and each boolean through ComposerHelpers.combine.
        int firstPart = ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(
                ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(
                IntHasher.combine(this.syncInterval, hash, 31), 31, this.syncWifiOnly), 31, this.syncChargingOnly), 31,
                this.syncOnAppOpen), 31, this.syncOnReboot), 31, this.autoSaveEnabled), 31, this.bubbleEnabled), 31,
                this.popupEnabled), 31, this.followUpReminders), 31, this.dailySummary), 31, this.updateAlerts), 31,
                this.leadScoringEnabled), 31, this.autoBackupEnabled);
        // The chain continues from firstPart with autoBackupRetention through IntHasher.combine,
        // then nine booleans from pinnedAtTop to aiDigest.
        int secondPart = ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(
                ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(ComposerHelpers.combine(
                IntHasher.combine(this.autoBackupRetention, firstPart, 31), 31, this.pinnedAtTop), 31, this.groupedByNumber), 31,
                this.blockHidden), 31, this.hideBlocked), 31, this.biometricLock), 31, this.analyticsConsent), 31,
                this.hotLeadAlerts), 31, this.weeklyDigest), 31, this.aiDigest);
        // The last field is added with no further multiplication. Flipping only that field
        // therefore changes the hash by exactly 6, the gap between 1237 and 1231: for example,
        // 1231 + secondPart becomes 1237 + secondPart.
        return Boolean.hashCode(this.anthropicKeySet) + secondPart;
    }

    @Override
    public final String toString() {
        // Prints all 25 fields as name=value pairs in declaration order, wrapped in
        // SettingsUiState(...), for example starting SettingsUiState(syncEnabled=true,
        // syncInterval=15, ...).
        return "SettingsUiState(syncEnabled=" + this.syncEnabled + ", syncInterval=" + this.syncInterval
                + ", syncWifiOnly=" + this.syncWifiOnly + ", syncChargingOnly=" + this.syncChargingOnly
                + ", syncOnAppOpen=" + this.syncOnAppOpen + ", syncOnReboot=" + this.syncOnReboot
                + ", autoSaveEnabled=" + this.autoSaveEnabled + ", bubbleEnabled=" + this.bubbleEnabled
                + ", popupEnabled=" + this.popupEnabled + ", followUpReminders=" + this.followUpReminders
                + ", dailySummary=" + this.dailySummary + ", updateAlerts=" + this.updateAlerts
                + ", leadScoringEnabled=" + this.leadScoringEnabled + ", autoBackupEnabled=" + this.autoBackupEnabled
                + ", autoBackupRetention=" + this.autoBackupRetention + ", pinnedAtTop=" + this.pinnedAtTop
                + ", groupedByNumber=" + this.groupedByNumber + ", blockHidden=" + this.blockHidden
                + ", hideBlocked=" + this.hideBlocked + ", biometricLock=" + this.biometricLock
                + ", analyticsConsent=" + this.analyticsConsent + ", hotLeadAlerts=" + this.hotLeadAlerts
                + ", weeklyDigest=" + this.weeklyDigest + ", aiDigest=" + this.aiDigest
                + ", anthropicKeySet=" + this.anthropicKeySet + ")";
    }
}
