/*
 * Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope: writes the SoapObject request
 * as a SOAP 1.1 envelope and reads the reply body back into SoapObject and SoapPrimitive values.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** With dotNet the parameters are written in the method's namespace, as .NET services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault)
            throw (SoapFault) bodyIn;
        SoapObject body = (SoapObject) bodyIn;
        // Only the first property is returned; ksoap2 returns a Vector of all of them when the
        // body holds more than one.
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public byte[] write() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
        if (dotNet)
            xml.append('<').append(request.getName()).append(" xmlns=\"").append(escape(request.getNamespace())).append("\">");
        else
            xml.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo property = request.getPropertyInfo(i);
            Object value = property.getValue();
            // No xsi:type attribute is written for the values, whereas ksoap2 adds one unless
            // implicitTypes is set.
            xml.append('<').append(property.getName()).append('>')
                    .append(value == null ? "" : escape(value.toString()))
                    .append("</").append(property.getName()).append('>');
        }
        xml.append(dotNet ? "</" : "</n0:").append(request.getName()).append("></v:Body></v:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void parse(InputStream in) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP reply: " + e.getMessage(), e);
        }
        Element body = child(envelope, "Body");
        Element content = body == null ? null : firstElement(body);
        if (!"Envelope".equals(envelope.getLocalName()) || content == null)
            throw new IOException("The reply holds no SOAP body.");
        if ("Fault".equals(content.getLocalName())) {
            Element text = child(content, "faultstring");
            bodyIn = new SoapFault(text == null ? "" : text.getTextContent());
        } else {
            bodyIn = read(content);
        }
    }

    private static Object read(Element element) {
        // An element marked xsi:nil becomes an empty SoapPrimitive here; ksoap2 reads it as null.
        if (firstElement(element) == null)
            return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(), element.getTextContent());
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element)
                object.addProperty(node.getLocalName(), read((Element) node));
        }
        return object;
    }

    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName()))
                return (Element) node;
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element)
                return (Element) node;
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
