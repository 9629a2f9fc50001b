/*
 * Defines the pipeline tab route. PIPELINE carries "pipeline_tab", the same key NavGraphContent
 * saves that tab's state under. Equality ignores the route string, consistent with the fixed hash
 * code; toString gives "Pipeline".
 */
package app.navigation;

public final class PipelineRoute extends NavRoute {

    public static final PipelineRoute PIPELINE = new PipelineRoute("pipeline_tab");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineRoute)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1253400053;
    }

    @Override
    public final String toString() {
        return "Pipeline";
    }

    public PipelineRoute(String route) {
        super(route);
    }
}
