/*
 * Builds an advisor type code from a code row and decides which kind of key such an advisor may be
 * attached to. When the row is an AdvisorCodeRow, the constructor copies its advised type and five
 * rule flags into this code. acceptAdvisedDomainKeyDescriptor then decides from the advised type
 * alone. The setters let each value change after construction, independently of the row.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;

public class AdvisorCode extends CoreCode {
  private static final long serialVersionUID = 1L;

  public AdvisorCode(CoreCodeRow row) {
    super(row);
    // Any other row type leaves the advised type null and every flag false.
    // acceptAdvisedDomainKeyDescriptor treats a null advised type as accepting all key types.
    if (row instanceof AdvisorCodeRow) {
      AdvisorCodeRow r = (AdvisorCodeRow) row;
      m_advisedTypeUid = r.getAdvisedTypeUid();
      m_mandatory = r.isMandatory();
      m_unique = r.isUnique();
      m_applicableForMarketing = r.isApplicableForMarketing();
      m_applicableForPermission = r.isApplicableForPermission();
      m_applicableForPreselection = r.isApplicableForPreselection();
    }
  }

  /**
   * @return true if advisors of this type may be assigned to items of this key type
   */
  public boolean acceptAdvisedDomainKeyDescriptor(IDomainKeyDescriptor keyDescriptor) {
    // No advised type, or the All code, accepts every descriptor, including null.
    Uid advised = getAdvisedTypeUid();
    if (advised == null || AdvisedTypeCodeType.AllCode.UID.equals(advised)) {
      return true;
    }
    // The Person code accepts only PersonKey.DESCRIPTOR, and any other advised type accepts
    // nothing. So Person with any other descriptor gives false.
    return AdvisedTypeCodeType.PersonCode.UID.equals(advised) && PersonKey.DESCRIPTOR.equals(keyDescriptor);
  }

  /**
   * Null means no restriction on the key type.
   */
  private Uid m_advisedTypeUid;

  public Uid getAdvisedTypeUid() {
    return m_advisedTypeUid;
  }

  public void setAdvisedTypeUid(Uid advisedTypeUid) {
    m_advisedTypeUid = advisedTypeUid;
  }

  private boolean m_applicableForMarketing;

  public boolean isApplicableForMarketing() {
    return m_applicableForMarketing;
  }

  public void setApplicableForMarketing(boolean applicableForMarketing) {
    m_applicableForMarketing = applicableForMarketing;
  }

  private boolean m_applicableForPermission;

  public boolean isApplicableForPermission() {
    return m_applicableForPermission;
  }

  public void setApplicableForPermission(boolean applicableForPermission) {
    m_applicableForPermission = applicableForPermission;
  }

  private boolean m_applicableForPreselection;

  public boolean isApplicableForPreselection() {
    return m_applicableForPreselection;
  }

  public void setApplicableForPreselection(boolean applicableForPreselection) {
    m_applicableForPreselection = applicableForPreselection;
  }

  private boolean m_mandatory;

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  private boolean m_unique;

  public boolean isUnique() {
    return m_unique;
  }

  public void setUnique(boolean unique) {
    m_unique = unique;
  }
}
