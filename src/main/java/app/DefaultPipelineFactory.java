/*
 * Builds the pipeline as a WeighedPipeline, passing every argument through and adding a weigher
 * that takes each item's weight from PipelineOutput.getWeight.
 */
package app;

public final class DefaultPipelineFactory implements PipelineFactory {
    @Override // app.PipelineFactory
    public final Pipeline<PipelineInput, PipelineOutput> createPipeline(ValueSupplier<PipelineConfig> configSupplier, PipelineSettings.Options options, boolean primaryFlag, boolean secondaryFlag, Pipeline.Callback<PipelineInput> callback) {
        return new WeighedPipeline(new Weigher() {
            @Override // app.Weigher
            public final int weigh(Object item) {
                // Items that are not PipelineOutput make this cast throw ClassCastException.
                return ((PipelineOutput) item).getWeight();
            }
        }, options, configSupplier, callback, primaryFlag, secondaryFlag);
    }
}
