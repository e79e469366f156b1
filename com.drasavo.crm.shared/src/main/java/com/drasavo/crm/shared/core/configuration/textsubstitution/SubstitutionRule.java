/*
 * Serializable value object describing one substitution rule: an expression, its replacement and
 * three flags for capitalization, whole words and stopping.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import java.io.Serializable;

/**
 * Substitution rule.
 */
public class SubstitutionRule implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Nothing here checks the expression or the replacement, so either may be null.
   */
  private String m_expression;
  private String m_replacement;
  /**
   * Primitive booleans, so a rule that never sets a flag has it false.
   */
  private boolean m_preserveCapitalization;
  private boolean m_substituteWholeWord;
  private boolean m_stopRule;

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

  public boolean isPreserveCapitalization() {
    return m_preserveCapitalization;
  }

  public void setPreserveCapitalization(boolean preserveCapitalization) {
    m_preserveCapitalization = preserveCapitalization;
  }

  public boolean isSubstituteWholeWord() {
    return m_substituteWholeWord;
  }

  public void setSubstituteWholeWord(boolean substituteWholeWord) {
    m_substituteWholeWord = substituteWholeWord;
  }

  public boolean isStopRule() {
    return m_stopRule;
  }

  public void setStopRule(boolean stopRule) {
    m_stopRule = stopRule;
  }
}
