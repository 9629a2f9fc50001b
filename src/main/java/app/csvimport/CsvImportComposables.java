/*
 * Holds three shared composable lambda instances, created when the class loads: the title and icon
 * variants of CsvImportLambda, and the PreviewLambda singleton.
 */
package app.csvimport;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CsvImportComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(598900572, false, CsvImportLambda.TITLE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1135575931, false, CsvImportLambda.ICON);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1643891093, false, PreviewLambda.INSTANCE);
}
