// Library internals that were mixed into la/StringResources.kt (members of its companion object),
// moved here unchanged. They can't compile: they use library-private or internal members — Compose
// foundation's pager internals (PagerWrapperFlingBehavior, PagerBringIntoViewSpec, pagerSemantics,
// rememberPagerMeasurePolicy, rememberPagerItemProviderLambda, lazyLayoutSemantics, scrollingContainer,
// dragDirectionDetector), text-selection handles (HandlePopup/SelectionHandle with the internal
// OffsetProvider, HandlePositionProvider, HandleImageCache, selectionHandleInfo,
// drawSelectionHandleIcon), runtime's internal MutableVector.content (IntervalList search),
// compose-ui's internal resources() (stringResource/stringResourceWithArgs), kotlin-reflect's
// internal property callers (BoundInstanceFieldGetter, FieldCaller, PropertySignatureMapper, …,
// under made-up packages calls./reflect./descriptors.) and OkHttp's internal body class
// (createRequestBody/BytesRequestBody); `sharedStore` has a type (SharedStore) no jar or tree
// class names. The build keeps this file out.
package la

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBringIntoViewSpec
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerWrapperFlingBehavior
import androidx.compose.foundation.pager.dragDirectionDetector
import androidx.compose.foundation.pager.pagerSemantics
import androidx.compose.foundation.pager.rememberPagerBeyondBoundsState
import androidx.compose.foundation.pager.rememberPagerItemProviderLambda
import androidx.compose.foundation.pager.rememberPagerMeasurePolicy
import androidx.compose.foundation.pager.rememberPagerSemanticState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import auth.ForgotPasswordContent
import auth.ForgotPasswordViewModel
import calldetail.CallDetailActions
import calldetail.CallDetailContent
import calldetail.CallDetailViewModel
import calls.BoundInstanceFieldGetter
import calls.BoundInstanceFieldSetter
import calls.BoundInstanceMethodCaller
import calls.BoundJvmStaticFieldGetter
import calls.BoundJvmStaticFieldSetter
import calls.BoundJvmStaticMethodCaller
import calls.BoundMethodCaller
import calls.BoundStaticMethodCaller
import calls.Caller
import calls.FieldCaller
import calls.FieldGetter
import calls.FieldSetter
import calls.InstanceMethodCaller
import calls.MethodCaller
import calls.ThrowingCaller
import classids.classIdOf
import com.callvault.app.R
import common.NeoAlertDialog
import common.coerceReceiver
import common.toInlineClass
import common.unboxMethodOf
import common.wrapInlineClassCaller
import app.calllog.Note
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Visibilities
import deserialization.DeserializedPropertyDescriptor
import docs.DocsList
import docs.DocsListViewModel
import errors.KotlinReflectionInternalError
import format.formatFollowUp
import http.BytesRequestBody
import kotlin.math.ceil
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import mapping.CompanionObjectMapping
import neo.ButtonVariant
import notes.NoteEditorDialog
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.internal.checkOffsetAndCount
import phone.formatNumber
import reflect.DeclarationContainer
import reflect.JavaFieldSignature
import reflect.JavaMethodPropertySignature
import reflect.JvmStaticNames
import reflect.KotlinPropertySignature
import reflect.MappedPropertySignature
import reflect.PropertyAccessor
import reflect.PropertySignatureMapper
import resolveutil.isCompanionObject
import resolveutil.isKind
import resolveutil.isUnderlyingPropertyOfInlineClass
import scaffold.NeoScreen
import schedule.FollowUp
import shared.FollowUpPickerDialog
import shared.resources
import signatures.isMovedFromInterfaceCompanion
import summary.CallSummarySheet
import tags.TagPickerSheet
import theme.AccentColors
import theme.CallDetailColors
import theme.NeoColors
import theme.NeoSpacing
import types.isNullableType
import widgets.NeoButton
import widgets.SnoozeDialog
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as ReflectModifier
import java.nio.charset.Charset

/**
 * Holds unrelated helpers as plain object members: composables for a pager and text-selection
 * handles, a binary search over intervals, builders of reflection callers for property accessors,
 * a request-body factory, a handle-bitmap renderer and string-resource lookups. Apart from
 * HandleImageCache and sharedStore, they share no state.
 */
object StringResourcesLibraryParts {
        /**
         * Shows the given content in a popup that HandlePositionProvider places from the reference
         * point and the offset provider; SelectionHandle is its caller here.
         */
        @Composable
        fun HandlePopup(
            positionProvider: OffsetProvider,
            handleReferencePoint: Alignment,
            content: @Composable () -> Unit,
        ) {
            // The position provider is rebuilt only when the reference point or the offset
            // provider changes.
            val popupPositioner = remember(handleReferencePoint, positionProvider) {
                HandlePositionProvider(handleReferencePoint, positionProvider)
            }
            // By PopupProperties' parameter order, the popup is not focusable, is dismissed by
            // back press and by an outside click, inherits the secure flag, is excluded from
            // system gestures and is not clipped to the window.
            Popup(
                popupPositionProvider = popupPositioner,
                properties = PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, false),
                content = content,
            )
        }

        /**
         * Horizontal pager built directly on LazyLayout. It remembers an item provider and a
         * measure policy read from state, wraps the fling behavior and the bring-into-view spec
         * around the pager state, and chains semantics, beyond-bounds, scrolling, drag-direction
         * and nested-scroll modifiers onto the caller's modifier.
         */
        @Composable
        fun Pager(
            pageSpacing: Dp,
            beyondViewportPageCount: Int,
            flingBehavior: TargetedFlingBehavior,
            snapPosition: SnapPosition,
            contentPadding: PaddingValues,
            state: PagerState,
            pageSize: PageSize,
            key: ((index: Int) -> Any)?,
            verticalAlignment: Alignment.Vertical,
            modifier: Modifier,
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
            pageNestedScrollConnection: NestedScrollConnection,
            reverseLayout: Boolean,
            userScrollEnabled: Boolean,
        ) {
            // Orientation is fixed to horizontal and pages are centered horizontally; only the
            // vertical alignment comes from the caller.
            val orientation = Orientation.Horizontal
            val horizontalAlignment = Alignment.CenterHorizontally
            // A negative count is rejected before any state is remembered.
            require(beyondViewportPageCount >= 0) {
                "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
            }
            // pageCount is passed as a lambda so the current state.pageCount is read when needed,
            // not the value at composition.
            val pagerItemProvider = rememberPagerItemProviderLambda(
                state = state,
                pageContent = pageContent,
                key = key,
                pageCount = { state.pageCount },
            )
            // The scope goes to the measure policy and, when scrolling is enabled, to
            // pagerSemantics, so the coroutines they launch are tied to this composition.
            val coroutineScope = rememberCoroutineScope()
            val measurePolicy = rememberPagerMeasurePolicy(
                itemProviderLambda = pagerItemProvider,
                state = state,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                orientation = orientation,
                beyondViewportPageCount = beyondViewportPageCount,
                pageSpacing = pageSpacing,
                pageSize = pageSize,
                horizontalAlignment = horizontalAlignment,
                verticalAlignment = verticalAlignment,
                snapPosition = snapPosition,
                coroutineScope = coroutineScope,
                pageCount = { state.pageCount },
            )
            // The false flag, like the one passed to pagerSemantics below, matches the fixed
            // horizontal orientation.
            val pagerSemanticState = rememberPagerSemanticState(state, false)
            val pagerFlingBehavior = remember(flingBehavior, state) {
                PagerWrapperFlingBehavior(flingBehavior, state)
            }
            val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
            // The spec is rebuilt when the pager state or the ambient LocalBringIntoViewSpec
            // changes, so a new ambient spec is picked up.
            val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
                PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
            }
            // The state's remeasurement and await-layout modifiers are chained onto the caller's
            // modifier ahead of the lazy-layout semantics.
            val semanticsModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(
                    itemProviderLambda = pagerItemProvider,
                    state = pagerSemanticState,
                    orientation = orientation,
                    userScrollEnabled = userScrollEnabled,
                    reverseScrolling = reverseLayout,
                )
            // Scroll semantics actions are added only when the user may scroll.
            val scrollSemanticsModifier = if (userScrollEnabled) {
                semanticsModifier.then(Modifier.pagerSemantics(state, false, coroutineScope))
            } else {
                // then(Modifier) leaves the chain unchanged, so without user scrolling only the
                // base lazy-layout semantics remain.
                semanticsModifier.then(Modifier)
            }
            // Uses the same beyondViewportPageCount as the measure policy, which the require above
            // has already checked to be non-negative.
            val beyondBoundsState = rememberPagerBeyondBoundsState(state, beyondViewportPageCount)
            val layoutDirection = LocalLayoutDirection.current
            // The caller's pageNestedScrollConnection comes last in the chain, after the scrolling
            // container and the drag-direction detector.
            LazyLayout(
                itemProvider = pagerItemProvider,
                modifier = scrollSemanticsModifier
                    .lazyLayoutBeyondBoundsModifier(
                        beyondBoundsState,
                        state.beyondBoundsInfo,
                        reverseLayout,
                        layoutDirection,
                        orientation,
                        userScrollEnabled,
                    )
                    .scrollingContainer(
                        state,
                        orientation,
                        userScrollEnabled,
                        reverseLayout,
                        pagerFlingBehavior,
                        state.interactionSource,
                        pagerBringIntoViewSpec,
                    )
                    .dragDirectionDetector(state)
                    .nestedScroll(pageNestedScrollConnection),
                prefetchState = state.prefetchState,
                measurePolicy = measurePolicy,
            )
        }

        /**
         * Places one selection handle in a popup at the offset the provider returns. It picks the
         * side the handle points to from text direction and crossing, and gives the handle
         * semantics and an optional minimum touch size.
         */
        @Composable
        fun SelectionHandle(
            offsetProvider: OffsetProvider,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: DpSize = DpSize.Unspecified,
            modifier: Modifier,
        ) {
            // A start handle points left in LTR text and right in RTL text, and crossed handles
            // swap sides. The end handle is always the opposite of what a start handle would be in
            // the same state.
            val isLeft = if (isStartHandle) {
                // For example, a start handle in RTL text with crossed handles points left, while
                // the same handle in LTR text with crossed handles points right.
                direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed
            } else {
                !(direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed)
            }
            // The popup hangs from the corner nearest the selection: a left-pointing handle from
            // its top-right corner at the offset, a right-pointing one from its top-left.
            val handleReferencePoint = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
            // The handle info is attached to the modifier passed to the icon, so the semantics
            // travel with the drawn Spacer inside the popup.
            val semanticsModifier = modifier.semantics {
                selectionHandleInfo(offsetProvider, isStartHandle, isLeft)
            }
            // The ViewConfiguration read here is provided again inside the popup content, so the
            // icon sees the same value as the calling composition.
            val viewConfiguration = LocalViewConfiguration.current
            HandlePopup(offsetProvider, handleReferencePoint) {
                CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                    // Visibility is read through a lambda, so the icon follows later offset
                    // changes and is hidden while the offset is unspecified.
                    SelectionHandleIcon(
                        semanticsModifier.then(
                            if (minTouchTargetSize.isSpecified) {
                                // requiredSizeIn raises only the minimum. With an unspecified
                                // DpSize, the handle keeps its HandleWidth by HandleHeight size.
                                Modifier.requiredSizeIn(
                                    minWidth = minTouchTargetSize.width,
                                    minHeight = minTouchTargetSize.height,
                                )
                            } else {
                                Modifier
                            },
                        ),
                        { offsetProvider.provide().isSpecified },
                        isLeft,
                    )
                }
            }
        }

        /**
         * A Spacer sized HandleWidth by HandleHeight that draws the handle through
         * drawSelectionHandleIcon. Visibility arrives as a lambda, so the draw step reads its
         * current value each time rather than the value at composition.
         */
        @Composable
        fun SelectionHandleIcon(
            modifier: Modifier,
            iconVisible: () -> Boolean,
            isLeft: Boolean,
        ) {
            Spacer(
                modifier
                    .size(HandleWidth, HandleHeight)
                    .composed { drawSelectionHandleIcon(iconVisible, isLeft) },
            )
        }

        // Binary search over intervals sorted by their start index
        fun findIntervalIndex(index: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
            // Returns the position of the last interval whose startIndex is <= index, assuming
            // index is not below the first start. With starts [0, 5, 12] and index 7 the result is
            // 1. An empty vector yields 0 without reading any element.
            var right = intervals.size - 1
            var left = 0
            while (left < right) {
                // Taking left plus half the gap keeps middle within Int range, where (left +
                // right) / 2 could overflow for large indexes.
                val middle = left + (right - left) / 2
                // The vector's content array can be longer than its size, hence the !!; middle
                // always lies between left and right, so it stays below size.
                val middleStart = intervals.content[middle]!!.startIndex
                if (middleStart == index) {
                    return middle
                }
                // Since equality has already returned, this branch sees only starts greater than
                // index, so middle and every later interval are excluded.
                if (middleStart >= index) {
                    right = middle - 1
                    continue
                }
                left = middle + 1
                // left was just set to middle + 1 <= right, so this read stays in range. If the
                // next interval already starts after index, middle is the containing one.
                if (index < intervals.content[left]!!.startIndex) {
                    return middle
                }
            }
            // When the loop ends with left at or past right, left is the answer. With starts [0,
            // 5, 12] and index 13, left moves to 2 and the loop exits with 2. With index 3, right
            // drops to 0 and the result is 0.
            return left
        }

        /**
         * Builds the reflection caller a property accessor uses, choosing by the kind of JVM
         * signature the property maps to. A Kotlin signature can lead to a getter or setter
         * method, an inline-class unbox method or a backing field. A Java field or Java
         * getter/setter pair maps directly, and a mapped signature is looked up by name and
         * descriptor.
         */
        fun createAccessorCaller(accessor: PropertyAccessor, isGetter: Boolean): Caller {
            // Local properties have no JVM accessor to call, so both getter and setter get a
            // caller that throws.
            if (DeclarationContainer.LOCAL_PROPERTY_SIGNATURE.matches(accessor.property.signature)) {
                return ThrowingCaller
            }
            val caller: Caller = when (val jvmSignature = PropertySignatureMapper.mapPropertySignature(accessor.property.descriptor)) {
                is KotlinPropertySignature -> {
                    val signature = jvmSignature.signature
                    // Bit 4 of the signature's bitField gates the getter signature and bit 8 the
                    // setter. With the bit clear no method lookup is made, and the code falls
                    // through to the inline-class or field paths.
                    val accessorSignature = if (isGetter) {
                        if (signature.bitField and 4 == 4) signature.getter else null
                    } else if (signature.bitField and 8 == 8) {
                        signature.setter
                    } else {
                        null
                    }
                    var method: Method? = null
                    if (accessorSignature != null) {
                        val container = accessor.property.container
                        val nameResolver = jvmSignature.nameResolver
                        // The signature's name and desc are resolved to strings through the name
                        // resolver before the container is searched.
                        method = container.findMethodBySignature(
                            nameResolver.getString(accessorSignature.name),
                            nameResolver.getString(accessorSignature.desc),
                        )
                    }
                    // When no matching method exists, an internal underlying property of an inline
                    // class is read through its unbox method. Anything else must have a backing
                    // field, or an internal error is thrown.
                    if (method == null) {
                        if (isUnderlyingPropertyOfInlineClass(accessor.property.descriptor) &&
                            accessor.property.descriptor.visibility == Visibilities.INTERNAL
                        ) {
                            // A null from toInlineClass means no inline class was found for the
                            // container, which is reported as a missing field.
                            val inlineClass = toInlineClass(accessor.property.descriptor.containingDeclaration)
                                ?: throw KotlinReflectionInternalError(
                                    "Underlying property of inline class ${accessor.property} should have a field"
                                )
                            val unboxMethod = unboxMethodOf(inlineClass, accessor.property.descriptor)
                            // As on the method paths, the bound form stores the receiver from
                            // boundReceiver now, while the unbound form gets a one-element list
                            // holding the unbox method's declaring class.
                            if (accessor.isBound) {
                                BoundInstanceMethodCaller(unboxMethod, boundReceiver(accessor))
                            } else {
                                InstanceMethodCaller(unboxMethod, listOf(unboxMethod.declaringClass))
                            }
                        } else {
                            val field = accessor.property.javaField.value
                                ?: throw KotlinReflectionInternalError(
                                    "No accessors or field is found for property ${accessor.property}"
                                )
                            createFieldCaller(accessor, isGetter, field)
                        }
                    } else if (!ReflectModifier.isStatic(method.modifiers)) {
                        // For a non-static method, an unbound accessor passes the receiver as an
                        // argument, and a bound one fixes it up front through boundReceiver.
                        if (accessor.isBound) BoundMethodCaller(method, boundReceiver(accessor)) else MethodCaller(0, method)
                    } else if (accessor.property.descriptor.annotations.hasAnnotation(JvmStaticNames.JVM_STATIC)) {
                        // A static method on a @JvmStatic property gets MethodCaller with 1,
                        // against 0 for instance methods and 2 for other static methods.
                        if (accessor.isBound) BoundJvmStaticMethodCaller(method) else MethodCaller(1, method)
                    } else {
                        // For other static methods, a bound accessor still hands its receiver to
                        // BoundStaticMethodCaller.
                        if (accessor.isBound) {
                            BoundStaticMethodCaller(method, false, boundReceiver(accessor))
                        } else {
                            MethodCaller(2, method)
                        }
                    }
                }
                is JavaFieldSignature -> createFieldCaller(accessor, isGetter, jvmSignature.field)
                is JavaMethodPropertySignature -> {
                    val method = if (isGetter) {
                        jvmSignature.getterMethod
                    } else {
                        // A Java method property always supplies a getter; asking for a setter
                        // when there is none throws.
                        jvmSignature.setterMethod ?: throw KotlinReflectionInternalError(
                            "No source found for setter of Java method property: ${jvmSignature.getterMethod}"
                        )
                    }
                    // Java getter and setter methods get only the bound or unbound split, with the
                    // same 0 flag that non-static Kotlin accessors use.
                    if (accessor.isBound) BoundMethodCaller(method, boundReceiver(accessor)) else MethodCaller(0, method)
                }
                is MappedPropertySignature -> {
                    val signature = if (isGetter) {
                        jvmSignature.getterSignature
                    } else {
                        jvmSignature.setterSignature ?: throw KotlinReflectionInternalError(
                            "No setter found for property ${accessor.property}"
                        )
                    }
                    val memberSignature = signature.memberSignature
                    // The mapped signature's name and desc are already strings. A failed lookup
                    // throws instead of falling back to a field as the Kotlin branch does.
                    val method = accessor.property.container.findMethodBySignature(
                        memberSignature.name,
                        memberSignature.desc,
                    ) ?: throw KotlinReflectionInternalError("No accessor found for property ${accessor.property}")
                    ReflectModifier.isStatic(method.modifiers)
                    // This branch returns directly, so its caller is not passed through
                    // wrapInlineClassCaller like the other branches.
                    return if (accessor.isBound) {
                        BoundMethodCaller(method, boundReceiver(accessor))
                    } else {
                        MethodCaller(0, method)
                    }
                }
            }
            // Every caller that reaches here, including field callers, goes through
            // wrapInlineClassCaller with the accessor's own descriptor and false.
            return wrapInlineClassCaller(caller, accessor.descriptor, false)
        }

        /**
         * Builds a getter or setter caller for a property's JVM field. It picks JvmStatic, plain
         * static or instance handling, then the bound or unbound form; setters also carry whether
         * the property type is non-nullable.
         */
        fun createFieldCaller(accessor: PropertyAccessor, isGetter: Boolean, field: Field): FieldCaller {
            val descriptor = accessor.property.descriptor
            val container = descriptor.containingDeclaration
            // A companion-object field skips the static check when the companion belongs to
            // anything other than an interface or annotation class. It also skips the check when
            // the deserialized descriptor marks the field as moved from an interface companion.
            // Such fields take the instance paths below even if the JVM field is static.
            val skipStaticCheck = isCompanionObject(container) && (
                !(isKind(container.containingDeclaration, ClassKind.INTERFACE) ||
                    isKind(container.containingDeclaration, ClassKind.ANNOTATION_CLASS)) ||
                    descriptor is DeserializedPropertyDescriptor && isMovedFromInterfaceCompanion(descriptor.proto)
                )
            // For example, a static field of a top-level object, not a companion, without
            // @JvmStatic and read unbound, gets FieldGetter(field, false, 2).
            if (!skipStaticCheck && ReflectModifier.isStatic(field.modifiers)) {
                // @JvmStatic static fields get bound or unbound JvmStatic callers (passing 1).
                // Other static fields always get unbound callers with 2, whatever isBound says.
                if (accessor.property.descriptor.annotations.hasAnnotation(JvmStaticNames.JVM_STATIC)) {
                    if (isGetter) {
                        return if (accessor.isBound) BoundJvmStaticFieldGetter(field, false) else FieldGetter(field, true, 1)
                    }
                    if (accessor.isBound) {
                        // Only setters receive the not-null flag from isNotNullProperty; getters
                        // never take it.
                        return BoundJvmStaticFieldSetter(field, isNotNullProperty(accessor), false)
                    }
                    return FieldSetter(field, isNotNullProperty(accessor), true, 1)
                }
                if (isGetter) {
                    return FieldGetter(field, false, 2)
                }
                return FieldSetter(field, isNotNullProperty(accessor), false, 2)
            }
            // For instance fields, bound accessors fix the receiver via boundReceiver and unbound
            // ones pass 0.
            return if (isGetter) {
                // A bound instance getter stores the coerced receiver, while the unbound one
                // passes true together with 0.
                if (accessor.isBound) {
                    BoundInstanceFieldGetter(field, boundReceiver(accessor))
                } else {
                    FieldGetter(field, true, 0)
                }
            } else if (accessor.isBound) {
                BoundInstanceFieldSetter(field, isNotNullProperty(accessor), boundReceiver(accessor))
            } else {
                FieldSetter(field, isNotNullProperty(accessor), true, 0)
            }
        }

        /**
         * True when the property's declared type is not nullable, so a String property gives true
         * and a String? property gives false.
         */
        fun isNotNullProperty(accessor: PropertyAccessor): Boolean {
            return !isNullableType(accessor.property.descriptor.type)
        }

        /**
         * Encodes a string into a byte-array request body. The charset comes from the content
         * type, and the content type is adjusted so that its charset matches the bytes.
         */
        fun createRequestBody(content: String, contentType: MediaType?): BytesRequestBody {
            // UTF-8 is used unless the content type names its own charset.
            var charset: Charset = Charsets.UTF_8
            var finalContentType = contentType
            if (contentType != null) {
                // charset(null) returns the null default when the content type names no charset,
                // which sends the code into the append branch.
                val resolvedCharset = contentType.charset(null)
                if (resolvedCharset == null) {
                    // A content type without a charset gets "; charset=utf-8" appended so the
                    // header matches the encoded bytes. If the combined string fails to parse, the
                    // body goes out with no content type rather than throwing.
                    val withCharset = "$contentType; charset=utf-8"
                    finalContentType = try {
                        withCharset.toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = resolvedCharset
                }
            }
            val bytes = content.toByteArray(charset)
            val length = bytes.size
            checkOffsetAndCount(bytes.size.toLong(), 0, length.toLong())
            // The recorded length is the encoded byte count, not the character count: "é" is one
            // character but 2 UTF-8 bytes.
            return BytesRequestBody(finalContentType, length, bytes, 0)
        }

        /**
         * Draws the selection-handle shape as an alpha mask into a bitmap held in HandleImageCache
         * and returns that shared bitmap. Every caller gets the same instance, so a later call
         * redraws the pixels an earlier caller still holds.
         */
        fun renderHandleImage(cacheDrawScope: CacheDrawScope, radius: Float): ImageBitmap {
            // The bitmap is a square twice the rounded-up radius; for example, radius 10.3 gives
            // 11 * 2 = 22 px.
            val bitmapSize = ceil(radius).toInt() * 2
            // The cache fields are copied into locals once; the rest of the function works on
            // these locals and writes back only what it creates.
            var imageBitmap = HandleImageCache.imageBitmap
            var canvas = HandleImageCache.canvas
            var canvasDrawScope = HandleImageCache.canvasDrawScope
            // HandleImageCache is shared across calls. The bitmap is rebuilt only when it is
            // missing or too small, so it only grows and may be larger than this radius needs.
            if (imageBitmap == null || canvas == null ||
                bitmapSize > imageBitmap.asAndroidBitmap().width ||
                bitmapSize > imageBitmap.asAndroidBitmap().height
            ) {
                imageBitmap = ImageBitmap(bitmapSize, bitmapSize, ImageBitmapConfig.Alpha8)
                HandleImageCache.imageBitmap = imageBitmap
                // A new canvas is made whenever the bitmap is replaced, because a Canvas draws
                // into the bitmap it was created with.
                canvas = Canvas(imageBitmap)
                HandleImageCache.canvas = canvas
            }
            // The draw scope is created once and kept even when the bitmap is replaced.
            if (canvasDrawScope == null) {
                canvasDrawScope = CanvasDrawScope()
                HandleImageCache.canvasDrawScope = canvasDrawScope
            }
            // The layout direction comes from the calling draw scope, which also serves as the
            // density for the draw call.
            val layoutDirection = cacheDrawScope.layoutDirection
            val bitmap = imageBitmap.asAndroidBitmap()
            // Drawing uses the bitmap's actual size, which can exceed bitmapSize after a larger
            // handle was rendered.
            canvasDrawScope.draw(
                cacheDrawScope,
                layoutDirection,
                canvas,
                Size(bitmap.width.toFloat(), bitmap.height.toFloat()),
            ) {
                // Clearing first removes the previous handle's pixels from the shared bitmap. The
                // square over the top-left quadrant plus the circle gives a round shape with one
                // sharp corner at the top left. With Alpha8 only coverage is kept, so the black
                // color carries no hue.
                drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
                // With radius 10, the square covers 0 to 10 on both axes and the circle is centred
                // at (10, 10). The shape spans 20 px, and only its top-left corner is square.
                drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
                drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
            }
            return imageBitmap
        }

        /**
         * Returns the receiver a bound accessor was created with, passed through coerceReceiver
         * with the property's descriptor; every bound caller above gets its receiver from here.
         */
        fun boundReceiver(accessor: PropertyAccessor): Any? {
            val property = accessor.property
            val descriptor = property.descriptor
            return coerceReceiver(property.rawBoundReceiver, descriptor)
        }

        /**
         * True only for a companion object whose outer class id appears in
         * CompanionObjectMapping.classIds. Any other descriptor, or a companion of an unlisted
         * class, gives false.
         */
        fun isMappedCompanionObject(descriptor: ClassDescriptor): Boolean {
            if (isCompanionObject(descriptor)) {
                val classId = classIdOf(descriptor)
                // A missing class id puts null into the lookup, so such a companion is not mapped
                // unless the set holds null.
                if (CompanionObjectMapping.classIds.contains(classId?.outerClassId)) {
                    return true
                }
            }
            return false
        }

        /**
         * Formatting follows String.format rules, so a string with a %1$s placeholder and no
         * arguments throws MissingFormatArgumentException.
         */
        @Composable
        fun stringResourceWithArgs(
            id: Int,
            vararg formatArgs: Any?
        ): String {
            // The vararg is spread so that each argument reaches getString as a separate format
            // argument.
            return resources().getString(id, *formatArgs)
        }

        @Composable
        fun stringResource(id: Int): String {
            // Plain lookup with no formatting, so a literal % in the string comes back unchanged.
            return resources().getString(id)
        }

        /**
         * Starts as null. As a property of the object, it holds one value that every reader and
         * writer shares.
         */
        var sharedStore: SharedStore? = null
}
