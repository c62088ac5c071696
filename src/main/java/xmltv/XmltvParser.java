/*
 * Builds channels and programmes from a stream of XMLTV element callbacks. startElement marks
 * whether the parser is inside a channel or a programme and starts text capture for wanted child
 * elements. text fills the buffer while a capture is open, and endElement stores the trimmed text.
 * When a channel or programme closes, a value object goes to its sink. Programmes are filtered by
 * the window, and the first occurrence of each single-valued field wins.
 */
package xmltv;

import app.license.ResultCollector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import time.XmltvTime;

import xml.XmlHandler;

public final class XmltvParser implements XmlHandler {
    public final StringBuilder textBuffer;
    public final ArrayList streamUrls;
    public final ProgrammeWindow window;
    public final ResultCollector channelSink;
    public String channelId;
    public boolean inChannel;
    public boolean inProgramme;
    public final ResultCollector programmeSink;
    public String programmeChannel;
    public long startTime;
    public long stopTime;
    public boolean skipProgramme;
    /**
     * Non-null exactly while text is being captured; it names the element whose end will store the
     * buffer.
     */
    public String currentTag;
    public String displayName;
    public String iconSrc;
    public String title;
    public String subtitle;
    public String description;
    public String category;

    public XmltvParser(ProgrammeWindow window, ResultCollector channelSink, ResultCollector programmeSink) {
        this.window = window;
        this.channelSink = channelSink;
        this.programmeSink = programmeSink;
        this.channelId = "";
        this.streamUrls = new ArrayList<>();
        this.programmeChannel = "";
        this.textBuffer = new StringBuilder();
    }

    /**
     * Text may arrive in several chunks for one element; each chunk is appended while a capture is
     * open, and text outside a capture is dropped.
     */
    @Override
    public void text(String str) {
        if (currentTag != null) {
            textBuffer.append(str);
        }
    }

    @Override
    public boolean isCapturing() {
        return currentTag != null;
    }

    /**
     * Clears the buffer so text from an earlier element cannot leak into this one. Starting a new
     * capture before the old one ends replaces it.
     */
    public final void beginCapture(String str) {
        currentTag = str;
        textBuffer.setLength(0);
    }

    @Override
    public void startElement(String str, LinkedHashMap linkedHashMap) {
        String str2 = "";
        // Switching on hashCode only narrows the choice; each case still checks equals, so a name
        // with a colliding hash is ignored.
        switch (str.hashCode()) {
            case -1473756021:
                // Like title, desc and category, sub-title is captured only inside a programme
                // that is being kept, and only while the field is still null.
                if (str.equals("sub-title") && inProgramme && !skipProgramme && subtitle == null) {
                    beginCapture(str);
                    return;
                }
                return;
            case -968778980:
                if (str.equals("programme")) {
                    inProgramme = true;
                    String str3 = (String) linkedHashMap.get("channel");
                    if (str3 != null) {
                        str2 = str3;
                    }
                    programmeChannel = str2;
                    // parseTime yields null when the attribute is missing or unparseable. A
                    // missing start becomes 0 and then marks the programme as skipped. A missing
                    // stop becomes start + 3600000; for example, start 1,000,000 gives stop
                    // 4,600,000.
                    Long parseTime = XmltvTime.parseTime((String) linkedHashMap.get("start"));
                    Long parseTime2 = XmltvTime.parseTime((String) linkedHashMap.get("stop"));
                    long longValue = parseTime != null ? parseTime.longValue() : 0;
                    startTime = longValue;
                    stopTime = parseTime2 != null ? parseTime2.longValue() : longValue + 3600000;
                    // Programmes without a start or channel, or outside the requested range, are not collected
                    this.skipProgramme = parseTime == null || programmeChannel.length() == 0 || stopTime < window.rangeStart || startTime > window.rangeEnd;
                    // The window test above keeps a programme whose span meets the window with
                    // inclusive ends. For example, with rangeStart 100 and rangeEnd 200, spans
                    // 50–100 and 200–300 are kept, while 50–99 is not. The text fields are then
                    // cleared so nothing carries over from the previous programme.
                    title = null;
                    subtitle = null;
                    description = null;
                    category = null;
                    return;
                }
                return;
            case 116079:
                // Only url elements with system="stream" inside a channel are captured. Unlike the
                // single-valued fields, every such url is kept.
                if (str.equals("url") && inChannel && Objects.equals(linkedHashMap.get("system"), "stream")) {
                    beginCapture(str);
                    return;
                }
                return;
            case 3079825:
                if (str.equals("desc") && inProgramme && !skipProgramme && description == null) {
                    beginCapture(str);
                    return;
                }
                return;
            case 3226745:
                if (str.equals("icon") && inChannel && iconSrc == null) {
                    // The icon comes from the src attribute, not text. If src is missing the field
                    // stays null, so a later icon element can still set it.
                    iconSrc = (String) linkedHashMap.get("src");
                    return;
                }
                return;
            case 50511102:
                if (str.equals("category") && inProgramme && !skipProgramme && category == null) {
                    beginCapture(str);
                    return;
                }
                return;
            case 110371416:
                if (str.equals("title") && inProgramme && !skipProgramme && title == null) {
                    beginCapture(str);
                    return;
                }
                return;
            case 738950403:
                // A channel element inside a programme is ignored. Otherwise all per-channel state
                // is reset, and a missing id becomes "".
                if (str.equals("channel") && !inProgramme) {
                    inChannel = true;
                    String str4 = (String) linkedHashMap.get("id");
                    if (str4 != null) {
                        str2 = str4;
                    }
                    channelId = str2;
                    displayName = null;
                    iconSrc = null;
                    streamUrls.clear();
                    return;
                }
                return;
            case 1568910518:
                if (str.equals("display-name") && inChannel && displayName == null) {
                    beginCapture(str);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void endElement(String str) {
        String obj;
        if (str.equals(currentTag)) {
            // Surrounding whitespace is trimmed and whitespace-only text becomes null; for
            // example, "  News \n" gives "News".
            obj = StringsKt.trim(textBuffer.toString()).toString();
            if (obj.length() == 0) {
                obj = null;
            }
            switch (str.hashCode()) {
                case -1473756021:
                    if (str.equals("sub-title")) {
                        subtitle = obj;
                        break;
                    }
                    break;
                case 116079:
                    // An empty url is dropped rather than added as null.
                    if (str.equals("url") && obj != null) {
                        streamUrls.add(obj);
                        break;
                    }
                    break;
                case 3079825:
                    if (str.equals("desc")) {
                        description = obj;
                        break;
                    }
                    break;
                case 50511102:
                    if (str.equals("category")) {
                        category = obj;
                        break;
                    }
                    break;
                case 110371416:
                    if (str.equals("title")) {
                        title = obj;
                        break;
                    }
                    break;
                case 1568910518:
                    if (str.equals("display-name")) {
                        displayName = obj;
                        break;
                    }
                    break;
            }
            // Ends the capture so later text is ignored until the next beginCapture.
            currentTag = null;
            textBuffer.setLength(0);
            return;
        }
        if (str.equals("channel")) {
            if (inChannel) {
                inChannel = false;
                // A channel whose id is empty is dropped.
                if (channelId.length() > 0) {
                    // toList copies the URLs, so clearing streamUrls for the next channel does not
                    // change the emitted channel.
                    XmltvChannel xmltvChannel = new XmltvChannel(channelId, displayName, iconSrc, CollectionsKt.toList(streamUrls));
                    this.channelSink.collect(xmltvChannel);
                }
            }
        } else if (str.equals("programme")) {
            inProgramme = false;
            if (!this.skipProgramme) {
                // A missing title becomes "", which XmltvProgramme's equals relies on.
                XmltvProgramme xmltvProgramme = new XmltvProgramme(programmeChannel, startTime, stopTime, title == null ? "" : title, subtitle, description, category);
                this.programmeSink.collect(xmltvProgramme);
            }
        }
    }
}
