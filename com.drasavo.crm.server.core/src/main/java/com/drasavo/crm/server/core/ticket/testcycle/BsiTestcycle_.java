/*
 * Constants naming the test-cycle entity and its properties, used in query text and as keys for
 * property access.
 */
package com.drasavo.crm.server.core.ticket.testcycle;

public interface BsiTestcycle_ {

  String TABLE = "BsiTestcycle";

  String key = "key";

  String businessKey = "businessKey";

  String displayName = "displayName";

  String evtEnd = "evtEnd";

  String evtStart = "evtStart";

  String versionId = "versionId";

  String joinBusiness = "joinBusiness";

  String joinTestcases = "joinTestcases";
}
