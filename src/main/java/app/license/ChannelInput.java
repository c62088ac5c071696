/*
 * A mutable row that callers fill field by field after construction, then hand on to be written.
 */
package app.license;

import app.channels.ChannelClassification;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * One channel row to write: its classification (null when unclassified), flags, tags and groups,
 * the channel reference it matched (id = reference id, url = its categories) and its numbers.
 */
public final class ChannelInput {
    public ChannelClassification classification;
    public boolean isRadio;
    public boolean isNonstop;
    public boolean isAdult;
    public LinkedHashSet tags = new LinkedHashSet();
    /**
     * Both sets start empty and keep insertion order, so the groups and tags are read back in the
     * order they were added.
     */
    public Collection groups = new LinkedHashSet();
    public ChannelReference reference;
    public String key;
    public String name;
    public String logo;
    public String country;
    public String epgId;
    public String lang;
    public String tag;
    public long number;
    public long streamCount;
    public Long epgSourceId;

    /**
     * Only key and name are set here; other fields keep null, false, 0 or an empty set until a
     * caller assigns them.
     */
    public ChannelInput(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
