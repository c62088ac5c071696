/*
 * Turns XSPF parser callbacks into stations. Every element start clears the text buffer, and every
 * end reads the trimmed text. Outside a track only the first non-empty title is kept, as the
 * playlist title. Inside a track, the location, title and image are gathered until the track ends.
 */
package c4;

import app.model.RadioStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import xml.XmlHandler;

/** Reads the tracks of an XSPF playlist as streams (location, title, image), grouped under the playlist title. */
public final class XspfHandler implements XmlHandler {
    public String playlistTitle;
    public final ArrayList<RadioStation> tracks = new ArrayList<>();

    private final StringBuilder text = new StringBuilder();
    private boolean inTrack;
    private String location;
    private String title;
    private String image;

    @Override
    public void startElement(String name, LinkedHashMap attributes) {
        if (name.equals("track")) {
            inTrack = true;
            location = title = image = null;
        }
        text.setLength(0);
    }

    @Override
    public void text(String value) {
        text.append(value);
    }

    @Override
    public void endElement(String name) {
        String value = text.toString().trim();
        text.setLength(0);
        if (!inTrack) {
            if (name.equals("title") && playlistTitle == null && !value.isEmpty()) {
                playlistTitle = value;
            }
            return;
        }
        switch (name) {
            case "location":
                // When a track lists several locations, only the first non-empty one is used;
                // title and image keep their last value.
                if (location == null && !value.isEmpty()) {
                    location = value;
                }
                break;
            case "title": title = value.isEmpty() ? null : value; break;
            case "image": image = value.isEmpty() ? null : value; break;
            case "track":
                inTrack = false;
                // A track without a location is dropped. The group is fixed when each track
                // closes, so a playlist title that comes after tracks does not reach them, and
                // they get XSPF instead.
                if (location != null) {
                    String group = playlistTitle != null ? playlistTitle : "XSPF";
                    String name2 = title != null ? title : location;
                    tracks.add(new RadioStation("xspf|" + location, name2, location, null, image, Collections.singletonList(group),
                            null, null, null, null, false, false, null, null, 14336));
                }
                break;
            default: break;
        }
    }

    @Override
    public boolean isCapturing() {
        return true;
    }
}
