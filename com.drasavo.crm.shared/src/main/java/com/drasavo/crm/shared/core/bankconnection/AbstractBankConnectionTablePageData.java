/*
 * Base table page data for bank connection tables. An abstract row type holds one bank
 * connection's key, bank code, finance institute, IBAN or account number, SWIFT/BIC, zip code,
 * city, country Uid and owning legal entity key. The page class adds nothing, and both classes are
 * abstract, so concrete subclasses supply the real page and row types.
 */
package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public abstract class AbstractBankConnectionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Every field starts as null, and each setter stores its value as given without checks.
   */
  public abstract static class AbstractBankConnectionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_bankCode;

    public String getBankCode() {
      return m_bankCode;
    }

    public void setBankCode(String bankCode) {
      m_bankCode = bankCode;
    }
    /**
     * Typed as BankConnectionKey, whose create returns null for 0, so a row filled through create
     * from a missing key holds null here.
     */
    private BankConnectionKey m_bankConnectionNr;

    public BankConnectionKey getBankConnectionNr() {
      return m_bankConnectionNr;
    }

    public void setBankConnectionNr(BankConnectionKey bankConnectionNr) {
      m_bankConnectionNr = bankConnectionNr;
    }
    private String m_city;

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }
    /**
     * A code Uid, unlike city and zip code, which are plain text.
     */
    private Uid m_country;

    public Uid getCountry() {
      return m_country;
    }

    public void setCountry(Uid country) {
      m_country = country;
    }
    private String m_financeInstitute;

    public String getFinanceInstitute() {
      return m_financeInstitute;
    }

    public void setFinanceInstitute(String financeInstitute) {
      m_financeInstitute = financeInstitute;
    }
    /**
     * One string holds either an IBAN or a plain account number; nothing here records which.
     */
    private String m_ibanOrAccountNo;

    public String getIbanOrAccountNo() {
      return m_ibanOrAccountNo;
    }

    public void setIbanOrAccountNo(String ibanOrAccountNo) {
      m_ibanOrAccountNo = ibanOrAccountNo;
    }
    /**
     * Typed as IDomainRootKey rather than a specific key class, so any root key type fits.
     */
    private IDomainRootKey m_legalEntity;

    public IDomainRootKey getLegalEntity() {
      return m_legalEntity;
    }

    public void setLegalEntity(IDomainRootKey legalEntity) {
      m_legalEntity = legalEntity;
    }
    private String m_swiftBic;

    public String getSwiftBic() {
      return m_swiftBic;
    }

    public void setSwiftBic(String swiftBic) {
      m_swiftBic = swiftBic;
    }
    private String m_zipCode;

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }
  }
}
