/*
 * Lists the entity name and every persistent property name of BsiTestcase, including the four join
 * properties declared only for queries. Query text such as the one in ChooseTestcaseBaseService
 * refers to properties by these strings, so each must match the entity's property names.
 */
package com.drasavo.crm.server.core.ticket.testcase;

public interface BsiTestcase_ {

  public static final String TABLE = "BsiTestcase";
  public static final String businessKey = "businessKey";
  public static final String displayName = "displayName";
  public static final String evtEnd = "evtEnd";
  public static final String key = "key";
  public static final String responsiblePersonKey = "responsiblePersonKey";
  public static final String statusUid = "statusUid";
  public static final String testcycleKey = "testcycleKey";
  public static final String textLob = "textLob";
  public static final String topic = "topic";
  public static final String versionId = "versionId";
  public static final String joinBusiness = "joinBusiness";
  public static final String joinResponsiblePerson = "joinResponsiblePerson";
  public static final String joinTestcaseTickets = "joinTestcaseTickets";
  public static final String joinTestcycle = "joinTestcycle";

}
