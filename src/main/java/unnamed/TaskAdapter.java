package unnamed;

public class TaskAdapter extends BaseMapper<OneNotePage, TaskItem> implements ListContract {

    public TaskAdapter(PageSource source, TaskItem item) {
        // Only source.page reaches the base mapper, paired with item.
        super(source.page, item);
    }

}
