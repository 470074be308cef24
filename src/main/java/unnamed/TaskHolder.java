package unnamed;

public final class TaskHolder {
    public final RequestQueue task;

    public TaskHolder(RequestQueue task) {
        this.task = task;
    }
}
