/*
 * Fetches a version XML file and parses it into RemoteVersionData. getRemoteData downloads bytes
 * through GetDataFromUrl. It then hands the decoded text to parseServerResponse, which runs a SAX
 * parse with the supplied handler and returns the handler's result. Every failure path returns a
 * NullRemoteVersionData instead of null.
 */
package com.beltenex.update_process.remote;

import com.beltenex.update_process.server.GetDataFromUrl;
import com.beltenex.update_process.util.AbstractVerXMLParser;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public final class ProductionGetRemoteData implements GetRemoteData {
    private final GetDataFromUrl server;
    private final AbstractVerXMLParser handler;

    public ProductionGetRemoteData(GetDataFromUrl server, AbstractVerXMLParser xmlHandler) {
        // The server is required and checked at construction, while the XML handler is stored
        // unchecked.
        if (server == null) {
            throw new NullPointerException("Attempting to pass in null for required implementation of: " + GetDataFromUrl.class.getName());
        }

        this.server = server;
        this.handler = xmlHandler;
    }

    @Override
    public RemoteVersionData getRemoteData(String url) {
        RemoteVersionData data;

        // A null or empty URL never reaches the server.
        boolean invalidUrl = url == null || url.isEmpty();

        if (invalidUrl) {
            data = new NullRemoteVersionData();
        } else {
            byte[] fileData = server.getDataFromUrl(url);

            if (fileData != null) {
                // Bytes are decoded with the platform default charset.
                String result = new String(fileData);
                data = parseServerResponse(result);
            } else {
                data = new NullRemoteVersionData();
            }
        }

        return data;
    }

    private RemoteVersionData parseServerResponse(String serverResponse) {
        if (serverResponse != null) {
            try {
                // A new factory per call, so no parser state is kept between responses.
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // DefaultVerXmlParser matches element local names, which only a namespace-aware
                // parser reports.
                factory.setNamespaceAware(true);
                SAXParser parser = factory.newSAXParser();
                // Keep external entities in the server response from being resolved, where the parser allows it
                XMLReader reader = parser.getXMLReader();
                try {
                    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (SAXException ignored) {
                }
                // Surrounding whitespace is trimmed first, since a SAX parser fails on content
                // before the XML declaration.
                parser.parse(new ByteArrayInputStream(serverResponse.trim().getBytes()), handler);
                return handler.getUpdateData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new NullRemoteVersionData();

    }
}
