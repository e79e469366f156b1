/*
 * Form data of the process person search. A person key and a case key are plain properties read
 * through getters, and PersonKeyProperty is a separate value field holding a PersonKey. CaseTable
 * is a table field whose typed rows each describe one case by key, number, creation date, process
 * and status. The plain person key and the PersonKeyProperty value are two independent places, and
 * nothing here copies one into the other.
 */
package com.drasavo.crm.shared.core.process;

import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProcessSearchPersonFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public static class CaseTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * These overrides only narrow the return types; the casts rely on createRow and getRowType
     * both naming CaseTableRowData, so all three must be changed together.
     */
    @Override
    public CaseTableRowData addRow() {
      return (CaseTableRowData) super.addRow();
    }

    @Override
    public CaseTableRowData addRow(int rowState) {
      return (CaseTableRowData) super.addRow(rowState);
    }

    @Override
    public CaseTableRowData createRow() {
      return new CaseTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CaseTableRowData.class;
    }

    @Override
    public CaseTableRowData[] getRows() {
      return (CaseTableRowData[]) super.getRows();
    }

    @Override
    public CaseTableRowData rowAt(int index) {
      return (CaseTableRowData) super.rowAt(index);
    }

    public static class CaseTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CaseKey m_caseKey;

      public CaseKey getCaseKey() {
        return m_caseKey;
      }

      public void setCaseKey(CaseKey caseKey) {
        m_caseKey = caseKey;
      }

      private String m_caseNo;

      public String getCaseNo() {
        return m_caseNo;
      }

      public void setCaseNo(String caseNo) {
        m_caseNo = caseNo;
      }

      /**
       * Date is mutable and the setter keeps the given reference, so changing that Date object
       * afterwards changes the row.
       */
      private Date m_createdOn;

      public Date getCreatedOn() {
        return m_createdOn;
      }

      public void setCreatedOn(Date createdOn) {
        m_createdOn = createdOn;
      }

      /**
       * Process and status are kept as Uids; the row holds no names for them.
       */
      private Uid m_process;

      public Uid getProcess() {
        return m_process;
      }

      public void setProcess(Uid process) {
        m_process = process;
      }

      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }
    }
  }

  public CaseTable getCaseTable() {
    return getFieldByClass(CaseTable.class);
  }

  public static class PersonKeyProperty extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public PersonKeyProperty getPersonKeyProperty() {
    return getFieldByClass(PersonKeyProperty.class);
  }
}
