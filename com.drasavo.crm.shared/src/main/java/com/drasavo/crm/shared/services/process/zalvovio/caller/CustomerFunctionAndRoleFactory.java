/*
 * Looks up the shared role definition for a role code, and separately translates a second set of
 * numeric keys into role codes. Both maps are filled once in the private constructor and only read
 * afterwards, and the single instance comes from getInstance. Resolving a key to a role takes two
 * calls: getIdentificationMethodCode first, then getCustomerFunctionAndRole on its result. A null
 * from the first call also yields null from the second.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import java.util.HashMap;
import java.util.Map;
import com.drasavo.crm.shared.services.code.IdentificationMethodCodeType;

public class CustomerFunctionAndRoleFactory {

  /**
   * Holds one instance per role code, so every lookup of the same code returns the same object,
   * and that object's allowedRoles list is shared by all callers. A later put with an equal key
   * would replace the earlier entry.
   */
  private Map<Long, AbstractCustomerFunctionAndRole> customerFunctionAndRoleMap = new HashMap<>();

  /**
   * Maps numeric keys to role codes, and several keys can share one code; for example, five keys
   * map to ApplicantsCode. Keys not listed here translate to null, not to the default code.
   */
  private Map<Long, Long> personIdentificationMap = new HashMap<Long, Long>();

  private static CustomerFunctionAndRoleFactory singleton;

  /**
   * The JVM initializes this nested class, and so runs the constructor, only on the first
   * getInstance call and only once, even when several threads call getInstance at the same time.
   */
  private static class SingletonHolder {
    private static final CustomerFunctionAndRoleFactory INSTANCE = new CustomerFunctionAndRoleFactory();
  }

  /**
   * This is the only place that writes the two maps, so their contents stay fixed for the life of
   * the instance.
   */
  private CustomerFunctionAndRoleFactory() {

    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.MCCode.ID, new MainCustomerImpl()); // Hauptkarteninhaber
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.SCCode.ID, new SupplementaryCustomerImpl()); // Zusatzkarteninhaber
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.SCMCCode.ID, new SupplementaryCustomerMCImpl()); // Zusatzkarteninhaber MC
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.CompanyAccountHolderCode.ID, new CompanyAccountHolderImpl()); // Firmen-Kontoinhaber
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.CompanyCode.ID, new CompanyImpl()); // Firma
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.DelegateCode.ID, new DelegateImpl()); // Vertreter
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.LegalRepresentativeCode.ID, new LegalRepresentativeImpl()); // RA
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.BankCode.ID, new BankImpl()); // Bank
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.InsuranceCode.ID, new InsuranceImpl()); // Versicherung
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.ProspectCode.ID, new ProspectImpl()); // Interessent
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.InternalProcessingCode.ID, new InternalProcessingImpl()); // Interne Bearbeitung
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.PoliceOrLegalEmployeeCode.ID, new PoliceOrLegalEmployeeImpl()); // Polizei/Behoerden/Jurist
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.ApplicantsCode.ID, new ApplicantsImpl()); // Gesuchsteller
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.FraudCustomerCode.ID, new FraudCustomerImpl()); // Fraudlerkunde
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.ComplianceCustomerCode.ID, new ComplianceCustomerImpl()); // Compliancekunde
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.EncashmentCustomerCode.ID, new EncashmentCustomerImpl()); // Inkassokunde

    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.ThirdPartyCode.ID, new ThirdPartyImpl()); // Third Party
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.NichtKundeCode.ID, new NichtKundeImpl()); // Nicht-Kunde
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.NewsletterSubscriberCode.ID, new NewsletterSubscriberImpl()); // Newsletter for subscriber
    customerFunctionAndRoleMap.put(IdentificationMethodCodeType.SystemCode.ID, new SystemImpl()); // System role
    // Key 0 registers DefaultImpl, whose getId also returns 0, so the fallback entry is looked up
    // like any other code.
    customerFunctionAndRoleMap.put(0L, new DefaultImpl());

    personIdentificationMap.put(624005L, IdentificationMethodCodeType.MCCode.ID);
    personIdentificationMap.put(624009L, IdentificationMethodCodeType.ApplicantsCode.ID);
    personIdentificationMap.put(624010L, IdentificationMethodCodeType.ApplicantsCode.ID);
    personIdentificationMap.put(624011L, IdentificationMethodCodeType.ApplicantsCode.ID);
    personIdentificationMap.put(624012L, IdentificationMethodCodeType.ApplicantsCode.ID);
    personIdentificationMap.put(624034L, IdentificationMethodCodeType.ComplianceCustomerCode.ID);
    personIdentificationMap.put(624036L, IdentificationMethodCodeType.ComplianceCustomerCode.ID);
    personIdentificationMap.put(624021L, IdentificationMethodCodeType.CompanyCode.ID);
    personIdentificationMap.put(624033L, IdentificationMethodCodeType.FraudCustomerCode.ID);
    personIdentificationMap.put(624037L, IdentificationMethodCodeType.FraudCustomerCode.ID);
    personIdentificationMap.put(624035L, IdentificationMethodCodeType.EncashmentCustomerCode.ID);
    personIdentificationMap.put(624038L, IdentificationMethodCodeType.EncashmentCustomerCode.ID);
    personIdentificationMap.put(624014L, IdentificationMethodCodeType.ProspectCode.ID);
    personIdentificationMap.put(624018L, IdentificationMethodCodeType.ProspectCode.ID);
    personIdentificationMap.put(624032L, IdentificationMethodCodeType.NichtKundeCode.ID);
    personIdentificationMap.put(624039L, IdentificationMethodCodeType.NichtKundeCode.ID);
    personIdentificationMap.put(624016L, IdentificationMethodCodeType.ApplicantsCode.ID);
    personIdentificationMap.put(624007L, IdentificationMethodCodeType.CompanyCode.ID);
    personIdentificationMap.put(624041L, IdentificationMethodCodeType.NewsletterSubscriberCode.ID);
    personIdentificationMap.put(134575L, IdentificationMethodCodeType.SCCode.ID);
    personIdentificationMap.put(3231L, IdentificationMethodCodeType.CompanyAccountHolderCode.ID);
    personIdentificationMap.put(624008L, IdentificationMethodCodeType.CompanyAccountHolderCode.ID);
    personIdentificationMap.put(2335L, IdentificationMethodCodeType.CompanyAccountHolderCode.ID);
    // Because 0 maps to 0, getIdentificationMethodCode(0L) followed by getCustomerFunctionAndRole
    // yields DefaultImpl.
    personIdentificationMap.put(0L, 0L);
  }

  /**
   * The first call triggers initialization of the holder class; later calls return the instance
   * that is already built.
   */
  public static CustomerFunctionAndRoleFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * @param caseCustomerRoleID
   *          the customer function and role code
   * @return the matching customer function and role, or null if none is registered
   */
  public AbstractCustomerFunctionAndRole getCustomerFunctionAndRole(Long caseCustomerRoleID) {
    // No fallback is applied here: an unregistered code, or null, gives null rather than
    // DefaultImpl, so callers must handle null themselves.
    return customerFunctionAndRoleMap.get(caseCustomerRoleID);
  }

  /**
   * Returns null for unknown or null ids.
   */
  public Long getIdentificationMethodCode(Long id) {
    return personIdentificationMap.get(id);
  }
}
