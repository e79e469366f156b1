package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.annotations.Order;
import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.data.form.AbstractFormData;
import com.drasavo.scout.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data assigning interests to a person; Interest holds an array of Long, so several interests
 * can be set at once.
 */
public class MultiAssignmentOfInterestFormData extends AbstractFormData {

  private static IBsiLogger logger = BsiLogManager.getLogger(MultiAssignmentOfInterestFormData.class);
  private static final long serialVersionUID = 1L;

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Interest getInterest() {
    return getFieldByClass(Interest.class);
  }

  /**
   * Order values set field order; Person comes before Interest.
   */
  @Order(10.0)
  public class Person extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class Interest extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }
}
