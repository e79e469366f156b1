/*
 * Entity and property names of BsiJobLog, including the joinJob mapping, held as constants for
 * query strings. Each value must match the corresponding BsiJobLog property name.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobLog_ {

  String TABLE = "BsiJobLog";            
  String evtLog = "evtLog";                            
  String jobKey = "jobKey";                            
  String jobRunKey = "jobRunKey";                        
  String key = "key";                                
  String logLevelUid = "logLevelUid";                      
  String textLob = "textLob";                           
  String versionId = "versionId";                        
  String joinJob = "joinJob";                            
}
