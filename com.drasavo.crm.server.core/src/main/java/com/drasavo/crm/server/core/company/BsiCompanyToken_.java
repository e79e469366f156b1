/*
 * Holds the QL names for BsiCompanyToken: TABLE is the entity name and each other constant a
 * property name, such as those find uses in its conditions.
 */
package com.drasavo.crm.server.core.company;

/**
 * QL Table Description: BsiCompanyToken
 */
public interface BsiCompanyToken_ {
  final String TABLE = "BsiCompanyToken";

  final String compositeKey = "compositeKey";
  final String inCodeName = "inCodeName";
  final String inName = "inName";
  final String itemKey = "itemKey";              
  final String tokenClean = "tokenClean";        
  final String tokenPhonetic = "tokenPhonetic";    
  final String versionId = "versionId";          
  final String joinItem = "joinItem";             
}
