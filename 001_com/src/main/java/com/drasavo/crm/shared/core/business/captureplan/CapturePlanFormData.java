package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CapturePlanFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class StrengthTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public StrengthTableRowData addRow() {
      return (StrengthTableRowData) super.addRow();
    }

    @Override
    public StrengthTableRowData addRow(int rowState) {
      return (StrengthTableRowData) super.addRow(rowState);
    }

    @Override
    public StrengthTableRowData createRow() {
      return new StrengthTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return StrengthTableRowData.class;
    }

    @Override
    public StrengthTableRowData[] getRows() {
      return (StrengthTableRowData[]) super.getRows();
    }

    @Override
    public StrengthTableRowData rowAt(int index) {
      return (StrengthTableRowData) super.rowAt(index);
    }

    public static class StrengthTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public StrengthTable getStrengthTable() {
    return getFieldByClass(StrengthTable.class);
  }

  public static class WeaknessTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public WeaknessTableRowData addRow() {
      return (WeaknessTableRowData) super.addRow();
    }

    @Override
    public WeaknessTableRowData addRow(int rowState) {
      return (WeaknessTableRowData) super.addRow(rowState);
    }

    @Override
    public WeaknessTableRowData createRow() {
      return new WeaknessTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return WeaknessTableRowData.class;
    }

    @Override
    public WeaknessTableRowData[] getRows() {
      return (WeaknessTableRowData[]) super.getRows();
    }

    @Override
    public WeaknessTableRowData rowAt(int index) {
      return (WeaknessTableRowData) super.rowAt(index);
    }

    public static class WeaknessTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public WeaknessTable getWeaknessTable() {
    return getFieldByClass(WeaknessTable.class);
  }

  public static class OpportunityTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public OpportunityTableRowData addRow() {
      return (OpportunityTableRowData) super.addRow();
    }

    @Override
    public OpportunityTableRowData addRow(int rowState) {
      return (OpportunityTableRowData) super.addRow(rowState);
    }

    @Override
    public OpportunityTableRowData createRow() {
      return new OpportunityTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return OpportunityTableRowData.class;
    }

    @Override
    public OpportunityTableRowData[] getRows() {
      return (OpportunityTableRowData[]) super.getRows();
    }

    @Override
    public OpportunityTableRowData rowAt(int index) {
      return (OpportunityTableRowData) super.rowAt(index);
    }

    public static class OpportunityTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public OpportunityTable getOpportunityTable() {
    return getFieldByClass(OpportunityTable.class);
  }

  public static class ThreatTable extends AbstractCapturePlanTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public ThreatTableRowData addRow() {
      return (ThreatTableRowData) super.addRow();
    }

    @Override
    public ThreatTableRowData addRow(int rowState) {
      return (ThreatTableRowData) super.addRow(rowState);
    }

    @Override
    public ThreatTableRowData createRow() {
      return new ThreatTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ThreatTableRowData.class;
    }

    @Override
    public ThreatTableRowData[] getRows() {
      return (ThreatTableRowData[]) super.getRows();
    }

    @Override
    public ThreatTableRowData rowAt(int index) {
      return (ThreatTableRowData) super.rowAt(index);
    }

    public static class ThreatTableRowData extends AbstractCapturePlanTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public ThreatTable getThreatTable() {
    return getFieldByClass(ThreatTable.class);
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public static class RedFlagTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RedFlagTableRowData addRow() {
      return (RedFlagTableRowData) super.addRow();
    }

    @Override
    public RedFlagTableRowData addRow(int rowState) {
      return (RedFlagTableRowData) super.addRow(rowState);
    }

    @Override
    public RedFlagTableRowData createRow() {
      return new RedFlagTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RedFlagTableRowData.class;
    }

    @Override
    public RedFlagTableRowData[] getRows() {
      return (RedFlagTableRowData[]) super.getRows();
    }

    @Override
    public RedFlagTableRowData rowAt(int index) {
      return (RedFlagTableRowData) super.rowAt(index);
    }

    public static class RedFlagTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_text;

      public String getText() {
        return m_text;
      }
      private String m_companyName;

      public String getCompanyName() {
        return m_companyName;
      }
      private String m_personName;

      public String getPersonName() {
        return m_personName;
      }
      private Uid m_roleUid;

      public Uid getRoleUid() {
        return m_roleUid;
      }
      private Uid m_categoryUid;

      public Uid getCategoryUid() {
        return m_categoryUid;
      }
      private Uid m_influenceUid;

      public Uid getInfluenceUid() {
        return m_influenceUid;
      }
      private Uid m_ratingUid;

      public Uid getRatingUid() {
        return m_ratingUid;
      }
      private Uid m_attributeUid;

      public Uid getAttributeUid() {
        return m_attributeUid;
      }
      private AttributeValueKey m_attributeValueKey;

      public AttributeValueKey getAttributeValueKey() {
        return m_attributeValueKey;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }

  public RedFlagTable getRedFlagTable() {
    return getFieldByClass(RedFlagTable.class);
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
