/*
 * Wraps a DuplicateDetector so server code can work with domain keys while the detector works with
 * plain ids. Both construction and reset call loadDefaults on the settings before building a
 * detector from them, so the company, person and street filters, with ignore lists read from the
 * import filter table, are in place when the detector is created. Callers hand rows in through
 * addData, which first rewrites key columns in the caller's arrays to plain values. Duplicate
 * results come back as Long id pairs, which the getters wrap into the requested key class. The
 * token and detect methods pass straight through to the current detector.
 */
package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.db.duplicatedetector.DuplicateDetector;
import com.drasavo.crm.db.duplicatedetector.DuplicateDetectorSettings;
import com.drasavo.crm.db.duplicatedetector.IAdvancedTokenFilter;
import com.drasavo.crm.db.duplicatedetector.ITokenFilter;
import com.drasavo.crm.db.duplicatedetector.tokenfilter.CompanyNameFilter;
import com.drasavo.crm.db.duplicatedetector.tokenfilter.PersonNameFilter;
import com.drasavo.crm.db.duplicatedetector.tokenfilter.StreetFilter;
import com.drasavo.crm.server.core.csvimport.BsiGlobalImportFilter_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportFilterCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.lang.reflect.Array;
import java.util.List;

import org.eclipse.scout.ql.QL;

public class DuplicateDetectorFacade {
  /**
   * Replaced by reset with a new detector built from the same settings object, so anything held by
   * the old one is no longer reachable through this facade.
   */
  private DuplicateDetector m_detector;

  @Deprecated
  public DuplicateDetectorFacade(DuplicateDetectorSettings settings) {
    loadDefaults(settings);
    m_detector = new DuplicateDetector(settings);
  }

  /**
   * Runs four queries against the import filter table, each selecting the token column for one
   * filter code, and sets three new filter objects on the settings, replacing any filters set
   * there before.
   */
  protected void loadDefaults(DuplicateDetectorSettings settings) {
    // One binds object and one table alias serve all four queries; each query binds its own filter
    // uid through setUid inside its where clause.
    CoreBinds binds = new CoreBinds();
    BsiGlobalImportFilter_aliased f = new BsiGlobalImportFilter_aliased("F");

    ITokenFilter companyNameFilter = new CompanyNameFilter();
    List<String> companyNameIgnores = binds.applyQueryParameters(JPA
        .createSQL92Query(
            String.class,
            QL.select(f.token)
                .from(f.TABLE)
                .where(
                    QL.eq(f.filterUid, binds.setUid(ImportFilterCodeType.CompanyNameCode.UID)))))
        .list();
    // toArray with an empty String array gives a String[] sized to the list, so an empty query
    // result yields an empty ignore list rather than null.
    companyNameFilter.setIgnoreTokens(companyNameIgnores.toArray(new String[]{}));
    settings.setCompanyNameFilter(companyNameFilter);

    ITokenFilter personNameFilter = new PersonNameFilter();
    List<String> personNameIgnores = binds.applyQueryParameters(JPA
        .createSQL92Query(
            String.class,
            QL.select(f.token)
                .from(f.TABLE)
                .where(
                    QL.eq(f.filterUid, binds.setUid(ImportFilterCodeType.PersonLastnameCode.UID)))))
        .list();
    personNameFilter.setIgnoreTokens(personNameIgnores.toArray(new String[]{}));
    settings.setPersonNameFilter(personNameFilter);

    // The street filter alone takes two lists: StreetCode tokens as ignore tokens and
    // StreetStartOrEndCode tokens as start and end tokens.
    IAdvancedTokenFilter streetFilter = new StreetFilter();
    List<String> streetIgnores = binds.applyQueryParameters(JPA
        .createSQL92Query(
            String.class,
            QL.select(f.token)
                .from(f.TABLE)
                .where(
                    QL.eq(f.filterUid, binds.setUid(ImportFilterCodeType.StreetCode.UID)))))
        .list();
    streetFilter.setIgnoreTokens(streetIgnores.toArray(new String[]{}));
    List<String> streetStopWords = binds.applyQueryParameters(JPA
        .createSQL92Query(
            String.class,
            QL.select(f.token)
                .from(f.TABLE)
                .where(
                    QL.eq(f.filterUid, binds.setUid(ImportFilterCodeType.StreetStartOrEndCode.UID)))))
        .list();
    streetFilter
        .setRemoveStartEndTokens(streetStopWords.toArray(new String[]{}));
    settings.setStreetFilter(streetFilter);
  }

  public void detectDuplicateCompanies() {
    m_detector.detectDuplicateCompanies();
  }

  /**
   * Creates a K[n][2] array through reflection, where n is the detector's row count, and fills
   * each cell with keyDesc.newInstance of the raw id; for example raw {{17, 42}} becomes
   * {{key(17), key(42)}}. Each raw row must hold at most two ids, and a shorter row leaves nulls
   * in its trailing cells.
   */
  @SuppressWarnings("unchecked")
  public <K> K[][] getDuplicateCompanyData(Class<K> keyClass) {
    Long[][] rawData = m_detector.getDuplicateCompanyData();
    Object[][] keys = (Object[][]) Array.newInstance(keyClass, rawData.length, 2);
    IDomainKeyDescriptor keyDesc = DomainRegistry.getDomainKeyDescriptor(keyClass);
    for (int i = 0; i < rawData.length; i++) {
      for (int j = 0; j < rawData[i].length; j++) {
        keys[i][j] = keyDesc.newInstance(rawData[i][j]);
      }
    }
    return (K[][]) keys;
  }

  public void detectDuplicatePersons() {
    m_detector.detectDuplicatePersons();
  }

  /**
   * Same conversion as for companies, applied to the detector's duplicate person pairs.
   */
  @SuppressWarnings("unchecked")
  public <K> K[][] getDuplicatePersonData(Class<K> keyClass) {
    Long[][] rawData = m_detector.getDuplicatePersonData();
    Object[][] keys = (Object[][]) Array.newInstance(keyClass, rawData.length, 2);
    IDomainKeyDescriptor keyDesc = DomainRegistry.getDomainKeyDescriptor(keyClass);
    for (int i = 0; i < rawData.length; i++) {
      for (int j = 0; j < rawData[i].length; j++) {
        keys[i][j] = keyDesc.newInstance(rawData[i][j]);
      }
    }
    return (K[][]) keys;
  }

  public String getCityToken(String value) {
    return m_detector.getCityToken(value);
  }

  public String[] getPersonFirstNameTokens(String firstname) {
    return m_detector.getPersonFirstNameTokens(firstname);
  }

  public String[] getPersonLastNameTokens(String lastname) {
    return m_detector.getPersonLastNameTokens(lastname);
  }

  public String[] getCompanyNameTokens(String companyName) {
    return m_detector.getCompanyNameTokens(companyName);
  }

  /**
   * The token methods from here on return whatever the detector computes with the filters that
   * loadDefaults set up.
   */
  public String[] getPersonTokens(String lastName, String firstName, boolean phonetic, boolean addStarToBothSides, boolean addToBegin) {
    return m_detector.getPersonTokens(lastName,
        firstName,
        phonetic,
        addStarToBothSides,
        addToBegin);
  }

  public String[] getBusinessTokens(String name, boolean addStarToBothSides, boolean addToBegin) {
    return m_detector.getBusinessTokens(name, addStarToBothSides, addToBegin);
  }

  public String[] getCompanyTokens(String companyName, String street, boolean phoneticCompanyName, boolean addStarToBothSides, boolean addToBegin) {
    return m_detector.getCompanyTokens(companyName, street, phoneticCompanyName, addStarToBothSides, addToBegin);
  }

  public String[] getSimpleTokens(String s, boolean addStarToBothSides, boolean addToBegin) {
    return m_detector.getSimpleTokens(s, addStarToBothSides, addToBegin);
  }

  /**
   * Reloads the filter lists from the database into the existing settings object before building
   * the new detector, so edits to the import filter table take effect.
   */
  public void reset() {
    DuplicateDetectorSettings settings = m_detector.getSettings();
    loadDefaults(settings);
    m_detector = new DuplicateDetector(settings);
  }

  /**
   * A null key is passed as -1; otherwise DomainUtility.valueOf yields the key's plain value.
   */
  public void detectExistingPersons(PersonKey key) {
    m_detector.detectExistingPersons(key == null ? -1 : DomainUtility.valueOf(key));
  }

  public void detectExistingCompanies(CompanyKey key) {
    m_detector.detectExistingCompanies(key == null ? -1 : DomainUtility.valueOf(key));
  }

  /**
   * Writes into the caller's arrays. Person rows need at least ten cells (columns 0, 7, 8 and 9
   * are unwrapped), company rows at least seven (columns 0 and 6), and email rows column 0. A null
   * array is skipped and passed on as null.
   */
  public void addData(Object[][] persons, Object[][] companies, Object[][] companyAdditionalEmail) {
    // key columns are handed to the detector as plain values
    if (persons != null) {
      for (int i = 0; i < persons.length; i++) {
        persons[i][0] = unwrapDomainKey(persons[i][0]);
        persons[i][7] = unwrapDomainKey(persons[i][7]);
        persons[i][8] = unwrapDomainKey(persons[i][8]);
        persons[i][9] = unwrapDomainKey(persons[i][9]);
      }
    }
    if (companies != null) {
      for (int i = 0; i < companies.length; i++) {
        companies[i][0] = unwrapDomainKey(companies[i][0]);
        companies[i][6] = unwrapDomainKey(companies[i][6]);
      }
    }
    if (companyAdditionalEmail != null) {
      for (int i = 0; i < companyAdditionalEmail.length; i++) {
        companyAdditionalEmail[i][0] = unwrapDomainKey(companyAdditionalEmail[i][0]);
      }
    }

    m_detector.addData(persons, companies, companyAdditionalEmail);
  }

  /**
   * A root key yields unwrap(), a composite key yields the first element of its unwrap() array,
   * null yields -1L, and any other value is returned as is. The root check comes first, so an
   * object of both kinds is unwrapped as a root key.
   */
  protected Object unwrapDomainKey(Object o) {
    if (o instanceof IDomainRootKey) {
      IDomainRootKey rootKey = (IDomainRootKey) o;
      return rootKey.unwrap();
    }
    if (o instanceof IDomainCompositeKey) {
      IDomainCompositeKey compositeKey = (IDomainCompositeKey) o;
      return compositeKey.unwrap()[0];
    }
    // missing keys are passed as -1
    if (o == null) {
      return -1L;
    }
    return o;
  }
}
