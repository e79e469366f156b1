/*
 * Form data for a case summary preview. It holds person and root keys, a map from domain keys to
 * case step link beans, and a cases table field. Each row of the table describes one case or step,
 * with subject, status, responsible person, icons, sort value and flags. The table's overrides
 * narrow the base class's generic row API to CasesTableRowData. They stay consistent because
 * createRow and getRowType both name that row class.
 */
package com.drasavo.crm.shared.core.process;

import java.util.Date;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.HashMap;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CaseSummaryPreviewFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  private IDomainKey m_rootKey;

  public void setRootKey(IDomainKey rootKey) {
    m_rootKey = rootKey;
  }

  /**
   * Table field data whose rows are all CasesTableRowData; callers get typed rows from addRow,
   * getRows and rowAt.
   */
  public static class CasesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CasesTableRowData addRow() {
      // Narrows the base result; this holds because createRow below returns a CasesTableRowData.
      return (CasesTableRowData) super.addRow();
    }

    @Override
    public CasesTableRowData addRow(int rowState) {
      return (CasesTableRowData) super.addRow(rowState);
    }

    @Override
    public CasesTableRowData createRow() {
      // Factory for new rows; returning any other row class would make the casts in addRow and
      // rowAt fail.
      return new CasesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // The array cast in getRows needs an array whose runtime class is CasesTableRowData[], not
      // merely elements of that type, so this must match the class that createRow builds.
      return CasesTableRowData.class;
    }

    @Override
    public CasesTableRowData[] getRows() {
      return (CasesTableRowData[]) super.getRows();
    }

    @Override
    public CasesTableRowData rowAt(int index) {
      return (CasesTableRowData) super.rowAt(index);
    }

    /**
     * One table row: keys of the case frame, step and item, plus display values and flags.
     */
    public static class CasesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CaseFrameKey m_caseFrameKey;

      public CaseFrameKey getCaseFrameKey() {
        return m_caseFrameKey;
      }

      public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
        m_caseFrameKey = caseFrameKey;
      }

      private String m_caseNo;

      public String getCaseNo() {
        return m_caseNo;
      }

      public void setCaseNo(String caseNo) {
        m_caseNo = caseNo;
      }

      private CaseStepKey m_caseStepKey;

      public CaseStepKey getCaseStepKey() {
        return m_caseStepKey;
      }

      public void setCaseStepKey(CaseStepKey caseStepKey) {
        m_caseStepKey = caseStepKey;
      }

      private String m_iconCase;

      public String getIconCase() {
        return m_iconCase;
      }

      public void setIconCase(String iconCase) {
        m_iconCase = iconCase;
      }

      /**
       * Primitive flag, false until set; the accessor is named getIsCurrentStep rather than
       * isCurrentStep.
       */
      private boolean m_isCurrentStep;

      public boolean getIsCurrentStep() {
        return m_isCurrentStep;
      }

      public void setIsCurrentStep(boolean isCurrentStep) {
        m_isCurrentStep = isCurrentStep;
      }

      private IDomainKey m_key;

      public IDomainKey getKey() {
        return m_key;
      }

      public void setKey(IDomainKey key) {
        m_key = key;
      }

      /**
       * Process code as a Uid, not display text.
       */
      private Uid m_process;

      public Uid getProcess() {
        return m_process;
      }

      public void setProcess(Uid process) {
        m_process = process;
      }

      private Date m_registeredOn;

      public Date getRegisteredOn() {
        return m_registeredOn;
      }

      public void setRegisteredOn(Date registeredOn) {
        m_registeredOn = registeredOn;
      }

      private String m_responsible;

      public String getResponsible() {
        return m_responsible;
      }

      public void setResponsible(String responsible) {
        m_responsible = responsible;
      }

      /**
       * Boxed Integer, so an unset sort value is null rather than 0.
       */
      private Integer m_sort;

      public Integer getSort() {
        return m_sort;
      }

      public void setSort(Integer sort) {
        m_sort = sort;
      }

      private String m_status;

      public String getStatus() {
        return m_status;
      }

      public void setStatus(String status) {
        m_status = status;
      }

      private String m_iconCommunication;

      public String getIconCommunication() {
        return m_iconCommunication;
      }

      public void setIconCommunication(String iconCommunication) {
        m_iconCommunication = iconCommunication;
      }

      private String m_subject;

      public String getSubject() {
        return m_subject;
      }

      public void setSubject(String subject) {
        m_subject = subject;
      }

      /**
       * Channel code as a Uid.
       */
      private Uid m_channel;

      public Uid getChannel() {
        return m_channel;
      }

      public void setChannel(Uid channel) {
        m_channel = channel;
      }

      private String m_step;

      public String getStep() {
        return m_step;
      }

      public void setStep(String step) {
        m_step = step;
      }

      /**
       * Primitive flag, false until set.
       */
      private boolean m_wizardStartPossible;

      public boolean getWizardStartPossible() {
        return m_wizardStartPossible;
      }

      public void setWizardStartPossible(boolean wizardStartPossible) {
        m_wizardStartPossible = wizardStartPossible;
      }
    }
  }

  /**
   * Looks up the nested table instance that the form data holds for the CasesTable class.
   */
  public CasesTable getCasesTable() {
    return getFieldByClass(CasesTable.class);
  }

  /**
   * Map keyed by domain key, so lookups depend on the key type's equals and hashCode; it is null
   * until set.
   */
  private HashMap<IDomainKey,CaseStepItemBean> m_caseStepLinkBeansMap;

  public void setCaseStepLinkBeansMap(HashMap<IDomainKey,CaseStepItemBean> caseStepLinkBeansMap) {
    m_caseStepLinkBeansMap = caseStepLinkBeansMap;
  }
}
