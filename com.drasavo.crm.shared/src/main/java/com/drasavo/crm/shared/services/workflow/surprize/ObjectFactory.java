package com.drasavo.crm.shared.services.workflow.surprize;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * <p>
 * This object contains factory methods for each Java content interface and Java element interface generated in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and
 * classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link DisabledCodeTypeLongCodeHit }
   * 
   */
  public DisabledCodeTypeLongCodeHit createDisabledCodeTypeLongCodeHit() {
    return new DisabledCodeTypeLongCodeHit();
  }

  /**
   * Create an instance of {@link HtmlStatusRowTypeHit }
   * 
   */
  public HtmlStatusRowTypeHit createHtmlStatusRowTypeHit() {
    return new HtmlStatusRowTypeHit();
  }

  /**
   * Create an instance of {@link DisabledCodeTypeStringCodeHit }
   * 
   */
  public DisabledCodeTypeStringCodeHit createDisabledCodeTypeStringCodeHit() {
    return new DisabledCodeTypeStringCodeHit();
  }

}
