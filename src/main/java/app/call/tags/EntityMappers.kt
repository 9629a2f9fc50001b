package app.call.tags

import app.calllog.AutoTagRule
import app.calllog.Call
import app.calllog.ContactMeta
import app.calllog.Note
import app.mappers.TagMapper
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.NoteEntity

// Extension forms of the [TagMapper] mappers used by the repositories of this package.

fun CallEntity.toDomain(): Call = TagMapper.toCall(this)

/**
 * The hot-lead alert also uses this, to turn a contact row into the object the lead score
 * calculator takes.
 */
fun ContactMetaEntity.toDomain(): ContactMeta = TagMapper.toContactMeta(this)

fun AutoTagRuleEntity.toDomain(): AutoTagRule = TagMapper.toRule(this)

fun Note.toEntity(): NoteEntity = TagMapper.noteToEntity(this)

fun AutoTagRule.toEntity(): AutoTagRuleEntity = TagMapper.ruleToEntity(this)
