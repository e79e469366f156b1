/*
 * Collects the shared sequence names as string constants, which are implicitly public static final
 * because they are interface fields, so mappings can point at one name instead of repeating the
 * literal.
 */
package com.drasavo.crm.server.core.persistence;

/*
 * These are the hibernate 'sequence generator'-names used in the model.
 */
public interface CoreSequences {

  String BSI_KEY = "BSI_SEQ";
  String BSI_EMAIL_MESSAGE_LOG_KEY = "BSI_EMAIL_MESSAGE_LOG_SEQ";
  String BSI_CASE_FRAME_NO = "BSI_CASE_FRAME_NO_SEQ";
  String BSI_CASE_NO = "BSI_CASE_NO_SEQ";
  String BSI_COMPANY_NO = "BSI_COMPANY_NO_SEQ";
  String BSI_CSV = "BSI_CSV_SEQ";
  String BSI_PERSON_NO = "BSI_PERSON_NO_SEQ";
  String BSI_TICKET_NO = "BSI_TICKET_NO_SEQ";
  String BSI_BUSINESS_NO = "BSI_BUSINESS_NO_SEQ";
  /**
   * The sequence value leaves out the GLOBAL and LOG parts of the constant's name.
   */
  String BSI_GLOBAL_INTERFACES_LOG = "BSI_INTERFACES_SEQ";

  String BSI_JOB_RUN_KEY = "BSI_JOB_RUN_SEQ";
  String BSI_JOB_LOG_KEY = "BSI_JOB_LOG_SEQ";

}
