/*
 * Replays one of two composable calls with stored arguments. The first constructor sets mode 0,
 * which leads to EmptyStateView.render; the second sets mode 1, which leads to
 * AppHelpers.LeadCard. arg1 and arg3 are typed Object so each constructor can store its own types
 * there, and invoke casts them back for the chosen call.
 */
package app.ui.screens;

import app.ui.pipeline.LeadInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.ui.empty.EmptyStateView;
import app.kotlin.builtins.AppHelpers;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders one of two views depending on the 'mode' tag.
 */
public final class SwitchableComposable implements Function2 {
	public final int mode;
	public final Object arg1;
	public final Function0 callback;
	public final Object arg3;
	public final boolean flagA;
	public final boolean flagB;
	public final int flags;

	public SwitchableComposable(String arg1, Function0 callback, Modifier arg3, boolean flagA, boolean flagB, int flags) {
		this.mode = 0;
		this.arg1 = arg1;
		this.callback = callback;
		this.arg3 = arg3;
		this.flagA = flagA;
		this.flagB = flagB;
		this.flags = flags;
	}

	/**
	 * Here arg3 holds a Function0, so LeadCard receives two callbacks: callback first and then
	 * arg3.
	 */
	public SwitchableComposable(LeadInfo arg1, boolean flagA, boolean flagB, Function0 callback, Function0 arg3, int flags) {
		this.mode = 1;
		this.arg1 = arg1;
		this.flagA = flagA;
		this.flagB = flagB;
		this.callback = callback;
		this.arg3 = arg3;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		// Any mode other than 0 takes the LeadCard branch. Both branches pass flags with bit 0 set
		// through updateChangedFlags and ignore the caller's int apart from casting it.
		switch (mode) {
			case 0: {
				Composer composer = (Composer) o1;
				((Integer) o2).getClass();
				EmptyStateView.render((String)
						arg1,
						callback,
						(Modifier) arg3,
						flagA,
						flagB,
						composer,
						RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) o1;
				((Integer) o2).intValue();
				AppHelpers.LeadCard((LeadInfo) arg1, flagA, flagB, callback, (Function0) arg3, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
		}
	}
}
