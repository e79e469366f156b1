/*
 * Parameter object for the interest group page. It holds no values and carries only its
 * serialization version.
 */
package com.drasavo.crm.shared.core.person.interest;

import java.io.Serializable;

public class InterestGroupTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
