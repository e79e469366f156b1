/*
 * Form data with a filter number kept as a plain bean property and two field values, a Long type
 * and a String name, each looked up with getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ImportFilterFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ImportFilterFormData.class);
  private static final long serialVersionUID = 1L;
  private Long m_filterNr;

  public ImportFilterFormData() {
  }

  public Long getFilterNr() {
    return m_filterNr;
  }

  public void setFilterNr(Long filterNr) {
    this.m_filterNr = filterNr;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Orders 10 and 20 place Type before Name; Type's Long value and m_filterNr are separate, so
   * setting one leaves the other unchanged.
   */
  @Order(10)
  public class Type extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  @Order(20)
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
