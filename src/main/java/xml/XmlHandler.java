/*
 * Callbacks for a push-style parse: elements arrive as start and end calls by name, and attributes
 * come in a LinkedHashMap that keeps insertion order.
 */
package xml;

import java.util.LinkedHashMap;

/** Receives the events of XmlSink: element starts with their attributes, text and element ends. */
public interface XmlHandler {

    void startElement(String name, LinkedHashMap attributes);

    void text(String text);

    void endElement(String name);

    /** Whether text is wanted now; text outside a captured element is not delivered. */
    boolean isCapturing();
}
