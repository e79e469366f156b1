/*
 * Pairs one person number with an array of interest numbers, each held in its own value field data
 * object fetched by class. Person has order 10 and Interest order 20. Interest's value is a Long
 * array, so it can carry several interest numbers at once.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MultiAssignmentOfInterestFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(MultiAssignmentOfInterestFormData.class);
  private static final long serialVersionUID = 1L;

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  @Order(10.0)
  public class Person extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value is the whole array, so adding one interest means setting a new array that holds all
   * of them.
   */
  @Order(20.0)
  public class Interest extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }
}
