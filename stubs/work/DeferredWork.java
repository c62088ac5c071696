// Stand-in for an unidentified player-library internal (not served here), under the name the code uses (compile only).
package work;

public interface DeferredWork {
    void execute();
}
