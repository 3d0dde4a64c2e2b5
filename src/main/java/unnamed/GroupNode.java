package unnamed;

/** A vector group node whose children GroupNodeWrapper changes: only the members it calls. */
public interface GroupNode {
    void insertAt(int index, ScheduledAction instance);

    void move(int from, int to, int count);

    void remove(int index, int count);

    int getSize();
}
