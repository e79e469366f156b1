/*
 * Gives BsiServiceLineWeekday's entity and property names qualified by an optional query alias, so
 * the same entity can appear more than once in a query with distinct names.
 */
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLineWeekday_aliased {

  public final String ALIAS, TABLE, compositeKey, evtFrom, evtTo, serviceLineKey, slaDurationSec, versionId, weekdayUid, joinServiceLine;

  public BsiServiceLineWeekday_aliased() {
    this(null);
  }

  /**
   * With alias "w", TABLE is "BsiServiceLineWeekday AS w" and evtFrom is "w.evtFrom"; a null alias
   * leaves every name unqualified, and ALIAS itself stays null.
   */
  public BsiServiceLineWeekday_aliased(final String alias) {
    final String aliased = alias != null ? " AS " + alias : "";
    final String dotAliased = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiServiceLineWeekday_.TABLE + aliased;
    this.compositeKey = dotAliased + BsiServiceLineWeekday_.compositeKey;
    this.evtFrom = dotAliased + BsiServiceLineWeekday_.evtFrom;
    this.evtTo = dotAliased + BsiServiceLineWeekday_.evtTo;
    this.serviceLineKey = dotAliased + BsiServiceLineWeekday_.serviceLineKey;
    this.slaDurationSec = dotAliased + BsiServiceLineWeekday_.slaDurationSec;
    this.versionId = dotAliased + BsiServiceLineWeekday_.versionId;
    this.weekdayUid = dotAliased + BsiServiceLineWeekday_.weekdayUid;
    this.joinServiceLine = dotAliased + BsiServiceLineWeekday_.joinServiceLine;
  }

  /**
   * Returning TABLE means the object can be placed directly in FROM text, where it renders the
   * name with its AS clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
