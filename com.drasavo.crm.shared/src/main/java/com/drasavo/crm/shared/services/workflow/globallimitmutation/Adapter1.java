package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps the xs:date strings of this package's XML to Calendar values and back.
 */
public class Adapter1 extends XmlAdapter<String, Calendar> {

  @Override
  public Calendar unmarshal(String value) {
    // Null passes through as null without ever reaching parseDate.
    return value == null ? null : DatatypeConverter.parseDate(value);
  }

  @Override
  public String marshal(Calendar value) {
    // Likewise null in, null out.
    return value == null ? null : DatatypeConverter.printDate(value);
  }
}
