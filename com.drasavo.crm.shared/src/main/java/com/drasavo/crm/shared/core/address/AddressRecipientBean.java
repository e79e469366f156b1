/*
 * Serializable holder for the person or company an address is written to: a company flag, a name,
 * a salutation code identifier and a title, each read and written through plain accessors with no
 * checks.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class AddressRecipientBean implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * False until set, so a fresh bean describes a person rather than a company.
   */
  private boolean m_companyRecipient;

  public boolean isCompanyRecipient() {
    return m_companyRecipient;
  }

  public void setCompanyRecipient(boolean companyRecipient) {
    m_companyRecipient = companyRecipient;
  }

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  private Uid m_salutationUid;

  public Uid getSalutationUid() {
    return m_salutationUid;
  }

  public void setSalutationUid(Uid salutationUid) {
    m_salutationUid = salutationUid;
  }

  private String m_title;

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    m_title = title;
  }
}
