package unnamed;

/**
 * A screen that tells which kind of screen it is (a sign-up step gives the type it was created
 * with).
 */
public interface ScreenTypeProvider {
    String getScreenType();
}
