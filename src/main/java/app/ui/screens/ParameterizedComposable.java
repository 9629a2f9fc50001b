/*
 * Stores five captured arguments, changed flags and a mode; on invoke it replays one of eight
 * composable calls chosen by mode, casting the stored objects back to that call's parameter types.
 * The three constructors fill arg1 to arg5 in different orders, so the constructor used and the
 * mode must match. If they do not, invoke fails with a ClassCastException.
 */
package app.ui.screens;

import app.ui.layout.ContentPadding;
import app.ui.input.InputField;
import app.ui.rows.ActionRowRenderer;
import app.ui.buttons.ActionButton;
import app.calllog.RuleAction;
import app.calllog.RuleCondition;
import app.export.AppUtilsKt;
import app.export.Placeholder;
import app.util.AppUtils;
import app.ui.resources.StringResources;
import app.model.Timestamp;
import app.ui.templates.TagPickerState;
import app.ui.sections.LabeledSection;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;
import java.util.Set;

/**
 * Composable lambda that renders one of several views depending on the 'mode' tag,
 * passing the captured arguments on.
 */
public final class ParameterizedComposable implements Function2 {

	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;
	public final Object arg5;
	public final int flags;
	public final int mode;

	/**
	 * Puts the modifier in arg5, where modes 0 to 4 and 6 read a Modifier. The two functions go to
	 * arg1 and arg2, and the two objects go to arg3 and arg4.
	 */
	public ParameterizedComposable(Object obj1, Object obj2, Function function1, Function function2, Modifier modifier, int flags, int mode) {
		this.arg3 = obj1;
		this.arg4 = obj2;
		this.arg1 = function1;
		this.arg2 = function2;
		this.arg5 = modifier;
		this.flags = flags;
		this.mode = mode;
	}

	/**
	 * Stores obj3 in arg5 without a type, which mode 5 and the default branch need because they
	 * read arg5 as a Function0 rather than a Modifier. obj4 and obj5 go to arg1 and arg2.
	 */
	public ParameterizedComposable(Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, int flags, int mode) {
		this.arg3 = obj1;
		this.arg4 = obj2;
		this.arg5 = obj3;
		this.arg1 = obj4;
		this.arg2 = obj5;
		this.flags = flags;
		this.mode = mode;
	}

	/**
	 * Fixes mode at 6, so invoke always calls AppUtils.DestinationStep, and each field is read
	 * back in the order it is assigned here.
	 */
	public ParameterizedComposable(Placeholder placeholder, Function1 function1, String str, String str2, Modifier modifier, int i) {
		this.mode = 6;
		this.arg1 = placeholder;
		this.arg2 = function1;
		this.arg3 = str;
		this.arg4 = str2;
		this.arg5 = modifier;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		int modeValue = mode;
		Composer composer = (Composer) o1;
		((Integer) o2).getClass();
		// Every branch passes flags with bit 0 set through updateChangedFlags and returns Unit;
		// the caller's int is only cast. Modes 0 to 6 each have their own case.
		switch (modeValue) {
			case 0: {
				InputField.renderInput(
						(String) arg3,
						(String) arg4,
						(Modifier) arg5,
						(ContentPadding) arg1,
						(ComposableLambda) arg2,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 1: {
				// Modes 1 and 2 read the fields in the same layout. They differ only in whether
				// arg3 is a RuleAction (for renderRow) or a RuleCondition (for renderButton).
				ActionRowRenderer.renderRow(
						(RuleAction) arg3,
						(List) arg4,
						(Function1) arg1,
						(Function0) arg2,
						(Modifier) arg5,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 2: {
				ActionButton.renderButton(
						(RuleCondition) arg3,
						(List) arg4,
						(Function1) arg1,
						(Function0) arg2,
						(Modifier) arg5,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 3: {
				// Mode 3 reads arg4, arg1 and arg2 all as Function0 callbacks, with a Timestamp in
				// arg3.
				StringResources.renderTimestamp(
						(Timestamp) arg3,
						(Function0) arg4,
						(Function0) arg1,
						(Function0) arg2,
						(Modifier) arg5,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			case 4:
				ActionButton.renderList(
						(List) arg3,
						(Function1) arg4,
						(Function1) arg1,
						(Function1) arg2,
						(Modifier) arg5,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			case 5:
				LabeledSection.render(
						(String) arg3,
						(String) arg4,
						(Function0) arg5,
						(Function0) arg1,
						(TagPickerState) arg2,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			case 6:
				AppUtils.DestinationStep(
						(Placeholder) arg1,
						(Function1) arg2,
						(String) arg3,
						(String) arg4,
						(Modifier) arg5,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			// Any mode above 6, or any negative mode, ends here. In that case arg3 must be a List,
			// arg4 a Set, arg5 a Function0, and arg1 and arg2 Function1 values.
			default:
				AppUtilsKt.TagPickerSheet(
						(List) arg3,
						(Set) arg4,
						(Function0) arg5,
						(Function1) arg1,
						(Function1) arg2,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
		}
	}
}
