/*
 * Declares access to directory, file-name and system-id settings for emes processing. It also
 * declares create, load, store, remove and list operations on validation rules carried as form
 * data, and a bulk import of rules from CSV bytes.
 */
package com.drasavo.crm.shared.services.custom.emes;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.process.EmesValidationRuleFormData;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface IEmesSettingsService extends IService {

  /**
   * Unlike the directory and system-id getters, this lookup and the DTD file-name lookup declare
   * ProcessingException.
   */
  String getXslRemoteFileName() throws ProcessingException;

  String getInputDirectory();

  String getEmerOutputDirectory();

  String getEmerWorkDirectory();

  String getEmerBackupDirectory();

  String getWorkDirectory();

  String getDtdFileName() throws ProcessingException;

  String getEmesSystemId();

  EmesValidationRuleFormData createValidationRule(EmesValidationRuleFormData formData) throws ProcessingException;

  EmesValidationRuleFormData loadValidationRule(EmesValidationRuleFormData formData) throws ProcessingException;

  EmesValidationRuleFormData storeValidationRule(EmesValidationRuleFormData formData) throws ProcessingException;

  void removeValidationRule(EmesValidationRuleFormData formData) throws ProcessingException;

  /**
   * Takes a search filter to narrow the listed rules; the overload below takes none.
   */
  EmesValidationRuleFormData[] getValidationRules(SearchFilter filter) throws ProcessingException;

  EmesValidationRuleFormData[] getValidationRules() throws ProcessingException;

  /**
   * import the given csv file
   * 
   * @param bs
   * @throws ProcessingException
   */
  void importCSVValidationRules(byte[] bs) throws ProcessingException;

}
