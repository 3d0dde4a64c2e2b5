package unnamed;

public final class lzd extends syd
{
    public lzd(qyd parent) {
        super(parent);
    }

    @Override
    public boolean U(Throwable error) {
        return false;
    }
}
