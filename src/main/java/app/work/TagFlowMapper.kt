package app.work

import androidx.work.impl.model.WorkGenerationalId

// Carries the generational id of one piece of work.
class TagFlowMapper(val id: WorkGenerationalId)
