/*
 * JAXB registry of factory methods: an identifiable entity type starts as the UNKNOWN constant,
 * and a business product as a new object.
 */
package com.drasavo.crm.shared.formFields.data;

import com.drasavo.crm.shared.commons.IdentifiableCustomerType;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  @SuppressWarnings ("javadoc")
  public IdentifiableCustomerType createIdentifiableEntityType() {
    return IdentifiableCustomerType.UNKNOWN;
  }

  @SuppressWarnings ("javadoc")
  public Businessproduct createBusinessproduct() {
    return new Businessproduct();
  }
}
