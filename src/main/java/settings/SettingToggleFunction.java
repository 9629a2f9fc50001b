/*
 * One instance serves one switch. kind picks which of the twelve boolean arguments of
 * ExportColumns.copy receives the checked value, and the paired mask keeps that argument's bit
 * clear while setting the other eleven. The copy goes to onToggle and Unit is returned, so callers
 * see the change only through onToggle.
 */
package settings;

import kotlin.jvm.functions.Function1;

import app.export2.ExportColumns;

import kotlin.Unit;

/**
 * Builds an updated ExportColumns from settings with one switch set to the toggled value, then passes it to
 * onToggle.
 */
public final class SettingToggleFunction implements Function1 {
    // selects which of the twelve switches this toggle writes
    public final int kind;
    /**
     * Receives the updated ExportColumns on every toggle; its return value is ignored.
     */
    public final Function1 onToggle;
    /**
     * Captured at construction and never replaced, so each toggle copies from this same snapshot,
     * not from the previous toggle's result.
     */
    public final ExportColumns settings;

    public SettingToggleFunction(Function1 onToggle, ExportColumns settings, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument makes the unboxing below throw NullPointerException.
        Boolean checked = (Boolean) obj;
        // Kind order does not follow argument order: 0 writes argument 1, kinds 6 to 10 write
        // arguments 2 to 6, default writes argument 7, and kinds 1 to 5 write arguments 8 to 12.
        switch (this.kind) {
            case 0: {
                boolean value = checked;
                // Each mask is 4095 (twelve set bits) minus the bit of the argument holding value:
                // here 4095 - 1 = 4094 clears bit 0 for the first argument.
                ExportColumns updated = ExportColumns.copy(this.settings, value, false, false, false, false, false, false, false, false, false,
                        false, false, 4094);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean value = checked;
                // 4095 - 128 = 3967 clears bit 7, matching value in the eighth argument.
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, false, false, value, false, false,
                        false, false, 3967);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, false, false, false, value, false,
                        false, false, 3839);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, false, false, false, false, value,
                        false, false, 3583);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, false, false, false, false, false,
                        value, false, 3071);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean value = checked;
                // 4095 - 2048 = 2047 clears bit 11, the highest of the twelve, for the last
                // argument.
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, false, false, false, false, false,
                        false, value, 2047);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean value = checked;
                // 4095 - 2 = 4093 clears bit 1, matching value in the second argument.
                ExportColumns updated = ExportColumns.copy(this.settings, false, value, false, false, false, false, false, false, false, false,
                        false, false, 4093);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, value, false, false, false, false, false, false, false,
                        false, false, 4091);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 8: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, value, false, false, false, false, false, false,
                        false, false, 4087);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 9: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, value, false, false, false, false, false,
                        false, false, 4079);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            case 10: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, value, false, false, false, false,
                        false, false, 4063);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
            // Catches kind 11 and any value outside 0 to 10; 4095 - 64 = 4031 clears bit 6,
            // matching value in the seventh argument.
            default: {
                boolean value = checked;
                ExportColumns updated = ExportColumns.copy(this.settings, false, false, false, false, false, false, value, false, false, false,
                        false, false, 4031);
                this.onToggle.invoke(updated);
                return Unit.INSTANCE;
            }
        }
    }
}
