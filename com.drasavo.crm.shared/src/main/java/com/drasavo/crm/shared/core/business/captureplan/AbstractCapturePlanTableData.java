/*
 * Base table data for the SWOT quadrant tables of a capture plan. It narrows the Scout table bean
 * row accessors to AbstractCapturePlanTableRowData, but leaves createRow and getRowType to each
 * concrete table, which must return a subclass of that row type for the casts to succeed. Each row
 * holds the company and person it rates with their display names, the role, category, influence,
 * rating and attribute codes, an attribute value key, a foreground and a text.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Table of a SWOT quadrant of a capture plan: one row per rated company, person or role.
 */
public abstract class AbstractCapturePlanTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCapturePlanTableRowData addRow() {
    return (AbstractCapturePlanTableRowData) super.addRow();
  }

  @Override
  public AbstractCapturePlanTableRowData addRow(int rowState) {
    return (AbstractCapturePlanTableRowData) super.addRow(rowState);
  }

  /**
   * The array cast works only because the base builds the row array with the element type from
   * getRowType; a subclass whose getRowType names a class outside this row hierarchy makes this
   * throw a ClassCastException.
   */
  @Override
  public AbstractCapturePlanTableRowData[] getRows() {
    return (AbstractCapturePlanTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCapturePlanTableRowData rowAt(int index) {
    return (AbstractCapturePlanTableRowData) super.rowAt(index);
  }

  /**
   * Abstract so that each quadrant table declares its own row class; every field is a nullable
   * reference that starts out null, so a row may carry company data, person data or both.
   */
  public abstract static class AbstractCapturePlanTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CompanyKey m_companyKey;
    /**
     * Kept next to companyKey as separate text; nothing here keeps the name and the key
     * consistent, and the same holds for personName and personKey.
     */
    private String m_companyName;
    private PersonKey m_personKey;
    private String m_personName;
    private Uid m_roleUid;
    private Uid m_categoryUid;
    private Uid m_influenceUid;
    private Uid m_ratingUid;
    private Uid m_attributeUid;
    private AttributeValueKey m_attributeValueKey;
    /**
     * A plain string with no format check here; whatever is set is returned unchanged.
     */
    private String m_foreground;
    private String m_text;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    public String getCompanyName() {
      return m_companyName;
    }

    public void setCompanyName(String companyName) {
      m_companyName = companyName;
    }

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }

    public String getPersonName() {
      return m_personName;
    }

    public void setPersonName(String personName) {
      m_personName = personName;
    }

    public Uid getRoleUid() {
      return m_roleUid;
    }

    public void setRoleUid(Uid roleUid) {
      m_roleUid = roleUid;
    }

    public Uid getCategoryUid() {
      return m_categoryUid;
    }

    public void setCategoryUid(Uid categoryUid) {
      m_categoryUid = categoryUid;
    }

    public Uid getInfluenceUid() {
      return m_influenceUid;
    }

    public void setInfluenceUid(Uid influenceUid) {
      m_influenceUid = influenceUid;
    }

    public Uid getRatingUid() {
      return m_ratingUid;
    }

    public void setRatingUid(Uid ratingUid) {
      m_ratingUid = ratingUid;
    }

    public Uid getAttributeUid() {
      return m_attributeUid;
    }

    public void setAttributeUid(Uid attributeUid) {
      m_attributeUid = attributeUid;
    }

    public AttributeValueKey getAttributeValueKey() {
      return m_attributeValueKey;
    }

    public void setAttributeValueKey(AttributeValueKey attributeValueKey) {
      m_attributeValueKey = attributeValueKey;
    }

    public String getForeground() {
      return m_foreground;
    }

    public void setForeground(String foreground) {
      m_foreground = foreground;
    }

    public String getText() {
      return m_text;
    }

    public void setText(String text) {
      m_text = text;
    }
  }
}
