/*
 * Form data for an email rule, extending the general code form data with a template-protection
 * flag, a flag to stop applying further rules, a nested filter-condition form data and a table of
 * operations. The value fields are looked up by class through getFieldByClass, so each getter
 * returns the one field instance this form data holds. Each operation row carries its own nested
 * AbstractFormData, so a rule and the settings of all its operations are serialized together as
 * one object.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class EmailRuleCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A plain bean property rather than field data, so getFieldByClass does not find it; it defaults
   * to false.
   */
  private boolean m_templateProtected;

  public boolean isTemplateProtected() {
    return m_templateProtected;
  }

  public void setTemplateProtected(boolean templateProtected) {
    m_templateProtected = templateProtected;
  }

  /**
   * A Boolean value field, so its value can be null when unset, which is distinct from false.
   */
  public ApplyNoMoreRules getApplyNoMoreRules() {
    return getFieldByClass(ApplyNoMoreRules.class);
  }

  public static class ApplyNoMoreRules extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public FilterConditionFormData getFilterConditionFormData() {
    return getFieldByClass(FilterConditionFormData.class);
  }

  /**
   * The filter condition is a whole form data stored as this field's value; its concrete class is
   * not fixed here.
   */
  public static class FilterConditionFormData extends AbstractValueFieldData<AbstractFormData> {
    private static final long serialVersionUID = 1L;
  }

  public EmailRuleOperationTable getEmailRuleOperationTable() {
    return getFieldByClass(EmailRuleOperationTable.class);
  }

  public static class EmailRuleOperationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The casts in these overrides rely on createRow and getRowType both naming
     * EmailRuleOperationTableRowData; change one without the others and the casts fail at runtime
     * with ClassCastException.
     */
    @Override
    public EmailRuleOperationTableRowData addRow() {
      return (EmailRuleOperationTableRowData) super.addRow();
    }

    @Override
    public EmailRuleOperationTableRowData addRow(int rowState) {
      return (EmailRuleOperationTableRowData) super.addRow(rowState);
    }

    @Override
    public EmailRuleOperationTableRowData createRow() {
      return new EmailRuleOperationTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return EmailRuleOperationTableRowData.class;
    }

    @Override
    public EmailRuleOperationTableRowData[] getRows() {
      return (EmailRuleOperationTableRowData[]) super.getRows();
    }

    @Override
    public EmailRuleOperationTableRowData rowAt(int index) {
      return (EmailRuleOperationTableRowData) super.rowAt(index);
    }

    public static class EmailRuleOperationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Holds the settings of one operation as a nested form data; null until set.
       */
      private AbstractFormData m_emailRuleOperationFormData;

      public AbstractFormData getEmailRuleOperationFormData() {
        return m_emailRuleOperationFormData;
      }

      public void setEmailRuleOperationFormData(AbstractFormData emailRuleOperationFormData) {
        m_emailRuleOperationFormData = emailRuleOperationFormData;
      }
    }
  }
}
