package scheduling;

/** Stand-in for OkHttp's internal TaskQueue. */
public final class TaskLane {
    public final String name;

    public TaskLane(String name) {
        this.name = name;
    }
}
