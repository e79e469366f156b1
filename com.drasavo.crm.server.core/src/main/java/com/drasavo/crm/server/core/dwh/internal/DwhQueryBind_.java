package com.drasavo.crm.server.core.dwh.internal;

/*!DOC:
 :indexUid       index-kuerzel (nicht zwingend NUMMER)
 :ts
 :callingUserNr
 :fromDate       (für customQuery)
 :toDate         (für customQuery)
 :beginOfYear
 :ytd            beginOfYear .. NOW
 */
public interface DwhQueryBind_ {
  /**
   * Bind names used in DWH queries. Each value is the name with a leading colon, as written in the
   * SQL text.
   */
  String indexUid = ":indexUid";
  String ts = ":ts";
  String callingUserNr = ":callingUserNr";
  String fromDate = ":fromDate";
  String toDate = ":toDate";
  String beginOfYear = ":beginOfYear";
  /**
   * ytd covers the period from beginOfYear until now.
   */
  String ytd = ":ytd";
}
