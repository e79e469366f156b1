/*
 * Lists the entity name and property names of BsiTemplateRtCaseStep as string constants, used as
 * property keys by the entity's accessors and as the base names of the aliased strings.
 */
package com.drasavo.crm.server.core.process.pcase;

public interface BsiTemplateRtCaseStep_ {
  /** 
   * BsiTemplateRtCaseStep
   */
  String TABLE = "BsiTemplateRtCaseStep";
  /** 
   * key
   */
  String key = "key";
  /** 
   * attachmentZip
   */
  String attachmentZip = "attachmentZip";
  /** 
   * dataXml
   */
  String dataXml = "dataXml";
  /** 
   * document
   */
  String document = "document";
  /** 
   * versionId
   */
  String versionId = "versionId";

  /** 
   * joinCaseStep
   */
  String joinCaseStep = "joinCaseStep";
}
