/*
 * Table page data with one row per email rule, holding the rule's Uid and a message count as a
 * Long. The overrides narrow the base types to EmailRulesTableRowData.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailRulesTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * addRow relies on createRow, so the cast fails if createRow returns a different class.
   */
  @Override
  public EmailRulesTableRowData addRow() {
    return (EmailRulesTableRowData) super.addRow();
  }

  @Override
  public EmailRulesTableRowData addRow(int rowState) {
    return (EmailRulesTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailRulesTableRowData createRow() {
    return new EmailRulesTableRowData();
  }

  /**
   * Must match createRow, since getRows casts the array built for this type.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailRulesTableRowData.class;
  }

  @Override
  public EmailRulesTableRowData[] getRows() {
    return (EmailRulesTableRowData[]) super.getRows();
  }

  @Override
  public EmailRulesTableRowData rowAt(int index) {
    return (EmailRulesTableRowData) super.rowAt(index);
  }

  public static class EmailRulesTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_emailRuleUid;

    public Uid getEmailRuleUid() {
      return m_emailRuleUid;
    }

    public void setEmailRuleUid(Uid emailRuleUid) {
      m_emailRuleUid = emailRuleUid;
    }
    /**
     * A Long wrapper, so it is null when no count was set, which is not the same as zero.
     */
    private Long m_messageCount;

    public Long getMessageCount() {
      return m_messageCount;
    }

    public void setMessageCount(Long messageCount) {
      m_messageCount = messageCount;
    }
  }
}
