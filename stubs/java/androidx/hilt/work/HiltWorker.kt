// Stand-in for androidx.hilt:hilt-work's @HiltWorker annotation: no registry here serves that
// library. It only marks the workers; the app's own worker factory creates them.
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker
