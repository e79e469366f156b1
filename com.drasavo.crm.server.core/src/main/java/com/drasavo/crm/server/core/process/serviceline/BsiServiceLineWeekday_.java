/*
 * Holds the entity name and property names of BsiServiceLineWeekday as string constants, so query
 * code and finder annotations share one spelling.
 */
package com.drasavo.crm.server.core.process.serviceline;

public interface BsiServiceLineWeekday_ {

  public String TABLE = "BsiServiceLineWeekday";

  public String compositeKey = "compositeKey",
                evtFrom = "evtFrom",
                evtTo = "evtTo",
                serviceLineKey = "serviceLineKey",
                slaDurationSec = "slaDurationSec",
                versionId = "versionId",
                weekdayUid = "weekdayUid",
                joinServiceLine = "joinServiceLine";

}
