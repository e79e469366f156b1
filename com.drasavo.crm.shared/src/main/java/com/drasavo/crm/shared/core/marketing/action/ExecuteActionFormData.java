/*
 * Form data of the action execution form. It mixes plain bean properties, such as the action key,
 * output type, status uid and series pattern, with field data classes that getFieldByClass looks
 * up by their class. Those field data classes are the execution options, a status table and the
 * boxes for document sorting and splitting, email and SMS. Every box and field is a nested class,
 * because getFieldByClass finds field data by class, so each getter returns the one instance of
 * its class held by this form data.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ExecuteActionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Action being executed; it is read through getActionKey and set through setActionKey.
   */
  private ActionKey m_actionKey;

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }
  private Uid m_targetGroupTypeUid;

  public void setTargetGroupTypeUid(Uid targetGroupTypeUid) {
    m_targetGroupTypeUid = targetGroupTypeUid;
  }
  /**
   * Output type of the action, read back through getActionOutputType.
   */
  private ActionOutputType m_actionOutputType;

  public void setActionOutputType(ActionOutputType actionOutputType) {
    m_actionOutputType = actionOutputType;
  }

  /**
   * Boolean field data for the execution type; its value may be null as well as true or false.
   */
  public static class ExecutionType extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public ExecutionType getExecutionType() {
    return getFieldByClass(ExecutionType.class);
  }

  /**
   * Execution size as a Long field value, which may be null when no size is entered.
   */
  public static class ExecutionSize extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public ExecutionSize getExecutionSize() {
    return getFieldByClass(ExecutionSize.class);
  }

  /**
   * Boolean field data for automatic assignment; the class name is used as it stands.
   */
  public static class AutomaticAssignement extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public AutomaticAssignement getAutomaticAssignement() {
    return getFieldByClass(AutomaticAssignement.class);
  }
  /**
   * Status uid of the action, held as a bean property with both a getter and a setter.
   */
  private Uid m_actionStatusUid;

  public void setActionStatusUid(Uid actionStatusUid) {
    m_actionStatusUid = actionStatusUid;
  }
  private String m_actionName;

  public void setActionName(String actionName) {
    m_actionName = actionName;
  }
  private String m_campaignName;

  public void setCampaignName(String campaignName) {
    m_campaignName = campaignName;
  }

  /**
   * Boolean field data saying whether the job is active.
   */
  public static class JobActive extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public JobActive getJobActive() {
    return getFieldByClass(JobActive.class);
  }

  public Uid getActionStatusUid() {
    return m_actionStatusUid;
  }

  /**
   * Field data holding the chosen export type as an ActionExecutionExportType value.
   */
  public static class ExportTypeBox extends AbstractValueFieldData<ActionExecutionExportType> {
    private static final long serialVersionUID = 1L;
  }

  public ExportTypeBox getExportTypeBox() {
    return getFieldByClass(ExportTypeBox.class);
  }
  /**
   * Series pattern, held as a bean property and read through getSeriesPattern.
   */
  private SeriesPattern m_seriesPattern;

  public void setSeriesPattern(SeriesPattern seriesPattern) {
    m_seriesPattern = seriesPattern;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public ActionOutputType getActionOutputType() {
    return m_actionOutputType;
  }

  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  /**
   * Table field data of statuses. createRow supplies the row class, and the other overrides cast
   * the superclass results to it. The casts hold only while rows are created through createRow.
   */
  public static class StatusTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public StatusTableRowData addRow() {
      return (StatusTableRowData) super.addRow();
    }

    @Override
    public StatusTableRowData addRow(int rowState) {
      return (StatusTableRowData) super.addRow(rowState);
    }

    @Override
    public StatusTableRowData createRow() {
      return new StatusTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return StatusTableRowData.class;
    }

    @Override
    public StatusTableRowData[] getRows() {
      return (StatusTableRowData[]) super.getRows();
    }

    @Override
    public StatusTableRowData rowAt(int index) {
      return (StatusTableRowData) super.rowAt(index);
    }

    /**
     * One status row, holding whether to execute, the status uid and a count.
     */
    public static class StatusTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Boolean wrapper, so a row with no choice made holds null rather than false.
       */
      private Boolean m_execute;

      public Boolean getExecute() {
        return m_execute;
      }

      public void setExecute(Boolean execute) {
        m_execute = execute;
      }
      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
      /**
       * Count for the status as a Long; it is null until set.
       */
      private Long m_count;

      public Long getCount() {
        return m_count;
      }

      public void setCount(Long count) {
        m_count = count;
      }
    }
  }

  public StatusTable getStatusTable() {
    return getFieldByClass(StatusTable.class);
  }

  public DocumentSortingBox getDocumentSortingBox() {
    return getFieldByClass(DocumentSortingBox.class);
  }

  /**
   * Box data for document sorting; it shares its criteria structure with DocumentSplittingBox
   * through AbstractExecuteActionDocumentCriteriaBoxData.
   */
  public static class DocumentSortingBox extends AbstractExecuteActionDocumentCriteriaBoxData {
    private static final long serialVersionUID = 1L;
  }

  public DocumentSplittingBox getDocumentSplittingBox() {
    return getFieldByClass(DocumentSplittingBox.class);
  }

  /**
   * Box data for document splitting; it has its own class so that getFieldByClass can tell it
   * apart from the sorting box.
   */
  public static class DocumentSplittingBox extends AbstractExecuteActionDocumentCriteriaBoxData {
    private static final long serialVersionUID = 1L;
  }

  public EmailBox getEmailBox() {
    return getFieldByClass(EmailBox.class);
  }

  /**
   * Email box data, with all its fields taken from AbstractEmailBoxData.
   */
  public static class EmailBox extends AbstractEmailBoxData {
    private static final long serialVersionUID = 1L;
  }

  public SmsBox getSmsBox() {
    return getFieldByClass(SmsBox.class);
  }

  /**
   * SMS box data, built on the same language box base as the other action language boxes.
   */
  public static class SmsBox extends AbstractActionLanguageBoxData {
    private static final long serialVersionUID = 1L;
  }
}
