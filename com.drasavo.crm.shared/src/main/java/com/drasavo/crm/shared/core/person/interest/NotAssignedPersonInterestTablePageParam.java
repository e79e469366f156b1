package com.drasavo.crm.shared.core.person.interest;

import java.io.Serializable;

/**
 * Has no fields; getNotAssignedPersonInterestTableData still takes it, so every page call keeps
 * the same shape.
 */
public class NotAssignedPersonInterestTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
