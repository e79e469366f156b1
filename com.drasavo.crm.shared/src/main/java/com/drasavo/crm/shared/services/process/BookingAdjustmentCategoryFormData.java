/*
 * Carries a category form's data: a parent number and a category number as boxed Long bean
 * properties, null until set, and the category name as a String field holder fetched by class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class BookingAdjustmentCategoryFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Parent and category numbers are independent here; nothing in this class checks that they
   * differ.
   */
  private Long m_parentNr;
  private Long m_categoryNr;

  @BsiCaseBeanProperty
  public Long getParentNr() {
    return this.m_parentNr;
  }

  @BsiCaseBeanProperty
  public void setParentNr(Long parentNr) {
    this.m_parentNr = parentNr;
  }

  @BsiCaseBeanProperty
  public Long getCategoryNr() {
    return this.m_categoryNr;
  }

  @BsiCaseBeanProperty
  public void setCategoryNr(Long categoryNr) {
    this.m_categoryNr = categoryNr;
  }

  public CategoryName getCategoryName() {
    return this.getFieldByClass(CategoryName.class);
  }

  public class CategoryName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

}
