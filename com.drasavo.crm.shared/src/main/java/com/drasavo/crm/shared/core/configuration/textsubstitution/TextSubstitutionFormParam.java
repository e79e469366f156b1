/*
 * Serializable input for loading or preparing the text substitution form. It can carry a language,
 * an expression and a replacement, the key of an existing substitution and the partition.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Text substitution form param.
 */
public class TextSubstitutionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_languageUid;
  private String m_expression;
  private String m_replacement;
  /**
   * The key's constructor is private and create maps null or 0 to null, so a key made by create
   * never holds 0.
   */
  private GlobalTextSubstitutionKey m_textSubstitutionKey;
  private Uid m_partitionUid;

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public String getExpression() {
    return m_expression;
  }

  public void setExpression(String expression) {
    m_expression = expression;
  }

  public String getReplacement() {
    return m_replacement;
  }

  public void setReplacement(String replacement) {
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
