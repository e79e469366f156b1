package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Text substitution form param.
 */
public class TextSubstitutionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_languageUid;
  private Object m_expression;
  private Object m_replacement;
  private GlobalTextSubstitutionKey m_textSubstitutionKey;
  private Uid m_partitionUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public Object getExpression() {
    return m_expression;
  }

  public void setExpression(Object expression) {
    m_expression = expression;
  }

  public Object getReplacement() {
    return m_replacement;
  }

  public void setReplacement(Object replacement) {
    m_replacement = replacement;
  }

  public GlobalTextSubstitutionKey getTextSubstitutionKey() {
    return m_textSubstitutionKey;
  }

  public void setTextSubstitutionKey(GlobalTextSubstitutionKey textSubstitutionKey) {
    m_textSubstitutionKey = textSubstitutionKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
