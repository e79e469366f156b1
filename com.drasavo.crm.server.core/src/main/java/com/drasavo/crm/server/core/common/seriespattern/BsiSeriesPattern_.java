/*
 * Holds the entity name and each property name of BsiSeriesPattern as string constants, for
 * building query text without literals.
 */
package com.drasavo.crm.server.core.common.seriespattern;

public interface BsiSeriesPattern_ {

  /**
   * Same as the literal "BsiSeriesPattern" used in the delete query of SeriesPatternBaseService.
   */
  String TABLE = "BsiSeriesPattern";

  String dayOfMonth = "dayOfMonth";

  String dayOfWeekBits = "dayOfWeekBits";

  String duration = "duration";

  String endTime = "endTime";

  String evtPatternEnd = "evtPatternEnd";

  String evtPatternStart = "evtPatternStart";

  String instanceUid = "instanceUid";

  String itemInterval = "itemInterval";

  String key = "key";

  String monthUid = "monthUid";

  String occurrences = "occurrences";

  String recurrenceUid = "recurrenceUid";

  String startTime = "startTime";

  String versionId = "versionId";
}
