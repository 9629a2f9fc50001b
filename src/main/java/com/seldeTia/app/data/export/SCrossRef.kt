/*
 * Serializable record linking a tag to a call system, noting who applied it and when.
 */
package com.seldeTia.app.data.export

import kotlinx.serialization.Serializable

@Serializable
data class SCrossRef(val callSystemId: Long, val tagId: Long, val appliedAt: Long, val appliedBy: String)
