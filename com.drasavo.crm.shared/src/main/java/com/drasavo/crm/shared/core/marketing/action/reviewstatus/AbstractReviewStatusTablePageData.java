/*
 * Shared base for the review status tables of action recipients. The overrides cast base results
 * to AbstractReviewStatusTableRowData, and the abstract row class holds the address, company,
 * person, language, modification, conflict, quantity, role, salutation and status columns. Nothing
 * here overrides createRow or getRowType, so the row type comes from a subclass, and the casts
 * hold only if that type extends AbstractReviewStatusTableRowData. Every column is a reference
 * type, so an unset column reads as null.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.address.AddressKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public abstract class AbstractReviewStatusTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractReviewStatusTableRowData addRow() {
    return (AbstractReviewStatusTableRowData) super.addRow();
  }

  @Override
  public AbstractReviewStatusTableRowData addRow(int rowState) {
    return (AbstractReviewStatusTableRowData) super.addRow(rowState);
  }

  /**
   * The array cast needs an array whose element type is AbstractReviewStatusTableRowData or a
   * subclass; a plain AbstractTableRowData[] would throw ClassCastException.
   */
  @Override
  public AbstractReviewStatusTableRowData[] getRows() {
    return (AbstractReviewStatusTableRowData[]) super.getRows();
  }

  @Override
  public AbstractReviewStatusTableRowData rowAt(int index) {
    return (AbstractReviewStatusTableRowData) super.rowAt(index);
  }

  /**
   * Abstract but with no abstract methods, so only subclasses can be instantiated; they inherit
   * every column declared here.
   */
  public abstract static class AbstractReviewStatusTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A text column paired with addressKey. The two setters are independent, so whoever fills a
     * row sets text and key separately, and nothing keeps them in agreement.
     */
    private String m_address;

    public String getAddress() {
      return m_address;
    }

    public void setAddress(String address) {
      m_address = address;
    }
    private AddressKey m_addressKey;

    public AddressKey getAddressKey() {
      return m_addressKey;
    }

    public void setAddressKey(AddressKey addressKey) {
      m_addressKey = addressKey;
    }
    private String m_addressUsage;

    public String getAddressUsage() {
      return m_addressUsage;
    }

    public void setAddressUsage(String addressUsage) {
      m_addressUsage = addressUsage;
    }
    private ActionRecipientKey m_actionRecipientKey;

    public ActionRecipientKey getActionRecipientKey() {
      return m_actionRecipientKey;
    }

    public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
      m_actionRecipientKey = actionRecipientKey;
    }
    /**
     * Uses the same text-and-key pairing as address: company goes with companyKey, and person with
     * personKey further down.
     */
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    private UserKey m_modifiedByUserKey;

    public UserKey getModifiedByUserKey() {
      return m_modifiedByUserKey;
    }

    public void setModifiedByUserKey(UserKey modifiedByUserKey) {
      m_modifiedByUserKey = modifiedByUserKey;
    }
    /**
     * The setter keeps the caller's Date object and the getter hands out that same object, so
     * changing it changes the row.
     */
    private Date m_modifiedOn;

    public Date getModifiedOn() {
      return m_modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
      m_modifiedOn = modifiedOn;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_person;

    public String getPerson() {
      return m_person;
    }

    public void setPerson(String person) {
      m_person = person;
    }
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_possibleConflict;

    public String getPossibleConflict() {
      return m_possibleConflict;
    }

    public void setPossibleConflict(String possibleConflict) {
      m_possibleConflict = possibleConflict;
    }
    /**
     * A raw Long rather than an AddressKey like addressKey; unlike ActionRecipientKey.create,
     * nothing here maps 0 to null, so null and 0 stay distinct.
     */
    private Long m_preferredAddress;

    public Long getPreferredAddress() {
      return m_preferredAddress;
    }

    public void setPreferredAddress(Long preferredAddress) {
      m_preferredAddress = preferredAddress;
    }
    /**
     * An Integer that is null while unset; unboxing it to int throws NullPointerException on null.
     */
    private Integer m_quantity;

    public Integer getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Integer quantity) {
      m_quantity = quantity;
    }
    /**
     * role, salutation, status and language are all Uid values, and the row does not check which
     * codes they hold.
     */
    private Uid m_role;

    public Uid getRole() {
      return m_role;
    }

    public void setRole(Uid role) {
      m_role = role;
    }
    private Uid m_salutation;

    public Uid getSalutation() {
      return m_salutation;
    }

    public void setSalutation(Uid salutation) {
      m_salutation = salutation;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
  }
}
