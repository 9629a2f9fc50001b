package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.auth.InputField
import app.common.EmptyStateView
import app.db.util.ButtonComponent
import app.db.util.CheckboxComponent
import app.db.util.ColorSchemes
import app.db.util.ComposeNodeHelper
import app.db.util.MaterialTextField
import app.db.util.TextComponent
import app.db.util.Typographies
import app.layout.Arrangements
import app.layout.BoxHelper
import app.resources.StringResources
import app.ui.compose.StateSetterLambda
import app.ui.Alignments
import app.ui.compose.ComposerHelpers
import com.callvault.app.R

/** Body of the signup form: input fields, terms row, submit button and the sign-in link row. */
class SignupFormLambda(
    val nameState: MutableState<String>,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    val confirmState: MutableState<String>,
    val passwordsMatch: Boolean,
    val viewModel: AuthViewModel,
    val submitEnabled: Boolean,
    val termsAcceptedState: MutableState<Boolean>,
    val busyState: State<Boolean>,
    val onAlreadyMember: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        intValue: Int,
    ) {
        // Bits 0-1 of the changed mask carry the force/skip state; a value of 2 means no input
        // changed, so when the composer also allows skipping the whole body is reused unchanged.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val name = nameState.value
            val modifier = Modifier.fillMaxWidth(1.0f)
            // Each remembered callback sits in its own replace group with a fixed key, so the slot
            // table finds the same cached lambda on every recomposition and keeps the four field
            // callbacks apart.
            composer.startReplaceGroup(1545279609)
            val nameChanged = composer.changed(nameState)
            var rememberedName = composer.rememberedValue()
            // The setter is rebuilt only when the state object itself is replaced or on first
            // composition; otherwise the same lambda instance is passed down, which lets the text
            // field skip recomposition.
            if (nameChanged || rememberedName == Composer.Empty) {
                rememberedName =
                    StateSetterLambda(
                        7,
                        nameState,
                    )
                composer.updateRememberedValue(rememberedName)
            }
            // The cast holds because only a StateSetterLambda is ever stored in this slot.
            val nameOnChange = rememberedName as (String) -> Unit
            composer.endReplaceGroup()
            // The name field is the only one that takes the full-width modifier directly; the
            // other fields pass null and take their own default.
            MaterialTextField.textField(
                value = name,
                onValueChange = nameOnChange,
                modifier = modifier,
                enabled = false,
                readOnly = false,
                textStyle = null,
                label = LoadRangeCoroutine.nameLabel,
                placeholder = null,
                leadingIcon = null,
                trailingIcon = null,
                prefix = null,
                suffix = null,
                supportingText = null,
                isError = false,
                visualTransformation = null,
                keyboardOptions = null,
                keyboardActions = null,
                singleLine = true,
                minLines = 0,
                maxLines = 0,
                interactionSource = null,
                shape = null,
                colorForUiPresets = null,
                composer = composer,
                constI = 1573248,
                constI1 = 12582912,
                constI2 = 0,
                constI3 = 8257464,
            )
            val email = emailState.value
            composer.startReplaceGroup(1545287990)
            // Keyed on the state holder, not its text, so typing does not allocate a new callback
            // on each keystroke.
            val emailChanged = composer.changed(emailState)
            var rememberedEmail = composer.rememberedValue()
            if (emailChanged || rememberedEmail == Composer.Empty) {
                rememberedEmail =
                    StateSetterLambda(
                        8,
                        emailState,
                    )
                composer.updateRememberedValue(rememberedEmail)
            }
            val emailOnChange = rememberedEmail as (String) -> Unit
            composer.endReplaceGroup()
            InputField.emailField(
                value = email,
                onValueChange = emailOnChange,
                modifier = null,
                enabled = 0,
                trailingIcon = null,
                composer = composer,
                constI = 0,
            )
            val password = passwordState.value
            composer.startReplaceGroup(1545291481)
            val passwordChanged = composer.changed(passwordState)
            var rememberedPassword = composer.rememberedValue()
            if (passwordChanged || rememberedPassword == Composer.Empty) {
                rememberedPassword =
                    StateSetterLambda(
                        9,
                        passwordState,
                    )
                composer.updateRememberedValue(rememberedPassword)
            }
            val passwordOnChange = rememberedPassword as (String) -> Unit
            composer.endReplaceGroup()
            InputField.passwordField(
                value = password,
                onValueChange = passwordOnChange,
                label =
                    StringResources.getString(
                        composer,
                        R.string.auth_signup_password_min8_label,
                    ),
                modifier = null,
                enabled = 0,
                trailingIcon = null,
                composer = composer,
                constI = 0,
                constI1 = 56,
            )
            // The strength meter reads passwordState.value directly, so it reflects the same text
            // as the field above it within this pass.
            InputField.passwordStrength(
                show = 0,
                onToggle = null,
                composer = composer,
                password = passwordState.value,
            )
            val confirm = confirmState.value
            // Same caching rule as the other fields: the setter changes only when confirmState is
            // replaced.
            composer.startReplaceGroup(1545299800)
            val confirmChanged = composer.changed(confirmState)
            var rememberedConfirm = composer.rememberedValue()
            if (confirmChanged || rememberedConfirm == Composer.Empty) {
                rememberedConfirm =
                    StateSetterLambda(
                        10,
                        confirmState,
                    )
                composer.updateRememberedValue(rememberedConfirm)
            }
            val confirmOnChange = rememberedConfirm as (String) -> Unit
            composer.endReplaceGroup()
            InputField.passwordField(
                value = confirm,
                onValueChange = confirmOnChange,
                label =
                    StringResources.getString(
                        composer,
                        R.string.auth_signup_confirm_label,
                    ),
                modifier = null,
                enabled = 0,
                trailingIcon = null,
                composer = composer,
                constI = 0,
                constI1 = 56,
            )
            // The group wraps the conditional error text so that showing or hiding it does not
            // shift the slots of the nodes that follow.
            composer.startReplaceGroup(1545303926)
            // The mismatch message stays hidden while the confirmation is empty, so an untouched
            // field is not flagged as an error.
            if (confirmState.value.length > 0 && !passwordsMatch) {
                TextComponent.text(
                    text =
                        StringResources.getString(
                            composer,
                            R.string.auth_signup_passwords_mismatch,
                        ),
                    modifier = null,
                    color = composer.consume(ColorSchemes.local).errorColor,
                    fontSize = 0,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = composer.consume(Typographies.local).hintStyle,
                    composer = composer,
                    pgen = 0,
                    constI1 = 0,
                    constI2 = 65530,
                )
            }
            composer.endReplaceGroup()
            // Terms row: checkbox followed by the terms text.
            val verticalAlignment = Alignments.centerVertically
            // The row measure policy is built from start arrangement and vertical centering; the
            // same verticalAlignment is reused for the footer row below.
            val measurePolicy = BoxHelper.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(Modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Emitting a layout node requires an applier; without one the composition cannot
            // attach nodes, so it stops here.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and just updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            updater.set(
                measurePolicy,
                setMeasurePolicy,
            )
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            updater.set(
                currentCompositionLocalMap,
                setLocalMap,
            )
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion or when the stored hash differs, so unchanged
            // rows avoid a redundant node update.
            if (composer.inserting ||
                composer.rememberedValue() != currentCompositeKeyHash
            ) {
                ComposerHelpers.setKeyHash(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setKeyHash,
                )
            }
            val setModifier = ComposeUiNode.SetModifier
            // The modifier is set last, after the policy, locals and key hash, matching the order
            // the layout node expects its setters.
            updater.set(
                materialized,
                setModifier,
            )
            val termsAccepted = termsAcceptedState.value
            composer.startReplaceGroup(-952794339)
            val termsChanged = composer.changed(termsAcceptedState)
            var rememberedTerms = composer.rememberedValue()
            // The terms setter follows the same caching rule, keyed on termsAcceptedState.
            if (termsChanged || rememberedTerms == Composer.Empty) {
                rememberedTerms =
                    StateSetterLambda(
                        11,
                        termsAcceptedState,
                    )
                composer.updateRememberedValue(rememberedTerms)
            }
            val termsOnChange = rememberedTerms as (Boolean) -> Unit
            composer.endReplaceGroup()
            CheckboxComponent.checkbox(
                checked = termsAccepted,
                onCheckedChange = termsOnChange,
                modifier = null,
                enabled = false,
                contentPadding = null,
                interactionSource = null,
                composer = composer,
                constI =
                    0 or
                        (0 shl 3 and 112),
            )
            TextComponent.text(
                text =
                    StringResources.getString(
                        composer,
                        R.string.auth_signup_terms,
                    ),
                modifier = null,
                color = 0,
                fontSize = 0,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = composer.consume(Typographies.local).hintStyle,
                composer = composer,
                pgen = 0,
                constI1 = 0,
                constI2 = 65534,
            )
            // Closes the terms row; the checkbox and terms text above are its only children.
            composer.endNode()
            val submitLabel =
                StringResources.getString(
                    composer,
                    R.string.auth_signup_submit,
                )
            composer.startReplaceGroup(1545328311)
            // The submit callback captures the view model and three field states, so a change to
            // any of them must rebuild it; non-short-circuit or evaluates every changed() call so
            // each slot stays consistent.
            val submitChanged =
                composer.changedInstance(viewModel) or composer.changed(emailState) or composer.changed(passwordState) or composer.changed(nameState)
            var rememberedSubmit = composer.rememberedValue()
            // Rebuilt only when one of those inputs changes or on first composition.
            if (submitChanged || rememberedSubmit == Composer.Empty) {
                rememberedSubmit =
                    ReplaceAction(
                        viewModel,
                        emailState,
                        passwordState,
                        nameState,
                        0,
                    )
                composer.updateRememberedValue(rememberedSubmit)
            }
            val submitAction = rememberedSubmit as () -> Unit
            composer.endReplaceGroup()
            // Reading busyState here subscribes this body to it, so the button's loading state
            // refreshes when the flag flips.
            val busy = busyState.value
            // Whether the button is enabled comes entirely from submitEnabled as passed in by the
            // caller.
            EmptyStateView.button(
                text = submitLabel,
                onClick = submitAction,
                modifier = null,
                enabled = submitEnabled,
                isLoading = busy,
                composer = composer,
                constI = 0,
            )
            // Footer row: "already a member" text with the sign-in button.
            val footerModifier = Modifier.fillMaxWidth(1.0f)
            // The footer centers its children horizontally, unlike the start-aligned terms row.
            val footerPolicy = BoxHelper.measurePolicy(Arrangements.center, verticalAlignment, composer, 54)
            val footerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val footerLocalMap = composer.currentCompositionLocalMap
            val footerMaterialized = composer.materializeModifier(footerModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // Reuses nodeFactory from the terms row, since both rows emit the same kind of
                // layout node.
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val footerComposer =
                ComposeNodeHelper.setPolicyAndLocals(composer, footerPolicy, setMeasurePolicy, footerLocalMap, setLocalMap)
            if (footerComposer.inserting ||
                footerComposer.rememberedValue() != footerKeyHash
            ) {
                ComposerHelpers.setKeyHash(
                    footerKeyHash,
                    footerComposer,
                    footerKeyHash,
                    setKeyHash,
                )
            }
            Updater<ComposeUiNode>(footerComposer).set(
                footerMaterialized,
                setModifier,
            )
            TextComponent.text(
                text =
                    StringResources.getString(
                        composer,
                        R.string.auth_signup_already_member,
                    ),
                modifier = null,
                color = 0,
                fontSize = 0,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = composer.consume(Typographies.local).bodyStyle,
                composer = composer,
                pgen = 0,
                constI1 = 0,
                constI2 = 65534,
            )
            val signInContent = LoadRangeCoroutine.signInLabel
            // Tapping the sign-in button calls onAlreadyMember directly, with no cached wrapper,
            // because the caller already supplies a stable function.
            ButtonComponent.textButton(
                onClick = onAlreadyMember,
                modifier = null,
                enabled = false,
                shape = null,
                colors = null,
                elevation = null,
                border = null,
                contentPadding = null,
                interactionSource = null,
                content = signInContent,
                composer = composer,
                constI = 805306368,
                constI1 = 510,
            )
            // Closes the footer row node opened above.
            composer.endNode()
        }
    }
}
