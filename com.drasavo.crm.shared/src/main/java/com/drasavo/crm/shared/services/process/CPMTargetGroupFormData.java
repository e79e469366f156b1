/*
 * Carries a target group form's data. Name, Year and MappedCompanies are Long value fields found
 * by inner class through getFieldByClass, and one P1 property is held outside the field tree.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CPMTargetGroupFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(CPMTargetGroupFormData.class);
	
  private static final long serialVersionUID = 1L;

  /**
   * P1 is a Long here, while the new target group form types its P1 as Object. A value taken from
   * there must be cast to Long before it is passed to setP1.
   */
  private Long m_p1;

  public Long getP1() {
    return m_p1;
  }

  public void setP1(Long value) {
    m_p1 = value;
  }

  /**
   * Each getter returns the instance held for its inner class. Name holds a Long value, like the
   * other two fields.
   */
  public Name getName() {
    return (Name) getFieldByClass(Name.class);
  }

  public Year getYear() {
    return (Year) getFieldByClass(Year.class);
  }

  public MappedCompanies getMappedCompanies() {
    return (MappedCompanies) getFieldByClass(MappedCompanies.class);
  }

  @Order(10)
  public class Name extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Year extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * MappedCompanies holds a single Long value, not a collection. Order 30 places it after Name and
   * Year.
   */
  @Order(30)
  public class MappedCompanies extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
}
