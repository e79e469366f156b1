/*
 * Base type for a caller role. Each subclass supplies its role code ID, a contact operation group,
 * a step enabling configuration and the list of role IDs it permits.
 */
package com.drasavo.crm.shared.services.process.zalvovio.caller;

import com.drasavo.crm.shared.services.process.zalvovio.caller.operation.AbstractContactOperation;
import com.drasavo.crm.shared.services.process.zalvovio.caller.step.AbstractStepConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCustomerFunctionAndRole implements Serializable {

  private static final long serialVersionUID = -7816717167550879232L;

  protected Long id;

  protected AbstractContactOperation contactOperationGroup;

  protected AbstractStepConfiguration stepEnablingConfiguration;

  protected List<Long> allowedRoles = new ArrayList<Long>();

  /**
   * The field initializer runs before this body, so allowedRoles is already an empty list when the
   * subclass override fills it. Subclass fields are still unset at this point, so overrides can
   * rely only on allowedRoles.
   */
  public AbstractCustomerFunctionAndRole() {
    setAllowedRoles();
  }

  public List<Long> getAllowedRoles() {
    return allowedRoles;
  }

  public abstract Long getId();

  public abstract AbstractContactOperation getContactOperationGroup();

  public abstract AbstractStepConfiguration getStepEnablingConfiguration();

  public abstract void setAllowedRoles();

}
