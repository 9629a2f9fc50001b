package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.util.scopedBody
import com.callvault.app.R

/** Static composable bodies of the auth screens (text-button labels and field labels). */
object ComposableSingletons {
    /** Login: the forgot-password text button's label. */
    @JvmField
    val holderTwoFirstBody = scopedBody<RowScope> { Text(stringResource(R.string.auth_forgot_title)) }

    /** Login: the register text button's label. */
    @JvmField
    val holderTwoSecondBody = scopedBody<RowScope> { Text(stringResource(R.string.auth_signup_submit)) }

    /** Sign-up: the name field's label. */
    @JvmField
    val nameLabel: @Composable () -> Unit = { Text("Name") }

    /** Sign-up: the "Sign in" text button's label. */
    @JvmField
    val signInLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.auth_login_submit)) }
}
