/*
 * String constants naming BsiBusinessPhase's entity and properties, used by its meta finder
 * annotation and in query text.
 */
package com.drasavo.crm.server.core.business;

public interface BsiBusinessPhase_ {
  final static String TABLE = "BsiBusinessPhase";

  final static String assignableGroupKey = "assignableGroupKey";
  final static String businessKey = "businessKey";
  final static String compositeKey = "compositeKey";
  final static String phaseUid = "phaseUid";
  final static String previousPhaseUid = "previousPhaseUid";
  final static String responsibleGroupKey = "responsibleGroupKey";
  final static String rootTicketPhaseUid = "rootTicketPhaseUid";
  final static String versionId = "versionId";

  /**
   * Names the joinBusiness association rather than a column value.
   */
  final static String joinBusiness = "joinBusiness";
}
