/*
 * Collects a podcast channel and its episodes from parser callbacks. startElement clears the text
 * buffer and records attribute values such as enclosure URLs and itunes:image hrefs. endElement
 * takes the trimmed text and files it by element name: into the current episode while inItem is
 * set, otherwise into the channel fields. The per-item fields are reset when an item or entry
 * starts, and an episode is added when that element ends.
 */
package app.xtream.sync;

import e3.PodcastEpisode;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import xml.XmlHandler;

/**
 * Reads an RSS (or Atom) podcast feed: the channel's title, author, description, image and
 * language, and its episodes with their audio URL, date and duration.
 */
public final class PodcastSink implements XmlHandler {
    public String title;
    public String author;
    public String description;
    public String image;
    public String language;
    public final ArrayList<PodcastEpisode> episodes = new ArrayList<>();

    private final StringBuilder text = new StringBuilder();
    private boolean capturing;
    private boolean inItem;
    private boolean inImage;
    private String itemGuid;
    private String itemTitle;
    private String itemUrl;
    private String itemDescription;
    private String itemImage;
    private Long itemDate;
    private Long itemDuration;

    @Override
    public void startElement(String name, LinkedHashMap attributes) {
        if (name.equals("item") || name.equals("entry")) {
            inItem = true;
            // All per-item fields are cleared so nothing carries over from the previous episode.
            itemGuid = itemTitle = itemUrl = itemDescription = itemImage = null;
            itemDate = itemDuration = null;
        } else if (name.equals("image") && !inItem) {
            inImage = true;
        } else if (name.equals("enclosure") && inItem) {
            itemUrl = (String) attributes.get("url");
        } else if (name.equals("link") && inItem && "enclosure".equals(attributes.get("rel"))) {
            itemUrl = (String) attributes.get("href");
        } else if (name.equals("itunes:image")) {
            String href = (String) attributes.get("href");
            if (inItem) {
                itemImage = href;
            } else if (image == null) {
                image = href;
            }
        }
        text.setLength(0);
        capturing = true;
    }

    @Override
    public void text(String value) {
        text.append(value);
    }

    @Override
    public void endElement(String name) {
        String value = text.toString().trim();
        text.setLength(0);
        capturing = false;
        // Empty text is skipped, except at the ends of item, entry and image, which must still run
        // to close their state and add the episode.
        if (value.isEmpty() && !name.equals("item") && !name.equals("entry") && !name.equals("image")) {
            return;
        }
        if (inItem) {
            switch (name) {
                // Within an item the last title wins, but the first description or summary is
                // kept.
                case "title": itemTitle = value; break;
                case "guid": case "id": itemGuid = value; break;
                case "description": case "itunes:summary": case "summary":
                    if (itemDescription == null) {
                        itemDescription = value;
                    }
                    break;
                case "pubDate": case "published": itemDate = parseDate(value); break;
                case "itunes:duration": itemDuration = parseDuration(value); break;
                case "item": case "entry":
                    inItem = false;
                    // An item without an audio URL is dropped; the episode key is the guid or id,
                    // else the audio URL.
                    if (itemUrl != null) {
                        episodes.add(new PodcastEpisode(itemGuid != null ? itemGuid : itemUrl, itemTitle, itemUrl, itemDescription, itemImage, itemDate, itemDuration));
                    }
                    break;
                default: break;
            }
            return;
        }
        switch (name) {
            case "title":
                // The first title outside the image block becomes the channel title; an image's
                // own title is ignored.
                if (!inImage && title == null) {
                    title = value;
                }
                break;
            case "url":
                if (inImage && image == null) {
                    image = value;
                }
                break;
            case "image": inImage = false; break;
            case "itunes:author": case "author": case "managingEditor":
                if (author == null) {
                    author = value;
                }
                break;
            case "description": case "itunes:summary": case "subtitle":
                if (description == null) {
                    description = value;
                }
                break;
            // language keeps the last value seen, unlike the first-wins fields above.
            case "language": language = value; break;
            default: break;
        }
    }

    @Override
    public boolean isCapturing() {
        return capturing;
    }

    /**
     * Returns epoch milliseconds. It tries RFC 1123, as RSS pubDate uses, first, then ISO-8601
     * with an offset, as Atom uses; it returns null when neither parses.
     */
    static Long parseDate(String value) {
        try {
            return ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
        } catch (RuntimeException notRfc) {
            try {
                return ZonedDateTime.parse(value).toInstant().toEpochMilli();
            } catch (RuntimeException unreadable) {
                return null;
            }
        }
    }

    /** "3600", "59:30" or "1:02:03" in seconds. */
    static Long parseDuration(String value) {
        // Each colon part multiplies the sum by 60 before adding: 1:02:03 gives (1*60+2)*60+3 =
        // 3723 and 59:30 gives 3570. Any non-numeric part, such as 12.5, makes the result null.
        long seconds = 0;
        for (String part : value.split(":")) {
            try {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            } catch (NumberFormatException unreadable) {
                return null;
            }
        }
        return seconds;
    }
}
