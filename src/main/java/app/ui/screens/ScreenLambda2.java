/*
 * Holds several composable bodies that share one MutableState, and index chooses which body runs.
 * Index 0 draws an icon chosen from a Boolean state. Index 1 draws an icon button around index 0
 * with a remembered toggle action. Indexes 2 and 3 draw buttons with remembered clear actions.
 * Index 4 shows text built from the size of a Set in the state. Any other index draws a chip with
 * a remembered template action. Each case first decides whether it may skip, then wraps its work
 * in optional trace events.
 */
package app.ui.screens;

import app.ui.components.TextComponent;
import app.ui.components.IconComponent;
import app.db.util.ButtonComponent;
import app.ui.components.ChipComponent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.callvault.app.R;

import java.util.Set;

import app.navigation.StateSetterAction;
import app.calls.ClearLambda;
import app.ui.nav.ScreenComposables;
import app.startup.BadgeComposable;
import app.net.route.VectorPathBuilder;
import app.tags.TemplateAction;
import app.ui.pipeline.PipelineScreenSingletons;
import app.ui.vector.ImageVector;
import app.ui.vector.ImageVectorBuilder;
import app.ui.vector.ImageVectorDefaults;
import app.ui.graphics.SolidColor;
import app.ui.graphics.ColorDefaults;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.rows.ActionRowRenderer;
import app.ui.templates.TemplatesScreenSingletons;
import app.ui.resources.StringResources;
import kotlin.Unit;

public final class ScreenLambda2 implements Function2 {
	/**
	 * Chooses the body that invoke runs; any value outside 0 to 4 takes the default branch.
	 */
	public final int index;
	/**
	 * Case 0 reads this state's value as a Boolean and case 4 reads it as a Set. The other cases
	 * only pass the state on to the action objects they create.
	 */
	public final MutableState stateRef;

	public ScreenLambda2(int index,MutableState stateRef) {
		this.index = index;
		this.stateRef= stateRef;
	}
	@Override
	public final Object invoke(Object o1, Object o2) {
		Unit localUnit = Unit.INSTANCE;
		Composer composer;
		int intValue;

		switch (index) {
			case 0: {
				composer = (Composer) o1;
				intValue = ((Number) o2).intValue();
				// The body is skipped only when the low two bits of the changed mask equal 2 and
				// the composer reports skipping. For example, a mask of 6 gives 6 & 3 = 2 and
				// skips, while a mask of 1 gives 1 and runs. The same test opens every case.
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// The trace start key here is the same key case 1 passes to
					// rememberComposableLambda for this body. Each traceEventStart must be matched
					// by the traceEventEnd at the end of the branch.
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1314289451, intValue, -1,
								"com.seldeTia.app.ui.screen.auth.PasswordField.<anonymous>.<anonymous> (AuthCommon.kt:125)");
					}
					ImageVector visibilityIcon;
					// A true state selects ActionRowRenderer.visibilityOffIcon. A false state uses
					// the other icon, which is kept in a static field shared by every instance and
					// every composition.
					if ((Boolean) stateRef.getValue()) {
						visibilityIcon = ActionRowRenderer.visibilityOffIcon();
					} else {
						// The visible-state icon is built once and cached
						visibilityIcon = BadgeComposable.cachedVisibilityIcon;
						// Null means the icon has not been built yet. The path is made of three
						// subpaths, each started with moveTo and ended with close. All three are
						// added as one path with one solid fill, and the result is stored so that
						// later calls skip this block.
						if (visibilityIcon == null) {
							ImageVectorBuilder builder4 = new ImageVectorBuilder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F,
									0L, 0, false, 96);
							int fillType = ImageVectorDefaults.defaultFillType;
							SolidColor fill = new SolidColor(ColorDefaults.DEFAULT_COLOR);
							VectorPathBuilder pathbldr = new VectorPathBuilder(2, false);
							((VectorPathBuilder) pathbldr).moveTo(12.0F, 4.5F);
							((VectorPathBuilder) pathbldr).curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
							((VectorPathBuilder) pathbldr).curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
							((VectorPathBuilder) pathbldr).curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
							((VectorPathBuilder) pathbldr).close();
							((VectorPathBuilder) pathbldr).moveTo(12.0F, 17.0F);
							((VectorPathBuilder) pathbldr).curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
							((VectorPathBuilder) pathbldr).close();
							((VectorPathBuilder) pathbldr).moveTo(12.0F, 9.0F);
							((VectorPathBuilder) pathbldr).curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
							((VectorPathBuilder) pathbldr).reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
							((VectorPathBuilder) pathbldr).close();
							ImageVectorBuilder.addPath(
									builder4,
									pathbldr.nodes,
									fill
							);
							visibilityIcon = builder4.build();
							BadgeComposable.cachedVisibilityIcon = visibilityIcon;
						}
					}
					// The content description comes from the same Boolean as the icon, so the two
					// always match: true gives the hide string and false gives the show string.
					IconComponent.renderIcon(
							visibilityIcon,
							StringResources.resolveString(
									composer,
									((Boolean) stateRef.getValue()).booleanValue()
											? R.string.auth_password_hide_cd
											: R.string.auth_password_show_cd
							),
							null,
							0L,
							composer,
							0,
							12);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return localUnit;
			}
			case 1: {
				composer = (Composer) o1;
				intValue = ((Number) o2).intValue();
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-600660744, intValue, -1,
								"com.seldeTia.app.ui.screen.auth.PasswordField.<anonymous> (AuthCommon.kt:124)");
					}
					// The replace group scopes the remembered toggle. A new StateSetterAction is
					// made only when stateRef is a different object than last time or nothing has
					// been stored yet; otherwise the stored one is reused, so the button receives
					// a stable callback.
					composer.startReplaceGroup(-1391012722);
					boolean changed = composer.changed(stateRef);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == Composer.Companion.getEmpty()) {
						remembered = new StateSetterAction(2, stateRef);
						composer.updateRememberedValue(remembered);
					}
					Function0 onToggle = (Function0) remembered;
					composer.endReplaceGroup();
					// The button content is case 0 built over the same state and remembered under
					// the key case 0 traces with, so the toggle action and the icon it wraps both
					// work on one state object.
					ButtonComponent.renderIconButton(
							onToggle,
							null,
							false,
							null,
							null,
							ComposableLambdaKt.rememberComposableLambda(-1314289451, true,
									new ScreenLambda2(0, stateRef), composer, 54),
							composer,
							196608,
							30);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return localUnit;
			}
			case 2: {
				composer = (Composer) o1;
				intValue = ((Number) o2).intValue();
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(298958876, intValue, -1,
								"com.seldeTia.app.ui.screen.more.MoreScreen.<anonymous> (MoreScreen.kt:139)");
					}
					// Unlike case 1 and the default case, this remembered action is not keyed on
					// stateRef. It is created once for this slot and kept, even if a different
					// state object arrives later.
					composer.startReplaceGroup(2006496594);
					Object remembered = composer.rememberedValue();
					if (remembered == Composer.Companion.getEmpty()) {
						remembered = new ClearLambda(12, stateRef);
						composer.updateRememberedValue(remembered);
					}

					Function0 clearLambda = (Function0) remembered;
					composer.endReplaceGroup();
					// Only the click action and the content slot, ScreenComposables.secondSlot,
					// are given here. All other parameters are passed as null or false.
					ButtonComponent.renderButtonWithContent(
							clearLambda,
							null,
							false,
							null,
							null,
							null,
							null,
							null,
							null,
							ScreenComposables.secondSlot,
							composer,
							805306374,
							510);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return localUnit;
			}
			case 3: {
				composer = (Composer) o1;
				intValue = ((Number) o2).intValue();
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(250773071, intValue, -1,
								"com.seldeTia.app.ui.screen.pipeline.PipelineScreen.<anonymous> (PipelineScreen.kt:295)");
					}
					// As in case 2, this ClearLambda is remembered without any key on stateRef, so
					// the first instance stays in place for the life of this slot.
					composer.startReplaceGroup(969019254);
					Object remembered = composer.rememberedValue();
					if (remembered == Composer.Companion.getEmpty()) {
						remembered = new ClearLambda(16, stateRef);
						composer.updateRememberedValue(remembered);
					}

					Function0 onClear = (Function0) remembered;
					composer.endReplaceGroup();
					// This call is the same as in case 2 apart from the action and the content
					// slot, which here is PipelineScreenSingletons.lambdaTertiaryAction.
					ButtonComponent.renderButtonWithContent(
							onClear,
							null,
							false,
							null,
							null,
							null,
							null,
							null,
							null,
							PipelineScreenSingletons.lambdaTertiaryAction,
							composer,
							805306374,
							510);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return localUnit;
			}
			case 4: {
				composer = (Composer) o1;
				intValue = ((Number) o2).intValue();
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(992803868, intValue, -1,
								"com.seldeTia.app.ui.screen.pipeline.PipelineScreen.<anonymous>.<anonymous> (PipelineScreen.kt:108)");
					}
					// The format argument is the Set's size; for example, a state holding three
					// entries passes {3} to pipeline_selected_count_fmt. A value that is not a Set
					// fails the cast.
					TextComponent.renderText(
							StringResources.formatString(
									R.string.pipeline_selected_count_fmt,
									new Object[]{((Set) stateRef.getValue()).size()},
									composer
							),
							null,
							0L,
							0L,
							null,
							null,
							null,
							0L,
							null,
							null,
							0L,
							0,
							false,
							0,
							0,
							null,
							null,
							composer,
							0,
							0,
							131070);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return localUnit;
			}
			default: {
				composer = (Composer) o1;
				intValue = ((Number) o2).intValue();
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1449207161, intValue, -1,
								"com.seldeTia.app.ui.screen.templates.TemplatesScreen.<anonymous> (TemplatesScreen.kt:68)");
					}
					// Keyed on stateRef like case 1, so passing a different state object creates a
					// fresh TemplateAction, while the same object reuses the stored one.
					composer.startReplaceGroup(207991809);
					boolean changed = composer.changed(stateRef);
					Object rem = composer.rememberedValue();
					if (changed || rem == Composer.Companion.getEmpty()) {
						rem = new TemplateAction(5, stateRef);
						composer.updateRememberedValue(rem);
					}
					Function0 cb = (Function0) rem;
					composer.endReplaceGroup();
					// The chip's content is the shared TemplatesScreenSingletons.actionContent,
					// and only the callback and that content are given here.
					ChipComponent.renderChip(cb, null, null, 0L, 0L, null, null,
							TemplatesScreenSingletons.actionContent,
							composer, 12582912);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return localUnit;
			}
		}
	}
}
