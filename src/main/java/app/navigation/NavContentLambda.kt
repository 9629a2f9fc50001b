/*
 * Reads its six fields differently per kind. For kind 0, owner is a SaveableStateHolder, viewModel
 * a route String, host and extra NavHostControllers and uiState a MutableState, all handed to
 * HomeContent. For other kinds, owner is a PagerState, viewModel an OnboardingViewModel, host a
 * PermissionManager, extra a finish callback and uiState holds an OnboardingUiState. invoke turns
 * the page's distance from the scroll position into a remembered graphics-layer block, and page()
 * then picks the screen by index, passing it callbacks remembered against the view model instance.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.fragment.app.h
import androidx.fragment.app.m
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.content.PermissionManager
import app.dialer.work.Remember
import app.http.response.FeaturesPage as SecondPage
import app.kotlin.builtins.FirstSyncPage
import fourthpage.FourthPage
import app.ui.compose.ScreenContentLambda2 as HomeContent
import onboarding.FinishAction
import j3.GraphicsLayerAction
import j3.OnboardingUiState
import j3.OnboardingViewModel

/**
 * Composable content shared by two call sites: kind 0 renders the "home" destination
 * inside a saveable state provider, any other kind renders one onboarding pager page.
 */
class NavContentLambda(
    val owner: Any,
    val viewModel: Any,
    val host: Any,
    val extra: Any,
    val uiState: State<*>,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Both branches take the composer as p3 and change flags as p4; p1 is read only by kind 0, and
     * a wrong argument type throws ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The result feeds only the trace call below; this branch never skips.
                val changed = Remember.checkComposable(p4 as Number, scope, "\$this\$composable", entry, "it")
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2031724008, changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScaffold.kt:302)",
                    )
                }
                val route = viewModel as String
                val sharedVm = host as NavHostController
                val navController = extra as NavHostController
                val profile = uiState as MutableState<*>
                val holder = owner as SaveableStateHolder
                composer.render {
                    val content = rememberComposableLambda(
                        1791042519, true,
                        HomeContent(route, sharedVm, navController, profile, 1),
                    )
                    // The "home" key lets the holder keep this subtree's saved state while it
                    // leaves composition and restore it when it returns, provided the same holder
                    // is passed.
                    holder.SaveableStateProvider("home", content as @Composable () -> Unit)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            else -> {
                // The pager supplies the index of the page it is drawing, which is not necessarily
                // the current page.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -585519526, changed, -1,
                        "com.seldeTia.app.ui.screen.onboarding.OnboardingScreen.<anonymous>.<anonymous>.<anonymous> (OnboardingScreen.kt:111)",
                    )
                }
                val pagerState = owner as PagerState
                val offset = pagerState.currentPage - index
                val absFraction = pagerState.currentPageOffsetFraction + offset
                // Example: with currentPage 2, an offset fraction of 0.4 and index 3, offset is
                // -1, absFraction is -0.6 and easedFraction is 0.4. The page in view with no
                // scroll gets 1, and any page a full page or more away is clamped to 0.
                // absFraction keeps its sign, so it tells which side the page is on.
                val easedFraction = 1.0f - Math.abs(absFraction).coerceIn(0.0f, 1.0f)
                val fillModifier = Modifier.fillMaxSize()
                composer.startReplaceGroup(-1258098979)
                // The non-short-circuit or makes both changed calls run every time; each reads and
                // stores its own slot, and skipping the second would shift every later slot read.
                val layerChanged = composer.changed(easedFraction) or composer.changed(absFraction)
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === Composer.Empty) {
                    // The layer block is rebuilt only when either fraction differs from last time,
                    // so a pager at rest reuses the same block instance.
                    layerBlock = GraphicsLayerAction(easedFraction, absFraction)
                    composer.updateRememberedValue(layerBlock)
                }
                composer.endReplaceGroup()
                val pageModifier = fillModifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)

                // The Box layout node that hosts the page content.
                composer.render { Box(pageModifier) { page(currentComposer, index) } }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }

    /** One onboarding page, drawn inside the pager's Box. */
    @Suppress("UNCHECKED_CAST")
    private fun page(composer: Composer, index: Int) {
                // Indexes 0 through 3 get a next-page callback, 4 gets the first-sync page, and
                // any other index renders nothing.
                val viewModel = this.viewModel as OnboardingViewModel
                when (index) {
                    0 -> {
                        // Each branch has its own outer group key, so moving between indexes
                        // replaces the group instead of reading another page's slots; the inner
                        // group holds the remembered callback.
                        composer.startReplaceGroup(-318451393)
                        composer.startReplaceGroup(-318450619)
                        // changedInstance compares by identity, so the bound viewModel::nextPage
                        // reference is made once per view model instance and reused across
                        // recompositions.
                        val vmChanged = composer.changedInstance(viewModel)
                        var onNext = composer.rememberedValue()
                        if (vmChanged || onNext === Composer.Empty) {
                            val reference = viewModel::nextPage
                            composer.updateRememberedValue(reference)
                            onNext = reference
                        }
                        composer.endReplaceGroup()
                        composer.render { h(onNext as () -> Unit, null) }
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(-318449120)
                        composer.startReplaceGroup(-318448315)
                        val vmChanged = composer.changedInstance(viewModel)
                        var onNext = composer.rememberedValue()
                        if (vmChanged || onNext === Composer.Empty) {
                            val reference = viewModel::nextPage
                            composer.updateRememberedValue(reference)
                            onNext = reference
                        }
                        composer.endReplaceGroup()
                        composer.render { SecondPage(onNext as () -> Unit) }
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-318446710)
                        composer.startReplaceGroup(-318444987)
                        val vmChanged = composer.changedInstance(viewModel)
                        var onNext = composer.rememberedValue()
                        if (vmChanged || onNext === Composer.Empty) {
                            val reference = viewModel::nextPage
                            composer.updateRememberedValue(reference)
                            onNext = reference
                        }
                        composer.endReplaceGroup()
                        // host holds a PermissionManager in this branch and is passed to the page
                        // along with the callback.
                        composer.render { m(onNext as () -> Unit, host as PermissionManager, null) }
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(-318441118)
                        composer.startReplaceGroup(-318440251)
                        val vmChanged = composer.changedInstance(viewModel)
                        var onNext = composer.rememberedValue()
                        if (vmChanged || onNext === Composer.Empty) {
                            val reference = viewModel::nextPage
                            composer.updateRememberedValue(reference)
                            onNext = reference
                        }
                        composer.endReplaceGroup()
                        composer.render { FourthPage(onNext as () -> Unit, null, null) }
                        composer.endReplaceGroup()
                    }
                    4 -> {
                        composer.startReplaceGroup(-318438048)
                        val state = uiState
                        // Each read of state.value during composition subscribes this page to the
                        // state, so a new OnboardingUiState recomposes it.
                        val progress = (state.value as OnboardingUiState).firstSyncProgress
                        val total = (state.value as OnboardingUiState).firstSyncTotal
                        val done = (state.value as OnboardingUiState).firstSyncDone
                        val error = (state.value as OnboardingUiState).firstSyncError

                        composer.startReplaceGroup(-318429521)
                        val startChanged = composer.changedInstance(viewModel)
                        var onStartSync = composer.rememberedValue()
                        if (startChanged || onStartSync === Composer.Empty) {
                            val reference = viewModel::retrySync
                            composer.updateRememberedValue(reference)
                            onStartSync = reference
                        }
                        composer.endReplaceGroup()

                        // Retry is bound to the same retrySync as start, but it is remembered
                        // in its own group so the two slots stay independent.
                        composer.startReplaceGroup(-318427441)
                        val retryChanged = composer.changedInstance(viewModel)
                        var onRetrySync = composer.rememberedValue()
                        if (retryChanged || onRetrySync === Composer.Empty) {
                            val reference = viewModel::retrySync
                            composer.updateRememberedValue(reference)
                            onRetrySync = reference
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-318425289)
                        val vmChanged = composer.changedInstance(viewModel)
                        // In this branch extra holds the finish callback; in kind 0 the same field
                        // is a NavHostController.
                        val onFinished = extra as () -> Unit
                        // The action is rebuilt when either the view model instance or the
                        // callback differs, and both checks always run.
                        val firstChanged = vmChanged or composer.changed(onFinished)
                        var firstFinishAction = composer.rememberedValue()
                        if (firstChanged || firstFinishAction === Composer.Empty) {
                            firstFinishAction = FinishAction(viewModel, onFinished, 0)
                            composer.updateRememberedValue(firstFinishAction)
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-318419753)
                        val secondChanged = composer.changedInstance(viewModel) or composer.changed(onFinished)
                        var secondFinishAction = composer.rememberedValue()
                        if (secondChanged || secondFinishAction === Composer.Empty) {
                            // The inputs are the same as above but with 1 instead of 0, and each
                            // action sits in its own group so each keeps a separate remembered
                            // object.
                            secondFinishAction = FinishAction(viewModel, onFinished, 1)
                            composer.updateRememberedValue(secondFinishAction)
                        }
                        composer.endReplaceGroup()

                        composer.render {
                            // The argument order is progress, total, done and error, then start,
                            // retry and the two finish actions, with null last.
                            FirstSyncPage(
                                progress,
                                total,
                                done,
                                error,
                                onStartSync as () -> Unit,
                                onRetrySync as () -> Unit,
                                firstFinishAction as () -> Unit,
                                secondFinishAction as () -> Unit,
                                null,
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // An empty group still opens and closes, so the structure stays balanced
                        // for indexes outside 0 to 4, such as -1 or 5.
                        composer.startReplaceGroup(-1280906164)
                        composer.endReplaceGroup()
                    }
                }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Private to this file; the content's groups are recorded on this composer at the caller's
    // current position, with flags 1.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
