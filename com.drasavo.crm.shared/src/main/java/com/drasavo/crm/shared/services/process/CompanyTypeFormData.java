/*
 * Carries project, company and company type values together with a two-column table of category
 * and rating pairs, serialized between Scout tiers. Three plain Long properties sit beside four
 * value fields and one table field, and the fields are all reached through getFieldByClass.
 * RatingTable maps column indexes 0 and 1 to typed accessors, and the generic getValueAt and
 * setValueAt route through those accessors.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

public class CompanyTypeFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyTypeFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * These three plain properties are null until set and sit outside the field data, so
   * getFieldByClass does not reach them.
   */
  private Long m_oldProjectNr;
  private Long m_oldCompanyNr;
  private Long m_oldTypeUid;

  public Long getOldProjectNr() {
    return m_oldProjectNr;
  }

  public void setOldProjectNr(Long value) {
    m_oldProjectNr = value;
  }

  public Long getOldCompanyNr() {
    return m_oldCompanyNr;
  }

  public void setOldCompanyNr(Long value) {
    m_oldCompanyNr = value;
  }

  public Long getOldTypeUid() {
    return m_oldTypeUid;
  }

  public void setOldTypeUid(Long value) {
    m_oldTypeUid = value;
  }

  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public CompanyType getCompanyType() {
    return getFieldByClass(CompanyType.class);
  }

  public CompanyTypeList getCompanyTypeList() {
    return getFieldByClass(CompanyTypeList.class);
  }

  public RatingTable getRatingTable() {
    return (RatingTable) getFieldByClass(RatingTable.class);
  }

  /**
   * The Order values sort the fields. CompanyTypeList at 35 falls between CompanyType at 30 and
   * RatingTable at 40.
   */
  @Order(10)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class CompanyType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Long array next to the single-value CompanyType, so both one type and several can be carried
   * at the same time.
   */
  @Order(35)
  public class CompanyTypeList extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class RatingTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Reads column 0 of the given row from the base table data and casts it to Long. Row must
     * index an existing row of this table.
     */
    public Long getCategory(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCategory(int row, Long Category) {
      setValueInternal(row, 0, Category);
    }

    public Long getRating(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setRating(int row, Long Rating) {
      setValueInternal(row, 1, Rating);
    }

    /**
     * Columns other than 0 and 1 fall through to null instead of failing; for example,
     * getValueAt(2, 5) returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCategory(row);
        case 1:
          return getRating(row);
      }
      return null;
    }

    /**
     * Writes to unknown columns are dropped silently. A non-Long value for column 0 or 1 makes the
     * cast throw ClassCastException.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCategory(row, (Long) value);
          break;
        case 1:
          setRating(row, (Long) value);
          break;
      }
    }

    /**
     * Must match the switch cases above. Raising it without adding cases would make the extra
     * columns read null and drop their writes.
     */
    @Override
    public int getColumnCount() {
      return 2;
    }
  }
}
