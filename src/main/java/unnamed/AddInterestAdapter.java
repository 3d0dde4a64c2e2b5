package unnamed;

/**
 * Forwards a String to addInterest. The receiver must be a UserProfileViewModel, or invoke throws
 * ClassCastException.
 */
public final class AddInterestAdapter extends FunctionReferenceBase implements UnaryFunction {
    public final void addInterest2(String p0) {
        RuntimeChecks.checkParameterNotNull(p0, "p0");
        ((UserProfileViewModel)this.receiver).addInterest(p0);
    }

    @Override
    public Object invoke(Object p1) {
        addInterest2((String)p1);
        // UnaryFunction must return a value, so VoidResult.INSTANCE stands for no result.
        return VoidResult.INSTANCE;
    }

    public AddInterestAdapter(Object receiver) {
      super(1, receiver, UserProfileViewModel.class, "addInterest", "addInterest(Ljava/lang/String;)V", 0);
    }
}
