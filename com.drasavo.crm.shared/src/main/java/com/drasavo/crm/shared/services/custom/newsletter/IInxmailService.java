/*
 * Declares a Scout service over newsletter mailing lists. It queues a list for update, runs
 * synchronization, loads list and attribute code rows, and stores, loads and deletes per-list
 * attribute mappings. It also supplies table rows and deactivates bounced email addresses.
 */
package com.drasavo.crm.shared.services.custom.newsletter;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.HashMap;

public interface IInxmailService extends IService {

  public enum AgiosAttribute {
    /**
     * Birth date appears both whole and split into day of month, month and year. Street appears
     * both without its number and as the number alone.
     */
    FirstName, LastName, BirthDate, BirthDayOfMonth, BirthMonth, BirthYear, ZipCode, CityName, StreetWithoutNumber, StreetNumber, Sex, Language;
  }

  void enqueueForUpdate(long mailingListId) throws ProcessingException;

  void synchronize() throws ProcessingException;

  CodeRow[] loadListCodeRows() throws ProcessingException;

  CodeRow[] loadAttributeCodeRows() throws ProcessingException;

  /**
   * A configuration is keyed by list id plus an int key, and maps Integer keys to String values.
   */
  HashMap<Integer, String> loadConfiguration(long newsletterListId, int key) throws ProcessingException;

  void storeConfiguration(long newsletterListId, int modelKey, HashMap<Integer, String> attributeKeyMappings) throws ProcessingException;

  void deleteConfiguration(long newsletterListId, int modelKey) throws ProcessingException;

  Object[][] getConfigurationTableData() throws ProcessingException;

  /**
   * The SearchFilter narrows which synchronisation rows are returned; the configuration table
   * takes no filter.
   */
  Object[][] getSynchronisationTableData(SearchFilter filter) throws ProcessingException;

  void deactivateBouncedEmailAddresses() throws ProcessingException;

}
