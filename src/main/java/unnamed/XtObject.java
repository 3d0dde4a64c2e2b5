package unnamed;

/**
 * What XtProviderFactory provides; its one use is the constructor, which takes the ReportSubmitter.
 */
public final class XtObject {
    public final ReportSubmitter reportSubmitter;

    public XtObject(ReportSubmitter reportSubmitter) {
        this.reportSubmitter = reportSubmitter;
    }
}
