package unnamed;

/**
 * Same target as AddInterestAdapter, so a selected suggestion is added exactly like typed text.
 */
public final class TagSelectedAdapter extends FunctionReferenceBase implements UnaryFunction {
    public final void addTag(String p0) {
        RuntimeChecks.checkParameterNotNull(p0, "p0");
        ((UserProfileViewModel)this.receiver).addInterest(p0);
    }

    @Override
    public Object invoke(Object p1) {
        addTag((String)p1);
        return VoidResult.INSTANCE;
    }


    public TagSelectedAdapter(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "addInterest", "addInterest(Ljava/lang/String;)V", 0);
    }
}
