package app.settings

// Library tags of the R8-merged LazyInitAction (kotlinx.serialization, Ktor, WorkManager and
// coroutines internals under R8 names), moved here verbatim from LazyInitAction.kt, with tag 12: its SetFollowUpCallable (a view model
// with currentStats), StatsDaoHolder and SetFollowUpJob match no class in the tree, and nothing
// builds a LazyInitAction with tag 12. Does not compile.

@Suppress("UNCHECKED_CAST")
private fun lazyInitActionLibraryKinds(target: Any?, tag: Int): Any? = when (tag) {
            1 -> {
                val g = target as B8.g_2
                D8.d0_2.f(g, g.k)
            }
            2 -> {
                T8.d_2.B(
                    "kotlin.Unit",
                    B8.l.k,
                    *arrayOf<SerialDescriptor>(),
                    LambdaDispatcher(target as D8.b0_2, 2),
                )
            }
            4 -> {
                val n = target as S5.n_2
                when (n.a) {
                    0 -> n.d as io.ktor.utils.io.n_2
                    else -> {
                        val stream = n.d as InputStream
                        val dispatcher = f8.K_2.a
                        val pool = q6.b_2.a
                        p6.d_2(w8.b_2(stream), m8.d_2.i)
                    }
                }
            }
            5 -> {
                (target as f8.f0_2).c0()
                Unit
            }
            6 -> (target as V5.d_2).a()
            10 -> {
                h2.a_2.a(target as Y1.x_2)
                Unit
            }
            11 -> {
                val workManager = target as Y1.E_2
                val logTag = b2.d_2.x
                val context = workManager.f
                // On API 34 and above every job this app has scheduled is cancelled as well,
                // before its own jobs are removed one by one.
                if (Build.VERSION.SDK_INT >= 34) {
                    b2.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = b2.d_2.d(context, jobScheduler)
                // A null or empty list leaves nothing to cancel, so the loop is skipped.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs as ArrayList<JobInfo>) {
                        b2.d_2.a(jobScheduler, info.id)
                    }
                }
                // After the jobs are cancelled the scheduled state is reset, so rescheduling
                // starts from clean work specs.
                val database: WorkDatabase = workManager.h
                database.workSpecDao().resetScheduledState()
                Y1.s_2.b(workManager.g, database, workManager.j)
                Unit
            }
            12 -> {
                val j = target as SetFollowUpCallable
                // The follow-up job starts only once stats have loaded; while the value is null
                // nothing is launched.
                val value = j.currentStats.value as StatsDaoHolder?
                if (value != null) {
                    j.viewModelScope.launch(block = SetFollowUpJob(j, value, null))
                }
                Unit
            }
            else -> {
                val c = target as z8.c_2
                val descriptor = T8.d_2.B(
                    "kotlinx.serialization.Polymorphic",
                    B8.c_2.h,
                    *arrayOf<SerialDescriptor>(),
                    LambdaDispatcher(c, 29),
                )
                B8.b_2(descriptor, c.a)
            }
}
