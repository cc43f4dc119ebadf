/*
 * Runs a report: it checks that both stored strings are non-null, then passes them with an empty
 * float array to EventReporter.Companion.report.
 */
package app;

public final class ReportTask implements Runnable {
    private String first;
    private String second;

    @Override // java.lang.Runnable
    public final void run() {
        String first = this.first;
        String second = this.second;
        Checks.checkParameterNotNull((Object) first, "");
        Checks.checkParameterNotNull((Object) second, "");
        EventReporter.Companion companion = EventReporter.Companion;
        EventReporter.Companion.report(first, second, new float[0]);
    }

    public ReportTask(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
