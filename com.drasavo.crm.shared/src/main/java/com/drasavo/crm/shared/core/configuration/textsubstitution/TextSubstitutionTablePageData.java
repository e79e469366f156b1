/*
 * Carries the rows of the text substitution table page, one per rule with its key, language uid,
 * expression, replacement, order and three flags. The overrides narrow the base row accessors to
 * TextSubstitutionTableRowData by casting. createRow and getRowType name that class, which keeps
 * the casts valid.
 */
package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the TextSubstitution table page.
 */
public class TextSubstitutionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TextSubstitutionTableRowData addRow() {
    return (TextSubstitutionTableRowData) super.addRow();
  }

  @Override
  public TextSubstitutionTableRowData addRow(int rowState) {
    return (TextSubstitutionTableRowData) super.addRow(rowState);
  }

  /**
   * Must stay consistent with getRowType and the casts in this class, since all of them name the
   * same row class.
   */
  @Override
  public TextSubstitutionTableRowData createRow() {
    return new TextSubstitutionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TextSubstitutionTableRowData.class;
  }

  @Override
  public TextSubstitutionTableRowData[] getRows() {
    // An array cast only holds when the array's runtime component type is this row class, so
    // getRowType must keep naming it.
    return (TextSubstitutionTableRowData[]) super.getRows();
  }

  @Override
  public TextSubstitutionTableRowData rowAt(int index) {
    return (TextSubstitutionTableRowData) super.rowAt(index);
  }

  public static class TextSubstitutionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * GlobalTextSubstitutionKey.create returns null for null or 0, so a row made from a missing
     * key carries null here.
     */
    private GlobalTextSubstitutionKey m_substitutionKey;

    public GlobalTextSubstitutionKey getSubstitutionKey() {
      return m_substitutionKey;
    }

    public void setSubstitutionKey(GlobalTextSubstitutionKey substitutionKey) {
      m_substitutionKey = substitutionKey;
    }

    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }

    private String m_expression;

    public String getExpression() {
      return m_expression;
    }

    public void setExpression(String expression) {
      m_expression = expression;
    }

    private String m_replacement;

    public String getReplacement() {
      return m_replacement;
    }

    public void setReplacement(String replacement) {
      m_replacement = replacement;
    }

    /**
     * A nullable Long, matching the Order field of the form data, so a row without an order holds
     * null.
     */
    private Long m_order;

    public Long getOrder() {
      return m_order;
    }

    public void setOrder(Long order) {
      m_order = order;
    }

    /**
     * Primitive booleans default to false, and their getters use the get prefix rather than is,
     * unlike SubstitutionRule.
     */
    private boolean m_preserveCapitalization;

    public boolean getPreserveCapitalization() {
      return m_preserveCapitalization;
    }

    public void setPreserveCapitalization(boolean preserveCapitalization) {
      m_preserveCapitalization = preserveCapitalization;
    }

    private boolean m_substituteWholeWord;

    public boolean getSubstituteWholeWord() {
      return m_substituteWholeWord;
    }

    public void setSubstituteWholeWord(boolean substituteWholeWord) {
      m_substituteWholeWord = substituteWholeWord;
    }

    private boolean m_stopRule;

    public boolean getStopRule() {
      return m_stopRule;
    }

    public void setStopRule(boolean stopRule) {
      m_stopRule = stopRule;
    }
  }
}
