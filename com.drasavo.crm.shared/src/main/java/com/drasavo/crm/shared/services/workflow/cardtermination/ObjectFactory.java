package com.drasavo.crm.shared.services.workflow.cardtermination;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.drasavo.crm.shared.services.workflow.cardtermination package.
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.drasavo.crm.shared.services.workflow.cardtermination
   */
  public ObjectFactory() {}

  /**
   * Create an instance of {@link TransactionDetailHit }
   */
  public TransactionDetailHit createTransactionDetailHit() {
    // JAXB uses this registry method to build instances when reading XML; it takes no arguments,
    // so the new object starts with every field null.
    return new TransactionDetailHit();
  }

}
