/*
 * Builds the work database with Room, either in memory or in the named on-disk file, attaching the
 * query executor, a clock-based callback and a chain of migrations.
 */
package app.work

import android.content.Context
import androidx.room.Room
import androidx.work.impl.WorkDatabase
import app.sqlite.OpenHelperFactory
import app.workcore.Clock
import java.util.concurrent.Executor

// Builds the work database, in memory when asked, else on disk, with all schema migrations.
object WorkDatabaseFactory {
    @JvmStatic
    fun create(
        context: Context,
        queryExecutor: Executor,
        clock: Clock,
        inMemory: Boolean,
    ): WorkDatabase {
        val builder = if (inMemory) {
            // Main-thread queries are allowed only for the in-memory build.
            Room.inMemoryDatabaseBuilder(context, WorkDatabase::class.java).allowMainThreadQueries()
        } else {
            Room.databaseBuilder(context, WorkDatabase::class.java, "androidx.work.workdb")
                .openHelperFactory(OpenHelperFactory(context, 7))
        }
        // Room applies these migrations by matching start and end versions. If no path leads from
        // the stored version to the current one, fallbackToDestructiveMigration drops and
        // recreates the tables, losing stored work.
        return builder.setQueryExecutor(queryExecutor)
            .addCallback(ClockCallback(clock))
            .addMigrations(Migration1To2)
            .addMigrations(LookupSource(context, 2, 3))
            .addMigrations(Migration3To4)
            .addMigrations(Migration4To5)
            .addMigrations(LookupSource(context, 5, 6))
            .addMigrations(Migration6To7)
            .addMigrations(ForeignKeys)
            .addMigrations(RestrictConstraints)
            .addMigrations(LookupSource(context))
            .addMigrations(LookupSource(context, 10, 11))
            .addMigrations(Migration11To12)
            .addMigrations(CallMigrations)
            .addMigrations(SchemaMigration)
            .addMigrations(LateSchemaMigration)
            .addMigrations(LookupSource(context, 21, 22))
            .fallbackToDestructiveMigration()
            .build()
    }
}
