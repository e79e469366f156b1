/*
 * Reads service tunnel requests from a SOAP envelope and writes responses into one. readRequest
 * parses the stream with DOCTYPE declarations disallowed and takes the first request element
 * inside the first SOAP Body. It rebuilds the request from that element's base64 data element
 * through an ObjectInputStream whose resolveClass looks classes up with loadClass and refuses any
 * class that SerializationUtility does not accept. writeResponse writes a status attribute, the
 * readable exception message or value, and the serialized response; writeEnvelope wraps it all and
 * writes it as UTF-8. initialize must run before the first read for the loader bundles and class
 * loader to be consulted. Until then loadClass tries only the thread's context loader before
 * default resolution.
 */
package com.drasavo.crm.shared.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.shared.servicetunnel.IServiceTunnelContentHandler;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Service tunnel content as a SOAP envelope that a person can read in a trace: the body names the service call (or
 * the outcome of the response) in plain attributes and elements; the payload itself travels serialized and base64
 * encoded in the <code>data</code> element, so nothing is lost on the way.
 * <p>
 * Classes of the payload are resolved through the loader bundles (in their order), then the class loader given to
 * {@link #initialize(Bundle[], ClassLoader)}, then the thread's context class loader. Only the classes that a service
 * call carries are read (see {@link SerializationUtility#isServiceCallClass(Class)}); any other class ends the reading
 * of the request.
 */
public class CoreHumanReadableSoapContentHandler implements IServiceTunnelContentHandler {
  /**
   * Used only to log at debug level a class that no loader found, before default resolution is
   * tried.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreHumanReadableSoapContentHandler.class);

  /**
   * The reader finds the Body by this namespace URI, not by the SOAP-ENV prefix, so an envelope
   * with another prefix for the same namespace is read too.
   */
  private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

  /**
   * Set only by initialize and read by loadClass; while null, loadClass skips the bundles.
   */
  private Bundle[] m_loaderBundles;
  private ClassLoader m_classLoader;

  @Override
  public void initialize(Bundle[] loaderBundles, ClassLoader loader) throws ProcessingException {
    m_loaderBundles = loaderBundles;
    m_classLoader = loader;
  }

  @Override
  public ServiceTunnelRequest readRequest(InputStream in) throws Exception {
    // The request must sit in an element named request inside the SOAP Body.
    Element body = readBody(in, "request");
    // readData rejects any payload that is not a ServiceTunnelRequest, so this cast cannot fail; a
    // serialized null comes back as null.
    return (ServiceTunnelRequest) readData(body, ServiceTunnelRequest.class);
  }

  @Override
  public void writeResponse(OutputStream out, ServiceTunnelResponse res) throws Exception {
    StringBuilder b = new StringBuilder();
    b.append("<response");
    // Status is EMPTY when there is no response, ERROR when it holds an exception, and OK
    // otherwise. type names the exception or data class and is left out when the data is null,
    // because appendAttribute skips null.
    if (res == null) {
      appendAttribute(b, "status", "EMPTY");
    }
    else if (res.getException() != null) {
      appendAttribute(b, "status", "ERROR");
      appendAttribute(b, "type", res.getException().getClass().getName());
    }
    else {
      appendAttribute(b, "status", "OK");
      appendAttribute(b, "type", res.getData() != null ? res.getData().getClass().getName() : null);
    }
    b.append(">\n");
    // The exception message or the data's String.valueOf text is only for reading; readData reads
    // back just the data element.
    if (res != null && res.getException() != null) {
      b.append("      <exception>");
      appendText(b, res.getException().getMessage());
      b.append("</exception>\n");
    }
    else if (res != null && res.getData() != null) {
      b.append("      <value>");
      appendText(b, String.valueOf(res.getData()));
      b.append("</value>\n");
    }
    // Serializes the whole response, or a null reference when res is null, so the receiving side
    // gets the complete object.
    appendData(b, res);
    b.append("    </response>");
    // The spaces before the response tags line up with the indentation writeEnvelope puts around
    // the body.
    writeEnvelope(out, b);
  }

  private void writeEnvelope(OutputStream out, CharSequence bodyContent) throws IOException {
    StringBuilder b = new StringBuilder();
    b.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    b.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"").append(SOAP_NS).append("\">\n");
    b.append("  <SOAP-ENV:Body>\n    ");
    b.append(bodyContent);
    b.append("\n  </SOAP-ENV:Body>\n");
    b.append("</SOAP-ENV:Envelope>\n");
    // Written as UTF-8 to match the encoding the XML declaration states.
    out.write(b.toString().getBytes(StandardCharsets.UTF_8));
    // Flushes but does not close the stream, so the caller keeps ownership of it.
    out.flush();
  }

  private void appendData(StringBuilder b, Object o) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // Flushing the ObjectOutputStream pushes its buffered block data into bos before toByteArray;
    // without it the encoded bytes could be cut short.
    ObjectOutputStream oos = new ObjectOutputStream(bos);
    oos.writeObject(o);
    oos.flush();
    b.append("      <data>\n");
    // The MIME encoder splits the base64 text into lines of 76 characters, and the MIME decoder in
    // readData ignores those line breaks.
    b.append(Base64.getMimeEncoder().encodeToString(bos.toByteArray()));
    b.append("\n      </data>\n");
  }

  private Element readBody(InputStream in, String elementName) throws ProcessingException {
    Document doc;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      // Namespace awareness is needed for getElementsByTagNameNS to find the Body by SOAP_NS.
      f.setNamespaceAware(true);
      // Any document with a DOCTYPE declaration fails to parse, so no DTD or external entity is
      // processed. Secure processing also applies the parser's processing limits.
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      DocumentBuilder builder = f.newDocumentBuilder();
      doc = builder.parse(in);
    }
    catch (Exception e) {
      throw new ProcessingException("reading soap envelope", e);
    }
    NodeList bodies = doc.getElementsByTagNameNS(SOAP_NS, "Body");
    if (bodies.getLength() == 0) {
      throw new ProcessingException("soap envelope without body");
    }
    // getElementsByTagName searches all descendants of the Body, not only its direct children, and
    // matches the tag name as written. The first match in document order is used.
    NodeList elements = ((Element) bodies.item(0)).getElementsByTagName(elementName);
    if (elements.getLength() == 0) {
      throw new ProcessingException("soap body without " + elementName);
    }
    return (Element) elements.item(0);
  }

  private Object readData(Element parent, Class<?> expectedType) throws Exception {
    // Like the body lookup, this takes the first data element found at any depth.
    NodeList dataList = parent.getElementsByTagName("data");
    if (dataList.getLength() == 0) {
      throw new ProcessingException("soap " + parent.getTagName() + " without data");
    }
    // Surrounding whitespace is trimmed, and the MIME decoder skips line separators and other
    // characters outside the base64 alphabet.
    byte[] bytes = Base64.getMimeDecoder().decode(dataList.item(0).getTextContent().trim());
    ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        Class<?> c = loadClass(desc.getName());
        // When none of this handler's loaders finds the class, the stream's default resolution is
        // tried; its ClassNotFoundException propagates.
        c = c != null ? c : super.resolveClass(desc);
        // Throwing here stops readObject, so a payload naming any other class fails as a whole.
        if (!SerializationUtility.isServiceCallClass(c)) {
          throw new InvalidClassException(desc.getName(), "not a class of a service call");
        }
        return c;
      }
    };
    Object o = ois.readObject();
    // A null payload passes; any other object must be an instance of expectedType.
    if (o != null && !expectedType.isInstance(o)) {
      throw new ProcessingException("soap " + parent.getTagName() + " holds " + o.getClass().getName() + ", expected " + expectedType.getName());
    }
    return o;
  }

  /**
   * Tries each loader bundle in array order, then the class loader from initialize, then the
   * thread context loader, and returns the first class found, or null when all fail. An
   * IllegalStateException from a bundle counts as not found, as does a ClassNotFoundException.
   * Null loaders are skipped. Class.forName is called with initialize false, so static
   * initializers do not run during the lookup.
   */
  private Class<?> loadClass(String name) {
    if (m_loaderBundles != null) {
      for (Bundle bundle : m_loaderBundles) {
        try {
          return bundle.loadClass(name);
        }
        catch (ClassNotFoundException | IllegalStateException e) {
          // next bundle
        }
      }
    }
    for (ClassLoader cl : new ClassLoader[]{m_classLoader, Thread.currentThread().getContextClassLoader()}) {
      if (cl != null) {
        try {
          return Class.forName(name, false, cl);
        }
        catch (ClassNotFoundException e) {
          // next loader
        }
      }
    }
    LOG.debug("class " + name + " not found through the loader bundles");
    return null;
  }

  /**
   * A null value leaves the attribute out entirely rather than writing an empty one.
   */
  private static void appendAttribute(StringBuilder b, String name, String value) {
    if (value != null) {
      b.append(' ').append(name).append("=\"");
      appendText(b, value);
      b.append('"');
    }
  }

  /**
   * Escapes the characters that matter in text and in double-quoted attributes. The apostrophe is
   * left as is, because appendAttribute always uses double quotes. Control characters below 0x20
   * other than newline, carriage return and tab are not allowed in XML 1.0 and become spaces, so
   * "a<b" followed by U+0001 becomes "a&lt;b ". Null appends nothing.
   */
  private static void appendText(StringBuilder b, String s) {
    if (s == null) {
      return;
    }
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<':
          b.append("&lt;");
          break;
        case '>':
          b.append("&gt;");
          break;
        case '&':
          b.append("&amp;");
          break;
        case '"':
          b.append("&quot;");
          break;
        default:
          if (c < 0x20 && c != '\n' && c != '\r' && c != '\t') {
            b.append(' ');
          }
          else {
            b.append(c);
          }
      }
    }
  }
}
