package com.drasavo.crm.shared.services.process.zalvovio.caller;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide lookup of role objects by role code and of role codes by identification code, both
 * built once in the private constructor.
 */
public class CustomerFunctionAndRoleFactory {

  /**
   * Plain HashMaps filled only in the constructor and then only read, so concurrent reads after
   * publication through the holder see full contents.
   */
  private Map<Long, AbstractCustomerFunctionAndRole> customerFunctionAndRoleMap = new HashMap<>();

  private Map<Long, Long> personIdentificationMap = new HashMap<Long, Long>();

  /**
   * Never assigned or read; getInstance returns the holder instance.
   */
  private static CustomerFunctionAndRoleFactory singleton;

  /**
   * The holder class is loaded on the first getInstance call, giving lazy, thread-safe creation by
   * class initialization.
   */
  private static class SingletonHolder {
    private static final CustomerFunctionAndRoleFactory INSTANCE = new CustomerFunctionAndRoleFactory();
  }

  private CustomerFunctionAndRoleFactory() {

    customerFunctionAndRoleMap.put(703110L, new MainCustomerImpl()); // Hauptkarteninhaber
    customerFunctionAndRoleMap.put(703111L, new SupplementaryCustomerImpl()); // Zusatzkarteninhaber
    customerFunctionAndRoleMap.put(703132L, new SupplementaryCustomerMCImpl()); // Zusatzkarteninhaber MC
    customerFunctionAndRoleMap.put(703112L, new CompanyAccountHolderImpl()); // Firmen-Kontoinhaber
    customerFunctionAndRoleMap.put(703113L, new CompanyImpl()); // Firma
    customerFunctionAndRoleMap.put(703114L, new DelegateImpl()); // Vertreter
    customerFunctionAndRoleMap.put(703115L, new LegalRepresentativeImpl()); // RA
    customerFunctionAndRoleMap.put(703116L, new BankImpl()); // Bank
    customerFunctionAndRoleMap.put(703133L, new InsuranceImpl()); // Versicherung
    customerFunctionAndRoleMap.put(703117L, new ProspectImpl()); // Interessent
    customerFunctionAndRoleMap.put(703118L, new InternalProcessingImpl()); // Interne Bearbeitung
    customerFunctionAndRoleMap.put(703119L, new PoliceOrLegalEmployeeImpl()); // Polizei/Behoerden/Jurist
    customerFunctionAndRoleMap.put(703120L, new ApplicantsImpl()); // Gesuchsteller
    customerFunctionAndRoleMap.put(703127L, new FraudCustomerImpl()); // Fraudlerkunde
    customerFunctionAndRoleMap.put(703128L, new ComplianceCustomerImpl()); // Compliancekunde
    customerFunctionAndRoleMap.put(703129L, new EncashmentCustomerImpl()); // Inkassokunde

    customerFunctionAndRoleMap.put(703130L, new ThirdPartyImpl()); // Third Party
    customerFunctionAndRoleMap.put(703131L, new NichtKundeImpl()); // Nicht-Kunde
    customerFunctionAndRoleMap.put(703135L, new NewsletterSubscriberImpl()); // Newsletter for subscriber
    customerFunctionAndRoleMap.put(703134L, new SystemImpl()); // System role
    // Key 0 maps to DefaultImpl, so callers that fall back to 0 get a role instead of null.
    customerFunctionAndRoleMap.put(0L, new DefaultImpl());

    // Maps an identification code to a role code; several codes can share a role, for example four
    // codes all give 703120.
    personIdentificationMap.put(624005L, 703110L);
    personIdentificationMap.put(624009L, 703120L);
    personIdentificationMap.put(624010L, 703120L);
    personIdentificationMap.put(624011L, 703120L);
    personIdentificationMap.put(624012L, 703120L);
    personIdentificationMap.put(624034L, 703128L);
    personIdentificationMap.put(624036L, 703128L);
    personIdentificationMap.put(624021L, 703113L);
    personIdentificationMap.put(624033L, 703127L);
    personIdentificationMap.put(624037L, 703127L);
    personIdentificationMap.put(624035L, 703129L);
    personIdentificationMap.put(624038L, 703129L);
    personIdentificationMap.put(624014L, 703117L);
    personIdentificationMap.put(624018L, 703117L);
    personIdentificationMap.put(624032L, 703131L);
    personIdentificationMap.put(624039L, 703131L);
    personIdentificationMap.put(624016L, 703120L);
    personIdentificationMap.put(624007L, 703113L);
    personIdentificationMap.put(624041L, 703135L);
    personIdentificationMap.put(134575L, 703111L);
    personIdentificationMap.put(3231L, 703112L);
    personIdentificationMap.put(624008L, 703112L);
    personIdentificationMap.put(2335L, 703112L);
    // 0 maps to 0, which chains to DefaultImpl through getCustomerFunctionAndRole.
    personIdentificationMap.put(0L, 0L);
  }

  public static CustomerFunctionAndRoleFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * @param caseCustomerRoleID
   *          the customer function and role code
   * @return the matching customer function and role, or null if none is registered
   */
  public AbstractCustomerFunctionAndRole getCustomerFunctionAndRole(Long caseCustomerRoleID) {
    return customerFunctionAndRoleMap.get(caseCustomerRoleID);
  }

  /**
   * Returns null for unknown or null ids; despite its name it returns a role code, not an
   * identification method.
   */
  public Long getIdentificationMethodCode(Long id) {
    return personIdentificationMap.get(id);
  }
}
