/*
 * Keeps SMS records as one XML document in a CacheStorage text slot. Every public read parses the
 * stored text afresh. Every change edits the parsed tree, writes it back and then tells each
 * registered listener the new full list. load, find, toSms and toList turn the text into elements
 * and Sms values, and store is the only writer and the only place listeners are called. The public
 * read and write methods are synchronized on the instance, so the shared DocumentBuilder and each
 * load-edit-store sequence serve one caller at a time, while listener registration uses a
 * concurrent set and needs no lock.
 */
package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * SMS cache as an XML document: {@code <smsList key="..."><sms id sender timestamp>body</sms></smsList>}.
 */
public class SmsRepositoryImpl implements SmsRepository {

    private final CacheStorage storage;
    private final String cacheKey;
    private final TransformerFactory transformerFactory;
    private final XPathFactory xPathFactory;
    private final DocumentBuilder documentBuilder;
    /**
     * A concurrent set, so a listener added or removed while store is looping over the set does
     * not cause a ConcurrentModificationException.
     */
    private final Set<Listener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());

    /**
     * Package-private: instances come from code in this package that supplies the storage, key,
     * factories and builder.
     */
    SmsRepositoryImpl(CacheStorage storage, String cacheKey, TransformerFactory transformerFactory,
                      XPathFactory xPathFactory, DocumentBuilder documentBuilder) {
        this.storage = storage;
        this.cacheKey = cacheKey;
        this.transformerFactory = transformerFactory;
        this.xPathFactory = xPathFactory;
        this.documentBuilder = documentBuilder;
    }

    @Override
    public void registerListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Null or empty stored text yields a fresh document with only an empty smsList root, so
     * callers always get a root element. Any other text is parsed, and malformed text makes parse
     * throw.
     */
    private Document load() throws Exception {
        String text = storage.readCache();
        if (text == null || text.isEmpty()) {
            Document document = documentBuilder.newDocument();
            Element root = document.createElement("smsList");
            document.appendChild(root);
            return document;
        }
        return documentBuilder.parse(new InputSource(new StringReader(text)));
    }

    private void store(Document document) throws Exception {
        // The root's key attribute is set to this instance's cacheKey on every write, whatever the
        // loaded text held.
        document.getDocumentElement().setAttribute("key", cacheKey);
        StringWriter writer = new StringWriter();
        transformerFactory.newTransformer().transform(new DOMSource(document), new StreamResult(writer));
        storage.writeCache(writer.toString());
        // Listeners run after the write, inside the caller's lock, and receive a list built from
        // the tree just stored. An exception from a listener reaches the caller even though the
        // cache was already written.
        List<Sms> smsList = toList(document);
        for (Listener listener : listeners) {
            listener.onSmsListChanged(smsList);
        }
    }

    /**
     * A missing attribute reads as an empty string, so an absent id or sender becomes "" and an
     * absent timestamp becomes 0. A non-numeric timestamp such as "12a" makes parseLong throw
     * NumberFormatException.
     */
    private static Sms toSms(Element element) {
        String timestamp = element.getAttribute("timestamp");
        return new Sms(element.getAttribute("id"), element.getAttribute("sender"), element.getTextContent(),
                timestamp.isEmpty() ? 0L : Long.parseLong(timestamp));
    }

    /**
     * Collects every sms element below the root in document order: two stored messages give a
     * two-item list, and an empty root gives an empty list.
     */
    private static List<Sms> toList(Document document) {
        List<Sms> smsList = new ArrayList<>();
        NodeList nodes = document.getDocumentElement().getElementsByTagName("sms");
        for (int i = 0; i < nodes.getLength(); i++) {
            smsList.add(toSms((Element) nodes.item(i)));
        }
        return smsList;
    }

    /**
     * Linear scan of the sms children of the root. The first element whose id equals smsId wins,
     * so with duplicate ids the later ones are never found. Returns null when nothing matches.
     */
    private Element find(Document document, String smsId) throws Exception {
        NodeList nodes = (NodeList) xPathFactory.newXPath()
                .evaluate("/smsList/sms", document, XPathConstants.NODESET);
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            if (smsId.equals(element.getAttribute("id"))) {
                return element;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public synchronized List<Sms> getAllSms() throws Exception {
        return toList(load());
    }

    /**
     * @throws IllegalArgumentException when no SMS has this id
     */
    @NonNull
    @Override
    public synchronized Sms getSms(@NonNull String smsId) throws Exception {
        // A missing id raises IllegalArgumentException rather than returning null, keeping the
        // NonNull return.
        Element element = find(load(), smsId);
        if (element == null) {
            throw new IllegalArgumentException("No SMS with id " + smsId);
        }
        return toSms(element);
    }

    /**
     * Replaces a stored SMS with the same id.
     */
    @Override
    public synchronized void saveSms(@NonNull Sms sms) throws Exception {
        Document document = load();
        Element old = find(document, sms.getId());
        // A fresh element is built each time instead of editing the old one, so no stale attribute
        // or text survives. A null sender is stored as an empty attribute.
        Element element = document.createElement("sms");
        element.setAttribute("id", sms.getId());
        element.setAttribute("sender", sms.getSender() == null ? "" : sms.getSender());
        element.setAttribute("timestamp", Long.toString(sms.getTimestamp()));
        element.setTextContent(sms.getBody());
        // Replacing keeps the record at its old position, and a new id is appended at the end.
        if (old != null) {
            document.getDocumentElement().replaceChild(element, old);
        } else {
            document.getDocumentElement().appendChild(element);
        }
        store(document);
    }

    @Override
    public synchronized void removeSms(@NonNull String smsId) throws Exception {
        Document document = load();
        Node element = find(document, smsId);
        // When the id is absent, nothing is written and no listener is notified.
        if (element != null) {
            document.getDocumentElement().removeChild(element);
            store(document);
        }
    }
}
