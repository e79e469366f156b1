package com.zalvovio.commons.xml.utils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XML-bindable holder of a collection, so that collection values can be written where JAXB expects
 * a single bound object.
 */
@XmlRootElement(name = "collection")
public class CollectionWrapper {

  /**
   * With lax set, JAXB turns items of known bound classes into objects; unknown elements stay DOM
   * elements.
   */
  @XmlAnyElement(lax = true)
  private List<Object> m_items = new ArrayList<Object>();
}
