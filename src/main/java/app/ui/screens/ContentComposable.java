/*
 * Holds the arguments of one AuthCommon.PasswordField call and replays that call whenever Compose
 * invokes it with a Composer and an int. The constructor stores each argument as is, and invoke
 * hands them on unchanged, in the same order, then returns Unit.
 */
package app.ui.screens;

import app.ui.common.AuthCommon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders an input field with the captured arguments.
 */
public final class ContentComposable implements Function2 {

	public final String title;
	public final Function1 onChange;
	public final String label;
	public final Modifier modifier;
	public final int value;
	public final Function0 onAction;
	public final int flags;
	public final int extraFlags;

	public ContentComposable(
			String title, Function1 onChange, String label, Modifier modifier, int value, Function0 onAction, int flags, int extraFlags) {
		this.title = title;
		this.onChange = onChange;
		this.label = label;
		this.modifier = modifier;
		this.value = value;
		this.onAction = onAction;
		this.flags = flags;
		this.extraFlags = extraFlags;

	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		Composer composer = (Composer) o1;
		((Integer) o2).getClass();

		// The incoming int is only cast and then dropped. The stored flags are used instead, with
		// bit 0 set before they pass through RecomposeScopeImplKt.updateChangedFlags, while
		// extraFlags goes on untouched.
		AuthCommon.PasswordField(
				title,
				onChange,
				label,
				modifier,
				value,
				onAction,
				composer,
				RecomposeScopeImplKt.updateChangedFlags(flags | 1),
				extraFlags);
		return Unit.INSTANCE;
	}

}
