/*
 * Builds the same entity and property names as BsiSeriesPattern_, each prefixed with an optional
 * alias, so query text can refer to a named entity. With alias "p", TABLE becomes
 * "BsiSeriesPattern AS p" and dayOfMonth becomes "p.dayOfMonth".
 */
package com.drasavo.crm.server.core.common.seriespattern;

public class BsiSeriesPattern_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String dayOfMonth;

  public final String dayOfWeekBits;

  public final String duration;

  public final String endTime;

  public final String evtPatternEnd;

  public final String evtPatternStart;

  public final String instanceUid;

  public final String itemInterval;

  public final String key;

  public final String monthUid;

  public final String occurrences;

  public final String recurrenceUid;

  public final String startTime;

  public final String versionId;

  public BsiSeriesPattern_aliased() {
    // Without an alias every field equals its constant in BsiSeriesPattern_.
    this(null);
  }

  public BsiSeriesPattern_aliased(String alias) {
    String tableAlias = (alias != null ? " AS " + alias : "");
    String attributeAlias = (alias != null ? "" + alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiSeriesPattern" + tableAlias;
    dayOfMonth = attributeAlias + "dayOfMonth";
    dayOfWeekBits = attributeAlias + "dayOfWeekBits";
    duration = attributeAlias + "duration";
    endTime = attributeAlias + "endTime";
    evtPatternEnd = attributeAlias + "evtPatternEnd";
    evtPatternStart = attributeAlias + "evtPatternStart";
    instanceUid = attributeAlias + "instanceUid";
    itemInterval = attributeAlias + "itemInterval";
    key = attributeAlias + "key";
    monthUid = attributeAlias + "monthUid";
    occurrences = attributeAlias + "occurrences";
    recurrenceUid = attributeAlias + "recurrenceUid";
    startTime = attributeAlias + "startTime";
    versionId = attributeAlias + "versionId";
  }

  @Override
  public String toString() {
    // Returns TABLE so that concatenating the object into query text yields the entity name
    // together with its alias.
    return TABLE;
  }
}
