package unnamed;

/** The input a ScoreProvider scores; ScoreProvider calls no member of it. */
public interface ScoreInput {
}
