package app.work

import app.workspec.WorkGenerationalId

// Carries the generational id of one piece of work.
class TagFlowMapper(val id: WorkGenerationalId)
