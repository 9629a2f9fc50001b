package app.ui.screens

/** One-off result of an auth action, sent on [AuthViewModel]'s event channel; [ErrorState] is the failure. */
sealed interface ActionResult

/** Sign-in succeeded. */
object AuthCompleted : ActionResult

/** Sign-up succeeded; the account still has to verify its email. */
object SignedUp : ActionResult

/** Sign-out succeeded. */
object SignOutCompleted : ActionResult

/** The password reset mail was sent. */
object PasswordResetSent : ActionResult

/** The verification mail was sent again. */
object VerificationResent : ActionResult

/** The new password was saved. */
object PasswordUpdated : ActionResult
