/*
 * Collects every written byte in memory and parses nothing until close. close then runs the whole
 * buffer through a SAX parser that is not namespace-aware. The parser forwards start tags with
 * their attributes in document order, text while the handler reports it is capturing, and end
 * tags. Nothing is forwarded during write, so the handler sees all events inside the single close
 * call.
 */
package y3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.LinkedHashMap;

import javax.xml.parsers.SAXParserFactory;

import n3.ByteSink;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;
import xml.XmlHandler;

/**
 * Reads an XML document from the written bytes and reports its elements to the handler. Element
 * and attribute names keep their prefixes ("itunes:image"); the document is parsed when the stream
 * ends. A broken document ends the events where the error is.
 */
public final class XmlSink implements ByteSink {
    public final XmlHandler handler;
    /**
     * Grows with every write and is never cleared, so a second close parses the same bytes again
     * and repeats every event.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public XmlSink(XmlHandler handler) {
        this.handler = handler;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        buffer.write(data, offset, length);
    }

    @Override
    public void close() {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Without namespace awareness the SAX qName is the raw prefixed name, and that name is
            // what reaches the handler.
            factory.setNamespaceAware(false);
            factory.newSAXParser().parse(new InputSource(new ByteArrayInputStream(buffer.toByteArray())), new DefaultHandler() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    // External DTDs (such as xmltv.dtd) are not fetched.
                    return new InputSource(new StringReader(""));
                }

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    // A LinkedHashMap keeps the attributes in the order they appear in the tag.
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    for (int i = 0; i < attributes.getLength(); i++) {
                        map.put(attributes.getQName(i), attributes.getValue(i));
                    }
                    handler.startElement(qName, map);
                }

                @Override
                public void characters(char[] ch, int start, int length) {
                    // Text outside a capturing element is dropped before any String is built. SAX
                    // may split one text node over several calls, so the handler can receive it in
                    // pieces.
                    if (handler.isCapturing()) {
                        handler.text(new String(ch, start, length));
                    }
                }

                @Override
                public void endElement(String uri, String localName, String qName) {
                    handler.endElement(qName);
                }
            });
        } catch (Exception broken) {
            // Events already delivered stay; the rest of a broken document is dropped.
        }
    }
}
