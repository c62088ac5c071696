/*
 * Turns an OPML outline tree into podcasts as the XML parser calls it. isFolder gets one entry for
 * every outline, while folders gets a name only for outlines without a feed, so endElement knows
 * when to pop a name.
 */
package app.xtream.sync;

import app.model.Podcast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import xml.XmlHandler;

/** Reads the feed outlines of an OPML list as podcasts; an enclosing outline without a feed names their category. */
public final class OpmlHandler implements XmlHandler {
    public final ArrayList<Podcast> podcasts = new ArrayList<>();
    private final ArrayDeque<String> folders = new ArrayDeque<>();
    private final ArrayDeque<Boolean> isFolder = new ArrayDeque<>();

    @Override
    public void startElement(String name, LinkedHashMap attributes) {
        if (!name.equals("outline")) {
            return;
        }
        String feed = (String) attributes.get("xmlUrl");
        String title = (String) attributes.get("title");
        if (title == null) {
            title = (String) attributes.get("text");
        }
        // A blank xmlUrl also counts as a folder; a nameless folder pushes an empty name to keep
        // both stacks in step.
        if (feed == null || feed.trim().isEmpty()) {
            folders.push(title != null ? title : "");
            isFolder.push(true);
            return;
        }
        isFolder.push(false);
        // Only the innermost folder names the category, and an empty innermost name gives null.
        // For example, a feed outline inside a folder titled News gets category News.
        String category = folders.isEmpty() || folders.peek().isEmpty() ? null : folders.peek();
        podcasts.add(new Podcast(feed.trim(), title != null ? title : feed.trim(), null, (String) attributes.get("description"),
                (String) attributes.get("imageUrl"), (String) attributes.get("language"), category, null, null, false, null, true, 2944));
    }

    @Override
    public void text(String value) {
    }

    @Override
    public void endElement(String name) {
        if (name.equals("outline") && !isFolder.isEmpty() && isFolder.pop()) {
            folders.pop();
        }
    }

    @Override
    public boolean isCapturing() {
        return false;
    }
}
