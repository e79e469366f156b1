/*
 * Carries the advised type uid and five boolean rule flags of an advisor code row. AdvisorCode's
 * constructor reads all six when it is given a row of this type.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * An advisor (account manager role) code row with its rule flags.
 */
public class AdvisorCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Null unless set; AdvisorCode treats null as accepting every key type.
   */
  private Uid m_advisedTypeUid;
  /**
   * The flags default to false until set.
   */
  private boolean m_mandatory;
  private boolean m_unique;
  private boolean m_applicableForMarketing;
  private boolean m_applicableForPermission;
  private boolean m_applicableForPreselection;

  public Uid getAdvisedTypeUid() {
    return m_advisedTypeUid;
  }

  public void setAdvisedTypeUid(Uid advisedTypeUid) {
    m_advisedTypeUid = advisedTypeUid;
  }

  public boolean isMandatory() {
    return m_mandatory;
  }

  public void setMandatory(boolean mandatory) {
    m_mandatory = mandatory;
  }

  public boolean isUnique() {
    return m_unique;
  }

  public void setUnique(boolean unique) {
    m_unique = unique;
  }

  public boolean isApplicableForMarketing() {
    return m_applicableForMarketing;
  }

  public void setApplicableForMarketing(boolean applicableForMarketing) {
    m_applicableForMarketing = applicableForMarketing;
  }

  public boolean isApplicableForPermission() {
    return m_applicableForPermission;
  }

  public void setApplicableForPermission(boolean applicableForPermission) {
    m_applicableForPermission = applicableForPermission;
  }

  public boolean isApplicableForPreselection() {
    return m_applicableForPreselection;
  }

  public void setApplicableForPreselection(boolean applicableForPreselection) {
    m_applicableForPreselection = applicableForPreselection;
  }
}
