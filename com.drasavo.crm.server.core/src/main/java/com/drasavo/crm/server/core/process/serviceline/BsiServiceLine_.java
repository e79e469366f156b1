/*
 * Holds the entity name of BsiServiceLine and the names of its properties and join relations as
 * string constants, for building query text. The join names include the service line's team and
 * weekday relations.
 */
package com.drasavo.crm.server.core.process.serviceline;

public interface BsiServiceLine_ {

  public String TABLE = "BsiServiceLine";

  /**
   * Each constant's value equals its own name, so referring to a constant instead of typing the
   * literal keeps query text in step with the entity's property names.
   */
  public String active = "active",
                businessKey = "businessKey",
                companyKey = "companyKey",
                countryUid = "countryUid",
                displayName = "displayName",
                globalKey = "globalKey",
                key = "key",
                name = "name",
                partitionUid = "partitionUid",
                textLob = "textLob",
                userKey = "userKey",
                versionId = "versionId",
                joinBusiness = "joinBusiness",
                joinCases = "joinCases",
                joinCompany = "joinCompany",
                joinPerson = "joinPerson",
                joinServiceLineChannelStatuses = "joinServiceLineChannelStatuses",
                joinServiceLineEmailAccountsOfServiceLine = "joinServiceLineEmailAccountsOfServiceLine",
                joinServiceLineProcesses = "joinServiceLineProcesses",
                joinServiceLineRoutings = "joinServiceLineRoutings",
                joinServiceLineTeams = "joinServiceLineTeams",
                joinServiceLineWeekdays = "joinServiceLineWeekdays",
                joinUser = "joinUser";

}
