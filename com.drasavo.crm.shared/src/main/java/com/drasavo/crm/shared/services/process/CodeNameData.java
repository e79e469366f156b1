/*
 * Pairs a language identifier with a name string in a small serializable data object. The
 * constructor sets both values, and the setters replace either one without any check, so both may
 * be null.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CodeNameData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CodeNameData.class);
  private static final long serialVersionUID = 1L;

  private Long m_languageUid;
  private String m_name;

  /**
   * This is the only constructor. Both values must be given when the object is made, because there
   * is no no-argument constructor.
   */
  public CodeNameData(Long languageUid, String name) {
    this.m_languageUid = languageUid;
    this.m_name = name;
  }

  public Long getLanguageUid() {
    return this.m_languageUid;
  }

  public void setLanguageUid(Long languageUid) {
    this.m_languageUid = languageUid;
  }

  public String getName() {
    return this.m_name;
  }

  public void setName(String name) {
    this.m_name = name;
  }
}
