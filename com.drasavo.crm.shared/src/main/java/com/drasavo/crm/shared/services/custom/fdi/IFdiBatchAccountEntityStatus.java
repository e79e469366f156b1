/*
 * Read-only view of one entity's batch status: status code, entity name and id, response codes,
 * timestamps and serial.
 */
package com.drasavo.crm.shared.services.custom.fdi;

import java.util.Date;
import java.util.List;

public interface IFdiBatchAccountEntityStatus {

  Long getStatus();
  
  String getEntity();

  String getEntityId();

  List<String> getResponseCodes();

  Date getCreated();

  Date getSent();

  Date getFirstResponse();

  Date getLastResponse();

  Long getEntitySerial();
  
}
