/*
 * Gives BsiServiceLine's entity, property and join names qualified by an optional alias. This lets
 * a query refer to the same names under different aliases without clashing.
 */
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLine_aliased {

  /**
   * Every field is final and set once in the constructor, so an instance always renders the same
   * alias for every name.
   */
  public final String ALIAS, TABLE, active, businessKey, companyKey, countryUid, displayName, globalKey,
                      key, name, partitionUid, textLob, userKey, versionId, joinBusiness, joinCases,
                      joinCompany, joinPerson, joinServiceLineChannelStatuses,
                      joinServiceLineEmailAccountsOfServiceLine, joinServiceLineProcesses,
                      joinServiceLineRoutings, joinServiceLineTeams, joinServiceLineWeekdays, joinUser;

  public BsiServiceLine_aliased() {
    this(null);
  }

  /**
   * For alias "s", TABLE becomes "BsiServiceLine AS s" and key becomes "s.key"; for null, the
   * names equal those in BsiServiceLine_. The alias is added as given, with no check, so an empty
   * string would give "BsiServiceLine AS " and ".key".
   */
  public BsiServiceLine_aliased(final String alias) {
    final String aliased = alias != null ? " AS " + alias : "";
    final String dotAliased = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiServiceLine_.TABLE + aliased;
    this.active = dotAliased + BsiServiceLine_.active;
    this.businessKey = dotAliased + BsiServiceLine_.businessKey;
    this.companyKey = dotAliased + BsiServiceLine_.companyKey;
    this.countryUid = dotAliased + BsiServiceLine_.countryUid;
    this.displayName = dotAliased + BsiServiceLine_.displayName;
    this.globalKey = dotAliased + BsiServiceLine_.globalKey;
    this.key = dotAliased + BsiServiceLine_.key;
    this.name = dotAliased + BsiServiceLine_.name;
    this.partitionUid = dotAliased + BsiServiceLine_.partitionUid;
    this.textLob = dotAliased + BsiServiceLine_.textLob;
    this.userKey = dotAliased + BsiServiceLine_.userKey;
    this.versionId = dotAliased + BsiServiceLine_.versionId;
    this.joinBusiness = dotAliased + BsiServiceLine_.joinBusiness;
    this.joinCases = dotAliased + BsiServiceLine_.joinCases;
    this.joinCompany = dotAliased + BsiServiceLine_.joinCompany;
    this.joinPerson = dotAliased + BsiServiceLine_.joinPerson;
    this.joinServiceLineChannelStatuses = dotAliased + BsiServiceLine_.joinServiceLineChannelStatuses;
    this.joinServiceLineEmailAccountsOfServiceLine = dotAliased + BsiServiceLine_.joinServiceLineEmailAccountsOfServiceLine;
    this.joinServiceLineProcesses = dotAliased + BsiServiceLine_.joinServiceLineProcesses;
    this.joinServiceLineRoutings = dotAliased + BsiServiceLine_.joinServiceLineRoutings;
    this.joinServiceLineTeams = dotAliased + BsiServiceLine_.joinServiceLineTeams;
    this.joinServiceLineWeekdays = dotAliased + BsiServiceLine_.joinServiceLineWeekdays;
    this.joinUser = dotAliased + BsiServiceLine_.joinUser;
  }

  /**
   * Rendering as TABLE lets the instance stand in a FROM part of a query string as the entity name
   * with its alias.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
