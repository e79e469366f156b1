/*
 * Plain serializable bean with the fields that postal and electronic address beans share;
 * PhysicalAddressBean and ElectronicAddressBean are used as its subclasses elsewhere in this
 * package. Setters store what they get and do no checks. adoptAddress copies address data from
 * another bean and leaves this bean's key, owner and usages as they are.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Date;
import java.io.Serializable;

public abstract class AbstractAddressBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Takes over the address data (not key, owner or usages) of the given address, e.g. of a master address.
   */
  public void adoptAddress(AbstractAddressBean source) {
    // A null source leaves this bean unchanged. At this level only the channel is copied; every
    // other field shown here keeps its value.
    if (source != null) {
      setChannelUid(source.getChannelUid());
    }
  }

  private AddressKey m_addressKey;

  public AddressKey getAddressKey() {
    return m_addressKey;
  }

  public void setAddressKey(AddressKey addressKey) {
    m_addressKey = addressKey;
  }

  /**
   * Starts as an empty array rather than null. The setter stores the array reference it gets, null
   * included, without copying it.
   */
  private Uid[] m_addressUsageUids = new Uid[0];

  public Uid[] getAddressUsageUids() {
    return m_addressUsageUids;
  }

  public void setAddressUsageUids(Uid[] addressUsageUids) {
    m_addressUsageUids = addressUsageUids;
  }

  /**
   * Compared with the AddressChannelCodeType UIDs; the postal channel is AddressCode.UID and the
   * electronic ones are the others.
   */
  private Uid m_channelUid;

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  /**
   * The item the address belongs to, held through the generic domain root key, so one bean type
   * serves several owner kinds.
   */
  private IDomainRootKey m_itemKey;

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainRootKey itemKey) {
    m_itemKey = itemKey;
  }

  private AddressKey m_masterAddressKey;

  public AddressKey getMasterAddressKey() {
    return m_masterAddressKey;
  }

  public void setMasterAddressKey(AddressKey masterAddressKey) {
    m_masterAddressKey = masterAddressKey;
  }

  private String m_notes;

  public String getNotes() {
    return m_notes;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }

  private CompanyKey m_referencedCompanyKey;

  public CompanyKey getReferencedCompanyKey() {
    return m_referencedCompanyKey;
  }

  public void setReferencedCompanyKey(CompanyKey referencedCompanyKey) {
    m_referencedCompanyKey = referencedCompanyKey;
  }

  private String m_referencedCompanyName;

  public String getReferencedCompanyName() {
    return m_referencedCompanyName;
  }

  public void setReferencedCompanyName(String referencedCompanyName) {
    m_referencedCompanyName = referencedCompanyName;
  }

  /**
   * Validity range. Either end may be null, and nothing here checks that validFrom comes before
   * validTo.
   */
  private Date m_validFrom;

  public Date getValidFrom() {
    return m_validFrom;
  }

  public void setValidFrom(Date validFrom) {
    m_validFrom = validFrom;
  }

  private Date m_validTo;

  public Date getValidTo() {
    return m_validTo;
  }

  public void setValidTo(Date validTo) {
    m_validTo = validTo;
  }

  /**
   * The duplicate-preventing adders in AbstractAddressTableData clear this flag on other live rows
   * of the same channel when they add a new default address.
   */
  private boolean m_defaultAddress;

  public boolean isDefaultAddress() {
    return m_defaultAddress;
  }

  public void setDefaultAddress(boolean defaultAddress) {
    m_defaultAddress = defaultAddress;
  }
}
