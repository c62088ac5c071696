/*
 * Stores the values that ArchivePodcastLoader.loadChannelList works with between its calls: url,
 * name, content, builder, buffer, parser handlers and collected items.
 */
package app.xtream.sync;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.license.DataException;
import app.license.DeleteProfileAction;

import b4.ByteBuilder;

import c4.XspfHandler;

import java.util.ArrayList;

import app.bridge.DispatchHolder;

import q6.c_2;

public final class PlaylistParseContinuation extends c_2 {

    public String url;
    public String name;
    public String content;
    public DeleteProfileAction action;
    public ObjectRef typeRef;
    public PlaylistBuilder builder;
    public ByteBuilder buffer;
    public XspfHandler xspfHandler;
    public PodcastSink podcastSink;
    public DispatchHolder dispatchHolder;
    public ArrayList items;
    public Object result;
    public int label;
    public final ArchivePodcastLoader loader;

    public PlaylistParseContinuation(ArchivePodcastLoader archivePodcastLoader, c_2 completion) {
        super(completion);
        this.loader = archivePodcastLoader;
    }

    @Override // q6.c_2
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit of label is set on every call before loadChannelList is entered again with
        // null arguments and this object. The lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadChannelList(null, null, null, null, this);
    }
}
