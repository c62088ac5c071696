/*
 * Maps a detected PlaylistType to the sink that parses that content and stores the type in the
 * shared typeRef. M3U text goes line by line to the builder's line method, and CATALOG and PLS
 * bytes are collected by the shared listSink. JSON arrays are handed to a TaskDispatcher over
 * items, and XSPF, RSS and OPML go through XmlSink with their own handlers.
 */
package app.xtream.sync;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.sync.tasks.TaskDispatcher;

import c4.XspfHandler;

import app.iptv.PlaylistProcessor;

import java.util.ArrayList;


import n3.JsonArraySink;
import n3.LineSink;

import xml.XmlHandler;

import y3.XmlSink;

import z6.e_2;

public final class SinkFactory implements e_2 {

    public final ObjectRef typeRef;

    public final PlaylistBuilder builder;
    public final LimitedSink listSink;
    public final XspfHandler xspfHandler;
    public final PodcastSink podcastSink;
    public final XmlHandler opmlHandler;
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 callback;

    public SinkFactory(ObjectRef typeRef, PlaylistBuilder playlistBuilder, LimitedSink limitedSink, XspfHandler xspfHandler, PodcastSink podcastSink, XmlHandler opmlHandler, ArrayList arrayList, kotlin.jvm.functions.Function1 callback) {
        this.typeRef = typeRef;
        this.builder = playlistBuilder;
        this.listSink = limitedSink;
        this.xspfHandler = xspfHandler;
        this.podcastSink = podcastSink;
        this.opmlHandler = opmlHandler;
        this.items = arrayList;
        this.callback = callback;
    }

    @Override // z6.e_2
    public final Object a(Object obj) {
        PlaylistType playlistType = (PlaylistType) obj;
        this.typeRef.element = playlistType;
        // The switch works on ordinals, so reordering PlaylistType would send content to the wrong
        // sink. XMLTV, HTML and UNKNOWN reach the default branch.
        int ordinal = playlistType.ordinal();
        // Audio streams are rejected, other unsupported types are ignored
        if (ordinal != 9) {
            switch (ordinal) {
                case 0:
                    return new LineSink(new PlaylistProcessor(1, this.builder, PlaylistBuilder.class, "line", "line(Ljava/lang/String;)V", 0, 0, 7));
                case 1:
                case 3:
                    // Both types return the same listSink instance, so their bytes accumulate in
                    // one buffer.
                    return this.listSink;
                case 2:
                    return new JsonArraySink(new TaskDispatcher(5, this.items, this.callback));
                case 4:
                    return new XmlSink(this.xspfHandler);
                case 5:
                    return new XmlSink(this.podcastSink);
                case 6:
                    return new XmlSink(this.opmlHandler);
                default:
                    return GuardSink.IGNORE;
            }
        }
        return new GuardSink(1);
    }
}
