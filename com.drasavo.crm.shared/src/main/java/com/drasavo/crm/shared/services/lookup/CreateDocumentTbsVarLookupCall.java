/*
 * Lookup call answered by ICreateDocumentTbsVarLookupService, parameterised by a template uid, a
 * variable name and a language uid, each with an annotated getter and setter.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CreateDocumentTbsVarLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * All three parameters start null and are independent: setting one never resets another, so a
   * reused call keeps earlier values until they are overwritten.
   */
  private Long m_templateUid;
  private String m_variableName;
  private Long m_languageUid;

  @BsiCaseBeanProperty
  public Long getTemplateUid() {
    return m_templateUid;
  }

  @BsiCaseBeanProperty
  public void setTemplateUid(Long templateUid) {
    m_templateUid = templateUid;
  }

  @BsiCaseBeanProperty
  public String getVariableName() {
    return m_variableName;
  }

  @BsiCaseBeanProperty
  public void setVariableName(String variableName) {
    m_variableName = variableName;
  }

  @BsiCaseBeanProperty
  public Long getLanguageUid() {
    return m_languageUid;
  }

  @BsiCaseBeanProperty
  public void setLanguageUid(Long languageUid) {
    m_languageUid = languageUid;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICreateDocumentTbsVarLookupService.class;
  }

}
