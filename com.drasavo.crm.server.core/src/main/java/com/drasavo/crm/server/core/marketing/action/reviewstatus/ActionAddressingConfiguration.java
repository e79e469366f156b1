/*
 * Holds how recipients of an action are addressed: whether addressing is manual, the ordered
 * address usages, an interest, the allowed address channels and two flags. Either constructor
 * sorts the given usage list by sortcode in place and keeps that same list. The second constructor
 * derives the remaining values from a BsiAction. The set of usage uids is built lazily and cached,
 * and equals and hashCode cover the six constructor values but not that cache.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActionAddressingConfiguration {

  private final boolean m_manually;
  private final List<BsiActionAddressing> m_addressingUsageOrder;
  private final Uid m_interestUid;
  private final Set<Uid> m_addressChannelUids;
  private final boolean m_isConsiderOtherAddresses;
  private final boolean m_isIgnoreCompanyAddress;

  /**
   * Built on the first call to getAllowedAddressUsageSet from the usage list as it is at that
   * moment; it is left out of equals, hashCode and toString.
   */
  private transient Set<Uid> m_cachedAddressUsagesSet;

  public ActionAddressingConfiguration(boolean manually, List<BsiActionAddressing> addressingUsageOrder, Uid interestUid, Set<Uid> addressChannelUids, boolean isConsiderOtherAddresses, boolean isIgnoreCompanyAddress) {
    super();
    m_manually = manually;
    // Sorts the caller's list in place, so the list must be modifiable and the caller sees the new
    // order as well.
    sortAddressUsages(addressingUsageOrder);
    m_addressingUsageOrder = addressingUsageOrder;
    m_interestUid = interestUid;
    m_addressChannelUids = addressChannelUids;
    m_isConsiderOtherAddresses = isConsiderOtherAddresses;
    m_isIgnoreCompanyAddress = isIgnoreCompanyAddress;
  }

  public ActionAddressingConfiguration(boolean manually, List<BsiActionAddressing> addressingUsageOrder, BsiAction action) {
    super();
    m_manually = manually;
    sortAddressUsages(addressingUsageOrder);
    m_addressingUsageOrder = addressingUsageOrder;
    m_interestUid = action.getInterestUid();
    // The channel uids are derived from the action's message channel through
    // MessageChannelCodeType, while the interest and both flags are read directly from the action.
    m_addressChannelUids = MessageChannelCodeType.getAddressChannelUids(action.getMessageChannelUid());
    m_isConsiderOtherAddresses = action.isConsiderOtherAddresses();
    m_isIgnoreCompanyAddress = action.isIgnoreCompanyAddress();
  }

  /**
   * Orders null entries first and the rest by ascending sortcode, so non-null entries need a
   * non-null sortcode for the comparison to work.
   */
  public final static void sortAddressUsages(List<BsiActionAddressing> addressingUsageOrder) {
    Collections.sort(addressingUsageOrder, new Comparator<BsiActionAddressing>() {

      @Override
      public int compare(BsiActionAddressing o1, BsiActionAddressing o2) {
        if (o1 == null && o2 == null) {
          return 0;
        }
        if (o1 == null) {
          return -1;
        }
        if (o2 == null) {
          return 1;
        }

        return o1.getSortcode().compareTo(o2.getSortcode());
      }
    });

  }

  /**
   * Collects the non-null usage uids of the ordered list into an unmodifiable set, in which
   * duplicates collapse and order is lost. The set is computed only once, so later changes to the
   * list are not reflected.
   */
  public Set<Uid> getAllowedAddressUsageSet() {
    if (m_cachedAddressUsagesSet == null) {
      Set<Uid> set = new HashSet<Uid>();

      for (BsiActionAddressing bsiAddressPreferenceConfig : getAddressingUsageOrder()) {
        if (bsiAddressPreferenceConfig.getUsageUid() != null) {
          set.add(bsiAddressPreferenceConfig.getUsageUid());
        }
      }
      m_cachedAddressUsagesSet = Collections.unmodifiableSet(set);
    }
    return m_cachedAddressUsagesSet;
  }

  /**
   * @return the manually
   */
  public boolean isManually() {
    return m_manually;
  }

  /**
   * True only for automatic addressing with an interest set; manual addressing never checks the
   * interest first.
   */
  public boolean isCheckFirstInterest() {
    return !isManually() && getInterestUid() != null;
  }

  /**
   * @return the addressingUsageOrder
   */
  public List<BsiActionAddressing> getAddressingUsageOrder() {
    return m_addressingUsageOrder;
  }

  /**
   * @return the interestUid
   */
  public Uid getInterestUid() {
    return m_interestUid;
  }

  /**
   * @return the addressChannelUids
   */
  public Set<Uid> getAddressChannelUids() {
    return m_addressChannelUids;
  }

  /**
   * @return the isConsiderOtherAddresses
   */
  public boolean isConsiderOtherAddresses() {
    return m_isConsiderOtherAddresses;
  }

  /**
   * @return the isIgnoreCompanyAddress
   */
  public boolean isIgnoreCompanyAddress() {
    return m_isIgnoreCompanyAddress;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ActionAddressingConfiguration [m_manually=");
    builder.append(m_manually);
    builder.append(", m_addressingUsageOrder=");
    builder.append(m_addressingUsageOrder);
    builder.append(", m_interestUid=");
    builder.append(m_interestUid);
    builder.append(", m_addressChannelUids=");
    builder.append(m_addressChannelUids);
    builder.append(", m_isConsiderOtherAddresses=");
    builder.append(m_isConsiderOtherAddresses);
    builder.append(", m_isIgnoreCompanyAddress=");
    builder.append(m_isIgnoreCompanyAddress);
    builder.append("]");
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // Combines the same six fields that equals compares, using the multiplier 31 and 1231 or 1237
    // for true or false, the values Boolean.hashCode uses.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((m_addressChannelUids == null) ? 0 : m_addressChannelUids.hashCode());
    result = prime * result + ((m_addressingUsageOrder == null) ? 0 : m_addressingUsageOrder.hashCode());
    result = prime * result + ((m_interestUid == null) ? 0 : m_interestUid.hashCode());
    result = prime * result + (m_isConsiderOtherAddresses ? 1231 : 1237);
    result = prime * result + (m_isIgnoreCompanyAddress ? 1231 : 1237);
    result = prime * result + (m_manually ? 1231 : 1237);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires an exact class match, so an instance of a subclass is never equal to an instance of
    // this class.
    if (getClass() != obj.getClass()) {
      return false;
    }
    ActionAddressingConfiguration other = (ActionAddressingConfiguration) obj;
    if (m_addressChannelUids == null) {
      if (other.m_addressChannelUids != null) {
        return false;
      }
    }
    else if (!m_addressChannelUids.equals(other.m_addressChannelUids)) {
      return false;
    }
    // List equality compares elements in order, and both lists were sorted by sortcode when they
    // were constructed.
    if (m_addressingUsageOrder == null) {
      if (other.m_addressingUsageOrder != null) {
        return false;
      }
    }
    else if (!m_addressingUsageOrder.equals(other.m_addressingUsageOrder)) {
      return false;
    }
    if (m_interestUid == null) {
      if (other.m_interestUid != null) {
        return false;
      }
    }
    else if (!m_interestUid.equals(other.m_interestUid)) {
      return false;
    }
    if (m_isConsiderOtherAddresses != other.m_isConsiderOtherAddresses) {
      return false;
    }
    if (m_isIgnoreCompanyAddress != other.m_isIgnoreCompanyAddress) {
      return false;
    }
    if (m_manually != other.m_manually) {
      return false;
    }
    return true;
  }

}
