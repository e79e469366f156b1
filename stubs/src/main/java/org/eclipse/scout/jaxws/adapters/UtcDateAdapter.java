// Stand-in for the framework's JAX-WS date adapter (org.eclipse.scout.jaxws.adapters.UtcDateAdapter),
// written from how the generated eCall client uses it: xs:dateTime text <-> java.util.Date, written
// in UTC.
package org.eclipse.scout.jaxws.adapters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class UtcDateAdapter extends XmlAdapter<String, Date> {

  /**
   * Reads any xs:dateTime; one without a zone is taken as UTC.
   */
  @Override
  public Date unmarshal(String text) {
    if (text == null || text.trim().length() == 0) {
      return null;
    }
    String s = text.trim();
    if (!s.matches(".*(Z|[+-]\\d\\d:\\d\\d)$")) {
      s += "Z";
    }
    return DatatypeConverter.parseDateTime(s).getTime();
  }

  @Override
  public String marshal(Date date) {
    if (date == null) {
      return null;
    }
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(date);
  }
}
