package com.drasavo.crm.shared.services.workflow;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for this package; binding code can create instances through these factory methods.
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.drasavo.crm.shared.services.workflow
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link QuestionAnswer }
   *
   */
  public QuestionAnswer createQuestionAnswer() {
    return new QuestionAnswer();
  }

  /**
   * Create an instance of {@link CustomerSearchHit }
   *
   */
  public CustomerSearchHit createCustomerSearchHit() {
    return new CustomerSearchHit();
  }

  /**
   * Create an instance of {@link PagerBean }
   *
   */
  public PagerBean createPagerBean() {
    return new PagerBean();
  }

  /**
   * Create an instance of {@link AdditionalInformation }
   *
   */
  public AdditionalInformation createAdditionalInformation() {
    return new AdditionalInformation();
  }

  /**
   * Create an instance of {@link AccountTablePageHit }
   *
   */
  public AccountTablePageHit createAccountTablePageHit() {
    return new AccountTablePageHit();
  }

  /**
   * Create an instance of {@link PersonSearchHit }
   *
   */
  public PersonSearchHit createPersonSearchHit() {
    return new PersonSearchHit();
  }

  /**
   * Create an instance of {@link ProductSelection }
   *
   */
  public ProductSelection createProductSelection() {
    return new ProductSelection();
  }

  /**
   * Create an instance of {@link CompanySearchHit }
   *
   */
  public CompanySearchHit createCompanySearchHit() {
    return new CompanySearchHit();
  }

}
