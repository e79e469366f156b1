package com.drasavo.crm.shared.core.configuration.io;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Configuration transfer item.
 */
public class ConfigurationTransferItem implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_sourceSystemDomainKey;
  private String m_displayText;
  private String m_dataFileName;
  private String m_globalKey;
  private String m_identifier;

  public Uid getSourceSystemDomainKey() {
    return m_sourceSystemDomainKey;
  }

  public void setSourceSystemDomainKey(Uid sourceSystemDomainKey) {
    m_sourceSystemDomainKey = sourceSystemDomainKey;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public String getDataFileName() {
    return m_dataFileName;
  }

  public void setDataFileName(String dataFileName) {
    m_dataFileName = dataFileName;
  }

  public String getGlobalKey() {
    return m_globalKey;
  }

  public void setGlobalKey(String globalKey) {
    m_globalKey = globalKey;
  }

  public String getIdentifier() {
    return m_identifier;
  }

  public void setIdentifier(String identifier) {
    m_identifier = identifier;
  }
}
