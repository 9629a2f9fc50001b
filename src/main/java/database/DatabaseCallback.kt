package database

import android.content.Context
import androidx.room.RoomDatabase

/**
 * The callback the app's database builder attaches (SingletonProvider, id 7). Nothing in the app
 * asks it for work at create or open time: foreign keys are switched on by the open helper's
 * delegate, and every table starts empty.
 */
class DatabaseCallback(private val context: Context) : RoomDatabase.Callback()
