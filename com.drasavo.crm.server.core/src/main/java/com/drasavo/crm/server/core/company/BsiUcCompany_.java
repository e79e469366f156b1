/*
 * Holds the QL names for BsiUcCompany: TABLE is the entity name and the rest are property names,
 * including key.
 */
package com.drasavo.crm.server.core.company;

/**
 * QL Table Description: BsiUcCompany
 */
public interface BsiUcCompany_ {
  final String TABLE = "BsiUcCompany";

  final String defaultPersonRoleUid = "defaultPersonRoleUid";
  final String hasBankConnection = "hasBankConnection";
  final String hasFinancialData = "hasFinancialData";
  final String hasGroupStructure = "hasGroupStructure";
  final String hasInstalledBase = "hasInstalledBase";
  final String hasLogo = "hasLogo";
  final String hasMarketing = "hasMarketing";
  final String hasTargetPlan = "hasTargetPlan";
  final String key = "key";              
  final String versionId = "versionId";    
  /**
   * Names the private mapping-only join from COMPANY_UID to the BsiUc row.
   */
  final String joinUc = "joinUc";      
}
