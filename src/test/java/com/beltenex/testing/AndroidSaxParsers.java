/*
 * A JUnit rule that swaps the JAXP system property read by SAXParserFactory.newInstance() for the
 * nested Factory while a test runs, and puts the old value back afterwards. Factory wraps the
 * JVM's built-in factory, which it makes namespace-aware when it is constructed, and passes every
 * setting and parser request on to it.
 */
package com.beltenex.testing;

import org.junit.rules.ExternalResource;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * JUnit rule: while a test runs, SAXParserFactory.newInstance() gives parsers that process
 * namespaces unless told otherwise, as Android's default SAX parser (Expat) does; the JVM's
 * default parser does not, and then leaves every element's local name empty, which the app's SAX
 * handlers match on.
 */
public final class AndroidSaxParsers extends ExternalResource {

    private static final String PROPERTY = "javax.xml.parsers.SAXParserFactory";
    private String previous;

    @Override
    protected void before() {
        // The earlier value is kept, or null when none was set, so after() can restore it.
        previous = System.getProperty(PROPERTY);
        // newInstance() consults this property first and builds the named class through its public
        // no-argument constructor.
        System.setProperty(PROPERTY, Factory.class.getName());
    }

    @Override
    protected void after() {
        // The property is cleared rather than set to null, because System.setProperty refuses a
        // null value.
        if (previous == null) {
            System.clearProperty(PROPERTY);
        } else {
            System.setProperty(PROPERTY, previous);
        }
    }

    /** The JVM's factory, namespace-aware from the start. */
    public static final class Factory extends SAXParserFactory {
        /**
         * newDefaultInstance() ignores the property, so the wrapped factory is the JVM's own and
         * never this class again.
         */
        private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

        public Factory() {
            jvm.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            return jvm.newSAXParser();
        }

        @Override
        public void setNamespaceAware(boolean awareness) {
            // Passed on, so a caller can still turn namespaces off.
            jvm.setNamespaceAware(awareness);
        }

        @Override
        public boolean isNamespaceAware() {
            return jvm.isNamespaceAware();
        }

        @Override
        public void setFeature(String name, boolean value)
                throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jvm.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name)
                throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jvm.getFeature(name);
        }
    }
}
