/*
 * Holds the entity name and property names of BsiTestcaseTicket as constants for building query
 * text; each must equal the name the entity uses for that property.
 */
package com.drasavo.crm.server.core.ticket.testcase;

public interface BsiTestcaseTicket_ {

  public static final String TABLE = "BsiTestcaseTicket";
  public static final String compositeKey = "compositeKey";
  public static final String testcaseKey = "testcaseKey";
  public static final String ticketKey = "ticketKey";
  public static final String versionId = "versionId";
  public static final String joinTestcase = "joinTestcase";
  public static final String joinTicket = "joinTicket";

}
