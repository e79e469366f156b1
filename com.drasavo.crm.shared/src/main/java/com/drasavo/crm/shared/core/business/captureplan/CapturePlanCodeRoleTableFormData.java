/*
 * The role is a Uid value field, and two table fields hold rating rows, one keyed by an influence
 * Uid and one by a category Uid, sharing rating and checked through AbstractRatingRowData. Unlike
 * the other tables in this package, these tables override only createRow and getRowType, so
 * addRow, getRows and rowAt return the base row types and callers must cast.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The capture plan configuration of a business role: the ratings per influence (persons) and per category (companies).
 */
public class CapturePlanCodeRoleTableFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public BusinessRole getBusinessRole() {
    return getFieldByClass(BusinessRole.class);
  }

  public static class BusinessRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public InfluenceTable getInfluenceTable() {
    return getFieldByClass(InfluenceTable.class);
  }

  public static class InfluenceTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Must stay in step with getRowType; rows added through the base come from here.
     */
    @Override
    public InfluenceTableRowData createRow() {
      return new InfluenceTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return InfluenceTableRowData.class;
    }

    public static class InfluenceTableRowData extends AbstractRatingRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_influence;

      public Uid getInfluence() {
        return m_influence;
      }

      public void setInfluence(Uid influence) {
        m_influence = influence;
      }
    }
  }

  public CategoryTable getCategoryTable() {
    return getFieldByClass(CategoryTable.class);
  }

  public static class CategoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Same pairing as InfluenceTable; changing one of createRow or getRowType without the other
     * breaks casts done by callers.
     */
    @Override
    public CategoryTableRowData createRow() {
      return new CategoryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CategoryTableRowData.class;
    }

    public static class CategoryTableRowData extends AbstractRatingRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_category;

      public Uid getCategory() {
        return m_category;
      }

      public void setCategory(Uid category) {
        m_category = category;
      }
    }
  }

  /**
   * A row of the ratings chosen for an influence or a category, checked when it is configured.
   */
  public abstract static class AbstractRatingRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Several rating Uids per row; the array is kept as passed, null or empty alike.
     */
    private Uid[] m_rating;
    /**
     * A boxed Boolean, so null is a third state besides true and false, and callers that unbox it
     * must handle null first.
     */
    private Boolean m_checked;

    public Uid[] getRating() {
      return m_rating;
    }

    public void setRating(Uid[] rating) {
      m_rating = rating;
    }

    public Boolean getChecked() {
      return m_checked;
    }

    public void setChecked(Boolean checked) {
      m_checked = checked;
    }
  }
}
