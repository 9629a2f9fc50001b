/*
 * Declares one callback receiving a WorkSpec with its ConstraintsState.
 */
package work;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

public interface WorkTask {
    void onConstraintsChanged(WorkSpec workSpec, ConstraintsState workInfoEvent);
}
