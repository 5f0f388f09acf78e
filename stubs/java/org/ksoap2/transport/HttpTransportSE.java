/*
 * Stand-in for org.ksoap2.transport.HttpTransportSE: POSTs the envelope over HttpURLConnection
 * with its SOAPAction header and parses the reply into the envelope. A SOAP fault is thrown as
 * SoapFault; a time-out reaches the caller as SocketTimeoutException.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

    /** Kept for callers that set it; this stand-in keeps no dumps. */
    public boolean debug;

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        // Only a SoapSerializationEnvelope is accepted here, so a plain SoapEnvelope fails with
        // ClassCastException, whereas ksoap2's HttpTransportSE serializes any SoapEnvelope.
        SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
        byte[] request = soapEnvelope.write();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null)
                throw new IOException("HTTP " + status);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream body = in) {
                body.transferTo(reply);
            }
            try {
                soapEnvelope.parse(new ByteArrayInputStream(reply.toByteArray()));
            } catch (IOException e) {
                throw status < 400 ? e : new IOException("HTTP " + status, e);
            }
            if (soapEnvelope.bodyIn instanceof SoapFault)
                throw (SoapFault) soapEnvelope.bodyIn;
        } finally {
            connection.disconnect();
        }
    }
}
