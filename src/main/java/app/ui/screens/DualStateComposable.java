/*
 * Replays one of two composable calls with the same two stored callbacks: mode 0 goes to
 * ComparisonUtils.Compare, and every other mode goes to OffsetView.renderOffset. Note that the
 * constructor takes mode last, after flags, unlike the field order.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.comparison.ComparisonUtils;
import app.ui.offset.OffsetView;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that renders one of two views depending on the 'mode' tag.
 */
public final class DualStateComposable implements Function2 {
	public final int mode;
	public final Function0 first;
	public final Function0 second;
	public final int flags;

	public DualStateComposable(Function0 first, Function0 second, int flags, int mode) {
		this.mode = mode;
		this.first = first;
		this.second = second;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		int modeValue = mode;
		Composer composer = (Composer) o1;
		((Integer) o2).intValue();
		// Both branches pass the stored flags with bit 0 set through updateChangedFlags. The int
		// given to invoke is read but never used.
		switch (modeValue) {
			case 0: {
				ComparisonUtils.Compare(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
			default: {
				OffsetView.renderOffset(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				return Unit.INSTANCE;
			}
		}
	}
}
