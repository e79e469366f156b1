/*
 * Entity and property names of BsiJobLock, held as constants for building query strings.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobLock_ {

  String TABLE = "BsiJobLock";            
  String evtNext = "evtNext";                           
  String jobKey = "jobKey";                            
  String key = "key";                                
  String versionId = "versionId";                        
}
