package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
public class HtmlContentStepData {
  private String m_contentHtml;

  public String getContentHtml() {
    return m_contentHtml;
  }
  private ILegalEntityKey m_stepKey;

  public ILegalEntityKey getStepKey() {
    return m_stepKey;
  }

  public void setContentHtmlInternal(RemoteFile contentHtmlInternal) {
    m_contentHtml = contentHtmlInternal;
  }
}
