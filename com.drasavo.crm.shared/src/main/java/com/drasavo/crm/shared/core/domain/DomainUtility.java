package com.drasavo.crm.shared.core.domain;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Helpers on domain keys: raw value, display name, text export/import and html links.
 * <p>
 * The text form of a key is <code>keyId:value[:value...]</code> with URL-encoded values; an html link
 * to a key points to <code>domainkey:</code> followed by that text.
 */
public final class DomainUtility {
  /**
   * Shared with IDomain.createUrl, so an html link and an item URL built for the same key have the
   * same text.
   */
  public static final String KEY_LINK_PREFIX = "domainkey:";

  private DomainUtility() {
  }

  /**
   * @return the value of a root key, 0 for null
   */
  public static long valueOf(IDomainRootKey key) {
    return key != null ? key.unwrap() : 0L;
  }

  /**
   * @return the value of a root key or the first value of a composite key, 0 for null
   */
  public static long valueOf(IDomainKey key) {
    // A root key gives its single long value. A composite key gives its first raw value if that
    // value is a Number. Any other key gives 0.
    if (key instanceof IDomainRootKey) {
      return ((IDomainRootKey) key).unwrap();
    }
    if (key instanceof IDomainCompositeKey) {
      // A composite key must unwrap to at least one value, or this index throws.
      Object o = ((IDomainCompositeKey) key).unwrap()[0];
      return o instanceof Number ? ((Number) o).longValue() : 0L;
    }
    return 0L;
  }

  /**
   * @return the icon of items of the key type: "domain_" and the lower case key class name
   */
  public static String getIconId(IDomainKeyDescriptor keyDesc) {
    // For example, a DummyKey descriptor gives "domain_dummykey".
    return keyDesc != null ? "domain_" + keyDesc.getKeyClass().getSimpleName().toLowerCase() : null;
  }

  public static String getName(IDomainKeyDescriptor keyDesc) {
    return keyDesc != null ? keyDesc.getName() : null;
  }

  /**
   * @return the display text of the key from its domain, null if there is none
   */
  public static String getDisplayName(IDomainKey key) {
    if (key == null) {
      return null;
    }
    // Assumes a key's descriptor is never null. A domain id with no registered domain gives null.
    IDomain domain = DomainRegistry.getDomain(key.getDescriptor().getDomainId());
    return domain != null ? domain.getDisplayName(key) : null;
  }

  public static String exportKey(IDomainKey key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    sb.append(key.getDescriptor().getKeyId());
    // Any key that is not a root key is cast to a composite key.
    Object[] values = key instanceof IDomainRootKey ? new Object[]{((IDomainRootKey) key).unwrap()} : ((IDomainCompositeKey) key).unwrap();
    for (Object v : values) {
      sb.append(':');
      // A null value is written as nothing, so the text of a DwhIndexKey with no user is
      // "keyId:5::1000:3".
      if (v != null) {
        // URL encoding turns ':' into "%3A", so a value cannot add a separator. A Date is written
        // as its milliseconds, so it comes back as a Long.
        sb.append(encode(v instanceof java.util.Date ? Long.toString(((java.util.Date) v).getTime()) : v.toString()));
      }
    }
    return sb.toString();
  }

  /**
   * Reverse of {@link #exportKey(IDomainKey)}.
   */
  public static IDomainKey importKey(String s) {
    if (s == null || s.length() == 0) {
      return null;
    }
    // The limit -1 keeps trailing empty parts, so a key whose last values are null keeps its
    // cardinality.
    String[] parts = s.split(":", -1);
    // The first part must be a decimal key id, or this throws NumberFormatException.
    IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(Long.parseLong(parts[0]));
    if (desc == null) {
      throw new IllegalArgumentException("unknown domain key type in " + s);
    }
    Object[] raw = new Object[parts.length - 1];
    for (int i = 0; i < raw.length; i++) {
      String v = decode(parts[i + 1]);
      // An empty part is read as null, matching how exportKey writes null. An empty string value
      // therefore also comes back as null.
      raw[i] = v.length() == 0 ? null : toRaw(v);
    }
    return desc.newInstance(raw);
  }

  /**
   * Any value that parses as a long becomes a Long, so a String value such as "42" is returned as
   * the Long 42.
   */
  private static Object toRaw(String v) {
    try {
      return Long.valueOf(v);
    }
    catch (NumberFormatException e) {
      return v;
    }
  }

  public static String createHtmlLink(IDomainKey key, String text) {
    if (key == null) {
      return escape(text);
    }
    try {
      // With text null, the visible link text is the "domainkey:..." string itself.
      return createHtmlLink(KEY_LINK_PREFIX + exportKey(key), text);
    }
    catch (ProcessingException e) {
      return escape(text);
    }
  }

  /**
   * @param htmlDocument
   *          true for a whole html document holding just the link, false for the link alone (to be put into
   *          other markup)
   */
  public static String createHtmlLink(IDomainKey key, String text, boolean htmlDocument) {
    String link = createHtmlLink(key, text);
    return htmlDocument ? "<html><body>" + link + "</body></html>" : link;
  }

  public static String createHtmlLink(URL url, String text) {
    return url != null ? createHtmlLink(url.toExternalForm(), text) : escape(text);
  }

  public static String createHtmlLink(String url, String text) {
    if (url == null) {
      return escape(text);
    }
    return "<a href=\"" + escape(url) + "\">" + escape(text != null ? text : url) + "</a>";
  }

  private static String escape(String s) {
    if (s == null) {
      return "";
    }
    // '&' must be replaced first, or the '&' of the entities added after it would be escaped
    // again.
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static String encode(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
