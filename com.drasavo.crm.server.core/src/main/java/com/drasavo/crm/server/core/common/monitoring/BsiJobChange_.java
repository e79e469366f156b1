/*
 * Holds the entity name and the property names of BsiJobChange as implicitly public static final
 * constants, so query strings can refer to them without literals. Each property value must equal
 * the name BsiJobChange uses for that property.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobChange_ {

  String TABLE = "BsiJobChange";            
  String changeUid = "changeUid";                         
  String changeUserKey = "changeUserKey";                        
  String completeFormdata = "completeFormdata";                  
  String evtChange = "evtChange";                          
  String formdataSer = "formdataSer";                        
  String itemKey = "itemKey";                            
  String key = "key";                                
  String versionId = "versionId";                        
  String joinChangePerson = "joinChangePerson";                   
  String joinChangeUser = "joinChangeUser";                     
  String joinItem = "joinItem";                           
}
