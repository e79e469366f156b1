/*
 * Access to ticket search data: reads the search from date and sets the search person key.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

public interface ITicketSearchObjectFacade {
  Date getSearchFromDate();

  void setSearchPersonKey(PersonKey personKey);
}
