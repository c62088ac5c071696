/*
 * Immutable pair of a channel key and a number; equals and hashCode both use the two fields, and
 * the constructor rejects a null key.
 */
package app.store;

public final class ChannelSlot {
    public final String channelKey;
    public final long number;

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelSlot)) {
            return false;
        }
        ChannelSlot channelSlot = (ChannelSlot) obj;
        if (!a7.k_2.b(this.channelKey, channelSlot.channelKey)) {
            return false;
        }
        if (this.number == channelSlot.number) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // The key hash is multiplied by 31, then the number is added after folding it to 32 bits
        // by XORing its high and low halves, so number 5 adds 5 and number 2^32 adds 1.
        int hashCode = this.channelKey.hashCode() * 31;
        long number = this.number;
        return ((int) (number ^ (number >>> 32))) + hashCode;
    }

    @Override
    public final String toString() {
        return "Channel_slot(channel_key=" + this.channelKey + ", number=" + this.number + ")";
    }

    public ChannelSlot(long number, String channelKey) {
        // Dereferencing the key makes a null throw NullPointerException at construction.
        channelKey.getClass();
        this.channelKey = channelKey;
        this.number = number;
    }
}
