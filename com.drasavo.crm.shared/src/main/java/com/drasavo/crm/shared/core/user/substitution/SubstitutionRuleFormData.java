/*
 * Form data for one user's substitution rule. It holds the user key, a person name and a concrete
 * SubstitutionBox that carries both substitution tables.
 */
package com.drasavo.crm.shared.core.user.substitution;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SubstitutionRuleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private UserKey m_userKey;
  private String m_personName;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public SubstitutionBox getSubstitutionBox() {
    return getFieldByClass(SubstitutionBox.class);
  }

  /**
   * Empty because it inherits both tables from AbstractSubstitutionBoxData; getSubstitutionBox
   * finds it by this class.
   */
  public static class SubstitutionBox extends AbstractSubstitutionBoxData {
    private static final long serialVersionUID = 1L;
  }

  public void setPersonName(String personName) {
    m_personName = personName;
  }

  public String getPersonName() {
    return m_personName;
  }
}
