package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Common super class of the customer beans (persons and companies).
 */
@XmlRootElement(name="customerBean")
@XmlSeeAlso({
    // Lets JAXB resolve persons and companies wherever only the customer base type is declared.
    PersonBean.class,
    CompanyBean.class
}
)
public class AbstractCustomerBean extends AbstractZalvovioBean {

  private static final long serialVersionUID = -7991237366488670783L;

}
