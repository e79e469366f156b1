package com.drasavo.crm.shared.services.workflow.surprizetransferpoints;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry that lets the binding runtime create the schema types of this package.
 */
@XmlRegistry
public class ObjectFactory {


  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes.
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link SearchResultHit }
   * 
   */
  public SearchResultHit createSearchResultHit() {
    // Returns a fresh, empty hit; every field starts as null.
    return new SearchResultHit();
  }

}
