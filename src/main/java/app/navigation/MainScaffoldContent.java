/*
 * Supplies the composable bodies behind the main tabs and the settings help list. invoke takes the
 * Composer and the changed mask and runs the branch chosen by variant; NavGraphContent creates
 * variants 0 to 3, and any other value draws the help links. Every branch first lets Compose skip
 * it. It then builds click callbacks around the one NavHostController it holds, each remembered in
 * its own replace group keyed by that controller instance, and hands them to a screen composable.
 * Callbacks are rebuilt only when a different controller instance arrives, so screens get stable
 * lambda objects across recompositions.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.ui.res.StringResources_androidKt;
import app.dialer.work.Remember;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import app.more.MoreViewModel;
import app.ui.nav.NavigateAction;
import app.ui.click.EmptyClickAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.components.EmptyStateView;
import app.ui.handlers.NavigationHandler;
import app.ui.inquiries.InquiriesScreen;
import app.ui.more.MoreScreen;
import app.ui.pipeline.PipelineScreen;
import app.ui.settings.SettingsItems;

import com.callvault.app.R;

import kotlin.Unit;

/**
 * Composable content of the main scaffold tabs and of the settings help links,
 * chosen by {@link #variant}.
 */
public final class MainScaffoldContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 calls, 1 pipeline, 2 inquiries, 3 more. Every other value,
     * negative ones included, falls to the settings help links.
     */
    public final int variant;
    /**
     * Navigation controller captured by every callback built here except the EmptyClickAction
     * ones; the more branch also passes it straight to MoreScreen. A new instance invalidates the
     * remembered callbacks.
     */
    public final NavHostController viewModel;

    public MainScaffoldContent(NavHostController callsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = callsViewModel;
    }

    /**
     * Returns Unit.INSTANCE from every branch, the early skip included. The first argument must be
     * a Composer and the second a Number, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            // The calls tab builds sixteen callbacks, one Function1 and fifteen Function0, and
            // passes them all to EmptyStateView.Content.
            case 0: {
                // calls tab
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2, the caller reports unchanged inputs;
                // if the composer is also skipping, the group is skipped and its earlier output
                // kept. Example: changed 6 gives 6 & 3 = 2, so skipping may happen; changed 7
                // gives 3, so the body always runs.
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // Tracing runs only while a trace is in progress. The key is the same number
                // NavGraphContent passes to rememberComposableLambda for the calls tab, and the
                // traceEventEnd call at the end must pair with this start.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1982466894,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous> (MainScaffold.kt:332)"
                    );
                }

                // Each callback lives in its own replace group with a fixed key. The stored value
                // is reused unless changedInstance reports a different controller instance or the
                // slot still holds the empty marker. Changing a key or the order of the blocks
                // makes Compose discard and rebuild the slots instead of reusing them.
                composer.startReplaceGroup(766957934);
                final NavHostController callsViewModel = this.viewModel;
                boolean invalid = composer.changedInstance(
                    callsViewModel
                );
                Object value = composer.rememberedValue();
                if (invalid || (value == Composer.Companion.getEmpty())) {
                    // The only Function1 in this branch: a NavRouteHandler built from the
                    // controller and 8, passed first to EmptyStateView as onTabSelected.
                    value = new NavRouteHandler(callsViewModel, 8);
                    composer.updateRememberedValue(value);
                }
                // NavRouteHandler must implement Function1, or this cast throws
                // ClassCastException.
                final Function1 onTabSelected =
                    (Function1) value;
                composer.endReplaceGroup();

                composer.startReplaceGroup(766963893);
                final NavHostController callsViewModel2 = this.viewModel;
                boolean invalid2 = composer.changedInstance(
                    callsViewModel2
                );
                Object value2 = composer.rememberedValue();
                if (invalid2 || (value2 == Composer.Companion.getEmpty())) {
                    // Written fully qualified because the imported NavigateAction is the
                    // app.ui.nav class used by the settings branch; this one is the app.navigation
                    // class, built here with 19.
                    value2 = new app.navigation.NavigateAction(callsViewModel2, 19);
                    composer.updateRememberedValue(value2);
                }
                final Function0 onBackClick =
                    (Function0) value2;

                // Closes the current group, opens the next one and reads its remembered value
                Object emptyValue = Remember.rememberInGroup(composer, 766969233);
                // There is no changedInstance check because EmptyClickAction captures no
                // controller. It is created once, when the slot holds the empty marker, and kept
                // from then on.
                if (emptyValue == Composer.Companion.getEmpty()) {
                    emptyValue = new EmptyClickAction(5);
                    composer.updateRememberedValue(emptyValue);
                }
                final Function0 onEmptyClick =
                    (Function0) emptyValue;
                // Closes the group that rememberInGroup opened; leaving it out would unbalance the
                // group nesting for everything composed after it.
                composer.endReplaceGroup();

                // The same pattern repeats for every remaining action. The NavigateAction ints run
                // 20, then 7 up to 18, one per block, in the order the actions are passed to
                // EmptyStateView.
                composer.startReplaceGroup(766972546);
                final NavHostController callsViewModel3 = this.viewModel;
                boolean invalid3 = composer.changedInstance(
                    callsViewModel3
                );
                Object value3 = composer.rememberedValue();
                if (invalid3 || (value3 == Composer.Companion.getEmpty())) {
                    value3 = new app.navigation.NavigateAction(callsViewModel3, 20);
                    composer.updateRememberedValue(value3);
                }
                final Function0 action =
                    (Function0) value3;
                composer.endReplaceGroup();

                composer.startReplaceGroup(766978265);
                // The field is read into a fresh local in every block. It is final, so each block
                // sees the same instance.
                final NavHostController callsViewModel4 = this.viewModel;
                boolean invalid4 = composer.changedInstance(
                    callsViewModel4
                );
                Object value4 = composer.rememberedValue();
                if (invalid4 || (value4 == Composer.Companion.getEmpty())) {
                    // The int is the only difference between these NavigateAction callbacks, so
                    // swapping two values swaps what the two matching EmptyStateView parameters
                    // trigger.
                    value4 = new app.navigation.NavigateAction(callsViewModel4, 7);
                    composer.updateRememberedValue(value4);
                }
                final Function0 action2 =
                    (Function0) value4;
                composer.endReplaceGroup();

                composer.startReplaceGroup(766983672);
                final NavHostController callsViewModel5 = this.viewModel;
                boolean invalid5 = composer.changedInstance(
                    callsViewModel5
                );
                Object value5 = composer.rememberedValue();
                if (invalid5 || (value5 == Composer.Companion.getEmpty())) {
                    value5 = new app.navigation.NavigateAction(callsViewModel5, 8);
                    composer.updateRememberedValue(value5);
                }
                final Function0 action3 =
                    (Function0) value5;
                composer.endReplaceGroup();

                composer.startReplaceGroup(766989279);
                final NavHostController callsViewModel6 = this.viewModel;
                boolean invalid6 = composer.changedInstance(
                    callsViewModel6
                );
                Object value6 = composer.rememberedValue();
                if (invalid6 || (value6 == Composer.Companion.getEmpty())) {
                    value6 = new app.navigation.NavigateAction(callsViewModel6, 9);
                    composer.updateRememberedValue(value6);
                }
                final Function0 action4 =
                    (Function0) value6;
                composer.endReplaceGroup();

                composer.startReplaceGroup(766994971);
                final NavHostController callsViewModel7 = this.viewModel;
                boolean invalid7 = composer.changedInstance(
                    callsViewModel7
                );
                Object value7 = composer.rememberedValue();
                if (invalid7 || (value7 == Composer.Companion.getEmpty())) {
                    value7 = new app.navigation.NavigateAction(callsViewModel7, 10);
                    composer.updateRememberedValue(value7);
                }
                final Function0 action5 =
                    (Function0) value7;
                composer.endReplaceGroup();

                // Each group key differs from every other in this branch, so the composer can keep
                // the thirteen action slots apart.
                composer.startReplaceGroup(767000770);
                final NavHostController callsViewModel8 = this.viewModel;
                boolean invalid8 = composer.changedInstance(
                    callsViewModel8
                );
                Object value8 = composer.rememberedValue();
                if (invalid8 || (value8 == Composer.Companion.getEmpty())) {
                    value8 = new app.navigation.NavigateAction(callsViewModel8, 11);
                    composer.updateRememberedValue(value8);
                }
                final Function0 action6 =
                    (Function0) value8;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767006687);
                final NavHostController callsViewModel9 = this.viewModel;
                boolean invalid9 = composer.changedInstance(
                    callsViewModel9
                );
                Object value9 = composer.rememberedValue();
                if (invalid9 || (value9 == Composer.Companion.getEmpty())) {
                    value9 = new app.navigation.NavigateAction(callsViewModel9, 12);
                    composer.updateRememberedValue(value9);
                }
                final Function0 action7 =
                    (Function0) value9;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767012181);
                final NavHostController callsViewModel10 = this.viewModel;
                boolean invalid10 = composer.changedInstance(
                    callsViewModel10
                );
                Object value10 = composer.rememberedValue();
                if (invalid10 || (value10 == Composer.Companion.getEmpty())) {
                    value10 = new app.navigation.NavigateAction(callsViewModel10, 13);
                    composer.updateRememberedValue(value10);
                }
                final Function0 action8 =
                    (Function0) value10;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767017365);
                final NavHostController callsViewModel11 = this.viewModel;
                boolean invalid11 = composer.changedInstance(
                    callsViewModel11
                );
                Object value11 = composer.rememberedValue();
                if (invalid11 || (value11 == Composer.Companion.getEmpty())) {
                    value11 = new app.navigation.NavigateAction(callsViewModel11, 14);
                    composer.updateRememberedValue(value11);
                }
                final Function0 action9 =
                    (Function0) value11;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767022846);
                final NavHostController callsViewModel12 = this.viewModel;
                boolean invalid12 = composer.changedInstance(
                    callsViewModel12
                );
                Object value12 = composer.rememberedValue();
                if (invalid12 || (value12 == Composer.Companion.getEmpty())) {
                    value12 = new app.navigation.NavigateAction(callsViewModel12, 15);
                    composer.updateRememberedValue(value12);
                }
                final Function0 action10 =
                    (Function0) value12;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767028573);
                final NavHostController callsViewModel13 = this.viewModel;
                boolean invalid13 = composer.changedInstance(
                    callsViewModel13
                );
                Object value13 = composer.rememberedValue();
                if (invalid13 || (value13 == Composer.Companion.getEmpty())) {
                    value13 = new app.navigation.NavigateAction(callsViewModel13, 16);
                    composer.updateRememberedValue(value13);
                }
                final Function0 action11 =
                    (Function0) value13;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767034071);
                final NavHostController callsViewModel14 = this.viewModel;
                boolean invalid14 = composer.changedInstance(
                    callsViewModel14
                );
                Object value14 = composer.rememberedValue();
                if (invalid14 || (value14 == Composer.Companion.getEmpty())) {
                    value14 = new app.navigation.NavigateAction(callsViewModel14, 17);
                    composer.updateRememberedValue(value14);
                }
                final Function0 action12 =
                    (Function0) value14;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767039255);
                final NavHostController callsViewModel15 = this.viewModel;
                boolean invalid15 = composer.changedInstance(
                    callsViewModel15
                );
                Object value15 = composer.rememberedValue();
                if (invalid15 || (value15 == Composer.Companion.getEmpty())) {
                    value15 = new app.navigation.NavigateAction(callsViewModel15, 18);
                    composer.updateRememberedValue(value15);
                }
                final Function0 action13 =
                    (Function0) value15;
                composer.endReplaceGroup();

                // Arguments are positional: onTabSelected, onBackClick and onEmptyClick, then
                // action to action13 in order, then two nulls. Moving a callback changes which
                // EmptyStateView parameter it drives. The trailing 384 and 0 are passed through as
                // the change and default masks.
                EmptyStateView.Content(
                    onTabSelected, onBackClick, onEmptyClick,
                    action, action2, action3,
                    action4, action5, action6,
                    action7, action8, action9,
                    action10, action11, action12,
                    action13, null, null,
                    composer, 384, 0
                );

                // Ends the trace only under the same condition that started it.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            // The pipeline tab uses the same skip test and tracing as the calls tab, then
            // remembers a single callback.
            case 1: {
                // pipeline tab
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2033151887,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous> (MainScaffold.kt:384)"
                    );
                }

                composer.startReplaceGroup(767055342);
                final NavHostController callsViewModel = this.viewModel;
                boolean invalid = composer.changedInstance(
                    callsViewModel
                );
                Object value = composer.rememberedValue();
                if (invalid || (value == Composer.Companion.getEmpty())) {
                    // A NavRouteHandler built with 9. It is PipelineScreen's second argument, the
                    // only one that is not null; the trailing 6 is passed through as the mask.
                    value = new NavRouteHandler(callsViewModel, 9);
                    composer.updateRememberedValue(value);
                }
                final Function1 onOpen =
                    (Function1) value;
                composer.endReplaceGroup();

                PipelineScreen.Content(null, onOpen, null, composer, 6);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            // The inquiries tab remembers two callbacks. Only the second depends on the
            // controller.
            case 2: {
                // inquiries tab
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2083836880,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous> (MainScaffold.kt:394)"
                    );
                }

                composer.startReplaceGroup(767069190);
                Object emptyValue = composer.rememberedValue();
                // Companion is read once and reused for both checks of the empty marker, which a
                // slot holds until it is first written.
                Composer.Companion companion = Composer.Companion;
                if (emptyValue == companion.getEmpty()) {
                    // This is a separate EmptyClickAction(5) from the calls tab's one. Each lives
                    // in its own slot, so the two are distinct objects.
                    emptyValue = new EmptyClickAction(5);
                    composer.updateRememberedValue(emptyValue);
                }
                final Function0 onEmptyClick =
                    (Function0) emptyValue;
                composer.endReplaceGroup();

                composer.startReplaceGroup(767071950);
                final NavHostController callsViewModel = this.viewModel;
                boolean invalid = composer.changedInstance(
                    callsViewModel
                );
                Object value = composer.rememberedValue();
                if (invalid || (value == companion.getEmpty())) {
                    // A NavRouteHandler with 10. It becomes InquiriesScreen's second argument,
                    // after the empty callback.
                    value = new NavRouteHandler(callsViewModel, 10);
                    composer.updateRememberedValue(value);
                }
                final Function1 onOpen =
                    (Function1) value;
                composer.endReplaceGroup();

                InquiriesScreen.Content(onEmptyClick, onOpen, null, null, composer, 6);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            // The more tab gets a MoreViewModel through Hilt, then remembers one callback that
            // needs both the view model and the controller.
            case 3: {
                // more tab
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2134521873,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous> (MainScaffold.kt:404)"
                    );
                }

                // These two replaceable groups get MoreViewModel from the current
                // ViewModelStoreOwner using Hilt's factory. The two end calls after the lookup
                // close them, the inner group first.
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                if (owner == null) {
                    // Thrown when this content is composed with no ViewModelStoreOwner provided.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                composer.startReplaceableGroup(1729797275);
                // Owners that have a default factory supply their own creation extras; any other
                // owner gets the empty set.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
                // Scoped to the owner, so recompositions get the same MoreViewModel for as long as
                // the owner's store keeps it.
                MoreViewModel moreViewModel = (MoreViewModel) ViewModelKt.viewModel(
                    MoreViewModel.class, owner, null, factory, extras, composer, 0, 0
                );
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();

                composer.startReplaceGroup(767090580);
                boolean invalid = composer.changedInstance(moreViewModel);
                final NavHostController callsViewModel = this.viewModel;
                // Using | instead of || makes both changedInstance calls run every time. Each one
                // reads and updates its own slot, so short-circuiting would shift the slots read
                // after it. The handler is rebuilt when either instance changes.
                boolean invalidAny = invalid | composer.changedInstance(callsViewModel);
                Object value = composer.rememberedValue();
                if (invalidAny || (value == Composer.Companion.getEmpty())) {
                    // The NavigationHandler gets 3, the view model and the controller; it becomes
                    // MoreScreen's onAction.
                    value = new NavigationHandler(3, moreViewModel, callsViewModel);
                    composer.updateRememberedValue(value);
                }
                final Function0 onAction =
                    (Function0) value;
                composer.endReplaceGroup();

                // MoreScreen receives the controller directly as well as through onAction. The
                // trailing 0 and 2 are passed through as masks.
                MoreScreen.Content(this.viewModel, null, onAction, composer, 0, 2);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            // The settings help links are five rows. Each row pairs a label from string resources
            // with a remembered app.ui.nav NavigateAction.
            default: {
                // settings help links
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) == 2) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1425415051,
                        changed, -1,
                        "com.seldeTia.app.ui.screen.settings.SettingsScreen" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous> (SettingsScreen.kt:185)"
                    );
                }

                // Labels are resolved on every run of this branch, outside the remember groups, so
                // only the callbacks are cached.
                String gettingStarted = StringResources_androidKt.stringResource(R.string.settings_help_getting_started, composer, 0);
                composer.startReplaceGroup(741959444);
                // Read once here and reused by all five blocks below.
                final NavHostController callsViewModel = this.viewModel;
                boolean invalid = composer.changedInstance(callsViewModel);
                Object value = composer.rememberedValue();
                if (invalid || (value == Composer.Companion.getEmpty())) {
                    // The five callbacks differ only in the int, 16 through 20, given in the same
                    // order as the rows appear.
                    value = new NavigateAction(callsViewModel, 16);
                    composer.updateRememberedValue(value);
                }
                final Function0 onGettingStarted = (Function0) value;
                composer.endReplaceGroup();
                // Each LinkItem follows its own remember group, so rows appear in call order. Each
                // row reuses its callback while the controller stays the same.
                SettingsItems.LinkItem(gettingStarted, onGettingStarted, composer, 0);

                String faq = StringResources_androidKt.stringResource(R.string.settings_help_faq, composer, 0);
                composer.startReplaceGroup(741965784);
                boolean invalid2 = composer.changedInstance(callsViewModel);
                Object value2 = composer.rememberedValue();
                if (invalid2 || (value2 == Composer.Companion.getEmpty())) {
                    value2 = new NavigateAction(callsViewModel, 17);
                    composer.updateRememberedValue(value2);
                }
                final Function0 onFaq = (Function0) value2;
                composer.endReplaceGroup();
                SettingsItems.LinkItem(faq, onFaq, composer, 0);

                String permissions = StringResources_androidKt.stringResource(R.string.settings_help_permissions, composer, 0);
                composer.startReplaceGroup(741971536);
                boolean invalid3 = composer.changedInstance(callsViewModel);
                Object value3 = composer.rememberedValue();
                if (invalid3 || (value3 == Composer.Companion.getEmpty())) {
                    value3 = new NavigateAction(callsViewModel, 18);
                    composer.updateRememberedValue(value3);
                }
                final Function0 onPermissions = (Function0) value3;
                composer.endReplaceGroup();
                SettingsItems.LinkItem(permissions, onPermissions, composer, 0);

                String oem = StringResources_androidKt.stringResource(R.string.settings_help_oem, composer, 0);
                composer.startReplaceGroup(741977776);
                boolean invalid4 = composer.changedInstance(callsViewModel);
                Object value4 = composer.rememberedValue();
                if (invalid4 || (value4 == Composer.Companion.getEmpty())) {
                    value4 = new NavigateAction(callsViewModel, 19);
                    composer.updateRememberedValue(value4);
                }
                final Function0 onOem = (Function0) value4;
                composer.endReplaceGroup();
                SettingsItems.LinkItem(oem, onOem, composer, 0);

                String privacyPolicy = StringResources_androidKt.stringResource(R.string.settings_help_privacy_policy, composer, 0);
                composer.startReplaceGroup(741984364);
                boolean invalid5 = composer.changedInstance(callsViewModel);
                Object value5 = composer.rememberedValue();
                if (invalid5 || (value5 == Composer.Companion.getEmpty())) {
                    value5 = new NavigateAction(callsViewModel, 20);
                    composer.updateRememberedValue(value5);
                }
                final Function0 onPrivacyPolicy = (Function0) value5;
                composer.endReplaceGroup();
                // This is the last row. Adding a row needs a new group with its own unused key,
                // plus a string and an int.
                SettingsItems.LinkItem(privacyPolicy, onPrivacyPolicy, composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
