package unnamed;

public final class AutoCompleteAdapter extends FunctionReferenceBase implements UnaryFunction {
    /**
     * The receiver must be a TagSearcher. Null text is rejected before the call.
     */
    public final void requestSuggestions(String p0) {
        RuntimeChecks.checkParameterNotNull(p0, "p0");
        ((TagSearcher)this.receiver).getAutoCompleteList(p0);
    }

    @Override
    public Object invoke(Object p1) {
        requestSuggestions((String)p1);
        return VoidResult.INSTANCE;
    }

    public AutoCompleteAdapter(Object receiver) {
      super(1, receiver, TagSearcher.class, "getAutoCompleteList", "getAutoCompleteList(Ljava/lang/String;)V", 0);
    }
}
