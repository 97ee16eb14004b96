/*
 * Parsing runs in one pass: parse prepends an empty wrapper tag, Html.fromHtml reports that
 * unknown tag to handleTag, and handleTag swaps this object in as the SAX content handler before
 * any real markup arrives. From then on startElement and endElement ask the TagHandler first and
 * use the handledTags stack to forward matching opening and closing events to Html's handler,
 * while every other SAX event is forwarded unchanged. Each HtmlParser serves one parse, because
 * wrapped and output are set only once.
 */
package app.html;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;

/**
 * Html.fromHtml with a tag handler that sees every tag together with its attributes. On the first
 * tag it takes the parser's content handler over: a tag the handler reports as handled is kept from
 * Html's own handling, every other event goes on to Html.
 */
public class HtmlParser implements Html.TagHandler, ContentHandler {

    /**
     * Html.fromHtml passes tags it does not know to the TagHandler, so this made-up name forces an
     * early handleTag call; its closing event also reaches the user handler.
     */
    private static final String WRAPPER_TAG = "html_parser_wrapper";

    public interface TagHandler {
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    private final TagHandler handler;
    /**
     * One entry per open element, true when the user handler took the opening tag, so the matching
     * end is withheld from Html as well.
     */
    private final ArrayDeque<Boolean> handledTags = new ArrayDeque<>();
    /**
     * Html's own content handler; it stays null until the first handleTag, and that null state
     * marks the takeover as not yet done.
     */
    private ContentHandler wrapped;
    private Editable output;

    private HtmlParser(TagHandler handler) {
        this.handler = handler;
    }

    public static Spanned parse(String html, TagHandler handler) {
        return parseWithImages(html, null, handler);
    }

    public static Spanned parseWithImages(String html, Html.ImageGetter imageGetter, TagHandler handler) {
        return Html.fromHtml("<" + WRAPPER_TAG + "/>" + html, imageGetter, new HtmlParser(handler));
    }

    public static String getAttribute(Attributes attributes, String name) {
        if (attributes == null) return null;
        for (int i = 0; i < attributes.getLength(); i++) {
            // Matches case-insensitively on either the local or the qualified name and returns the
            // first hit; returns null when nothing matches.
            if (name.equalsIgnoreCase(attributes.getLocalName(i)) || name.equalsIgnoreCase(attributes.getQName(i))) {
                return attributes.getValue(i);
            }
        }
        return null;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (wrapped == null) {
            this.output = output;
            wrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
            // the wrapper tag's own end element arrives through this handler
            handledTags.addLast(Boolean.FALSE);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // The user handler sees each opening tag before Html does.
        boolean handled = handler.handleTag(true, localName, output, atts);
        handledTags.addLast(handled);
        if (!handled) wrapped.startElement(uri, localName, qName, atts);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // An empty stack, meaning an end with no recorded start, gives null, and that end is
        // forwarded rather than dropped.
        Boolean handled = handledTags.pollLast();
        if (handled == null || !handled) wrapped.endElement(uri, localName, qName);
        // Called for every closing tag, after Html's handling and whether or not the opening was
        // handled, always with null attributes.
        handler.handleTag(false, localName, output, null);
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        wrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        wrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        wrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        wrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        wrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        wrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        wrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        wrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        wrapped.skippedEntity(name);
    }
}
