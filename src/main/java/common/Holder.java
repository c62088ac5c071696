/*
 * Backs a 1-based timeout heap: value holds the array and count the last filled slot, while slot 0
 * stays unused.
 */
package common;

/**
 * One small holder under the name the code uses for two library roles: Media3's LoadErrorInfo (the
 * load error in value, the error count in count) and Okio's timeout priority queue (the heap array
 * in value, its size in count).
 */
public final class Holder {
    public Object value;
    public int count;

    public Holder(Object value, int count) {
        this.value = value;
        this.count = count;
    }

    /** Okio side: puts timeout at index of the heap and moves it up to its place. */
    public void insertAt(int index, streams.Timeout timeout) {
        streams.Timeout[] heap = (streams.Timeout[]) this.value;
        // Parents sit at index/2: inserting at 5 checks slot 2, then slot 1, moving each parent
        // with a later timeoutAt down a level.
        while (index > 1 && heap[index / 2].timeoutAt > timeout.timeoutAt) {
            heap[index] = heap[index / 2];
            heap[index].heapIndex = index;
            index /= 2;
        }
        heap[index] = timeout;
        timeout.heapIndex = index;
    }

    /** Okio side: takes timeout out of the heap, moving the last entry into its slot. */
    public void remove(streams.Timeout timeout) {
        streams.Timeout[] heap = (streams.Timeout[]) this.value;
        int index = timeout.heapIndex;
        // The last entry fills the freed slot and is moved up from there; heapIndex -1 marks the
        // removed timeout.
        streams.Timeout last = heap[this.count];
        heap[this.count] = null;
        this.count--;
        timeout.heapIndex = -1;
        if (last != timeout) {
            insertAt(index, last);
        }
    }
}
