/*
 * Holds only a fixed name; tasks refer to it through their queue field.
 */
package scheduling;

/** OkHttp's TaskQueue (internal in OkHttp). */
public final class TaskLane {
    public final String name;

    public TaskLane(String name) {
        this.name = name;
    }
}
