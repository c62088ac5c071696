/*
 * Holds the mutable, untyped values an M3U parser carries from one line to the next. It also holds
 * the sink function that receives each finished entry.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

/**
 * State of the M3U parser between lines: the EPG URLs of the header (defaultGroups), the pending
 * #EXTINF text, #EXTGRP group and #EXTVLCOPT headers, and the sink that takes each entry.
 */
public class ParseState {
    public Object defaultGroups;
    public Object extinf;
    public Object group;
    public Object referrer;
    public Object userAgent;
    public final Function1 sink;

    public ParseState(Function1 sink) {
        this.sink = sink;
    }
}
