/*
 * Server-side operations behind a quick-capture form for persons and companies. Every public
 * method casts the incoming form data, creates a fresh output form data and copies only the keys
 * and logo over with copyProperties before filling or storing anything. init fills a default
 * country and guesses a salutation. getCandidates runs the person duplicate search and then the
 * company duplicate search; both share a set of company keys so that no company gets two
 * company-only rows. linkToPerson and linkToCompany load an existing record into the form through
 * fillPersonData, fillCompanyData and fillAddressData, while autoStoreCompany and autoStorePerson
 * create or update a record and return its key; the service itself keeps no mutable state.
 */
package com.drasavo.crm.server.core.quickcapture;

import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.company.ICompanyServerDomain;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPersonToken_aliased;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.person.IPersonServerDomain;
import com.drasavo.crm.server.core.tokensearch.DuplicateDetectorFacade;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.address.IElectronicAddressItemFacade;
import com.drasavo.crm.shared.core.address.IPhysicalAddressItemFacade;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormData;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.ICompanyDuplicateProcessService;
import com.drasavo.crm.shared.core.company.ICompanyObjectFacade;
import com.drasavo.crm.shared.core.company.ICompanyProcessService;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCode;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonDuplicateProcessService;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormData;
import com.drasavo.crm.shared.core.person.PersonDuplicateFormParam;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.person.facade.IPersonCompanyItemFacade;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;
import com.drasavo.crm.shared.core.quickcapture.QuickCaptureFormData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
  Performs actions in 'QuickCaptureForm' form.
 */
public class QuickCaptureBaseService extends AbstractService implements IQuickCaptureBaseService {
  /**
   * Upper bound on search results. findPersons trims the duplicate person keys to this many before
   * its IN query. findCompanies stops once the shared consumed-company set, which also counts
   * companies added by findPersons, reaches this size.
   */
  private static final int MAX_CANDIDATES = 1000;

  /**
    Initializes the form data with a default country and a salutation guessed from the first name.

    @param formData The form data that was provided from the user interface.
    @return Returns the new form data.
   */
  @Override
  public AbstractFormData init(final AbstractFormData formData) throws ProcessingException {
    QuickCaptureFormData in = (QuickCaptureFormData) formData;
    QuickCaptureFormData out = DomainRegistry.newFormData(QuickCaptureFormData.class);
    // Only the person, company and city keys and the logo document key reach out here; the default
    // checks below read out, not in.
    copyProperties(in, out);

    // 1. Default Country code
    if (out.getCountry().getValue() == null) {
      // The parameter holds a country Uid, but the country field holds ISO codes (fillAddressData
      // also writes an ISO code there), so it is converted first. If the parameter is unset, the
      // country stays empty.
      Uid countryUid = PARAMETERS.getValue(DefaultCountryParameter.class);
      if (countryUid != null) {
        String isoCode = SERVICES.getService(ICityProcessService.class).getCountryIsoCode(countryUid);
        out.getCountry().setValue(isoCode);
      }
    }

    // 2. Guess the most frequent salutation of persons sharing the tokens of the first name
    if (out.getSalutation().getValue() == null ) {
      // The first name comes from in, while the null check above is made on out.
      String firstName = in.getFirstName().getValue();
      if (firstName != null) {
        List<String> firstNameTokens = new ArrayList<>();

        DuplicateDetectorFacade duplicateDetector = (DuplicateDetectorFacade) ServerDomainRegistry.getDuplicateDetectorFactory().getCachedInstance();
        // The tokenizer gets null as its first argument and three false flags, and may return
        // null, which leaves the token list empty.
        String[] tokens = duplicateDetector.getPersonTokens(null, firstName, false, false, false);
        if (tokens != null) {
          firstNameTokens.addAll(Arrays.asList(tokens));
        }

        BsiPerson_aliased person = new BsiPerson_aliased("p");
        BsiPersonToken_aliased personToken = new BsiPersonToken_aliased("pt");
        CoreBinds binds = new CoreBinds();
        // Counts persons per salutation among persons owning any of the first-name tokens, sorts
        // by the count column descending and keeps one row, so the most frequent salutation wins.
        // Example: tokens matching 40 rows with salutation A and 3 with B give A. Because of the
        // token join, a person matching two tokens is counted twice.
        Object[][] data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(person.salutationUid, QL.count(person.salutationUid))
            .from(person.TABLE)
            .joinImplicit(person.joinPersonTokens, personToken.ALIAS)
            .where(QL.in(personToken.tokenClean, binds.setList(firstNameTokens)))
            .groupBy(person.salutationUid)
            .orderBy(QL.desc("2")))).setMaxResults(1).arrayResult();

        Uid uid = null;
        // An empty result gives no row. A top group of persons without a salutation gives a null
        // in data[0][0]. Both cases end in the Mr default below.
        if (data != null && data.length == 1) {
          uid = (Uid) data[0][0];
        }

        if (uid == null) {
          uid = PersonSalutationCodeType.MrCode.UID;
        }
        out.getSalutation().setValue(uid);
      }
    }
    return out;
  }

  /**
    Searches persons and companies matching the entered data and fills the candidate table.

    @param formData The form data that was provided from the user interface.
    @return Returns the new form data.
   */
  @Override
  public AbstractFormData getCandidates(final AbstractFormData formData) throws ProcessingException {
    QuickCaptureFormData in = (QuickCaptureFormData) formData;
    QuickCaptureFormData out = DomainRegistry.newFormData(QuickCaptureFormData.class);
    copyProperties(in, out);
    // Marks the candidate table as a set value, so the returned table counts as provided even when
    // neither search adds a row.
    out.getCandidateTable().setValueSet(true);

    // Order matters: findPersons clears the candidate rows before adding its own, so running
    // findCompanies first would lose its rows whenever persons are found.
    HashSet<CompanyKey> consumedCompanyIds = new HashSet<>();
    // true asks findPersons to add one company-only row per distinct company linked to the found
    // persons.
    findPersons(in, out, true, consumedCompanyIds);
    findCompanies(in, out, consumedCompanyIds);

    return out;
  }

  /**
    Fills the form data with the data of the selected person.

    @param formData The form data that was provided from the user interface.
    @return Returns the new form data.
   */
  @Override
  public AbstractFormData linkToPerson(final AbstractFormData formData) throws ProcessingException {
    QuickCaptureFormData in = (QuickCaptureFormData) formData;
    QuickCaptureFormData out = DomainRegistry.newFormData(QuickCaptureFormData.class);
    copyProperties(in, out);

    // Overwrites the person fields. If the person has a default company, it also fills the company
    // fields with master false, then fills the city block from the person's default address.
    fillPersonData(in.getPersonKey(), out);
    return out;
  }

  /**
    Fills the form data with the data of the selected company.

    @param formData The form data that was provided from the user interface.
    @return Returns the new form data.
   */
  @Override
  public AbstractFormData linkToCompany(final AbstractFormData formData) throws ProcessingException {
    QuickCaptureFormData in = (QuickCaptureFormData) formData;
    QuickCaptureFormData out = DomainRegistry.newFormData(QuickCaptureFormData.class);
    copyProperties(in, out);

    // master is true, so street, phone, fax, mobile, email and the city block are cleared and
    // refilled from the company's default addresses, not just the company names.
    fillCompanyData(in.getCompanyKey(), out, true);
    return out;
  }

  /**
    Creates or updates the company from the entered data.

    @param formData The form data that was provided from the user interface.
    @return Returns the new form data holding the company key.
   */
  @Override
  public AbstractFormData autoStoreCompany(final AbstractFormData formData) throws ProcessingException {
    QuickCaptureFormData in = (QuickCaptureFormData) formData;
    QuickCaptureFormData out = DomainRegistry.newFormData(QuickCaptureFormData.class);
    copyProperties(in, out);

    AbstractFormData companyFormData = null;
    // A null key means a new company, prepared through prepareCreate. Otherwise the existing
    // company is loaded flat without acquiring a lock.
    if (in.getCompanyKey() == null) {
      companyFormData = SERVICES.getService(ICompanyProcessService.class).prepareCreate(DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get()));
    }
    else {
      CompanyFormParam param = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
      param.setCompanyKey(in.getCompanyKey());
      param.setAcquireLock(false);

      companyFormData = DomainRegistry.newFormData(CompanyFormData.class);
      SERVICES.getService(ICompanyBaseService.class).loadFlat(param, companyFormData);
    }

    // The facade writes into companyFormData, so the setters below change the object that is later
    // passed to create or store.
    ICompanyObjectFacade companyFacade = DomainRegistry.newObjectFacade(ICompanyObjectFacade.class, companyFormData);
    companyFacade.setShortName(in.getCompanyShortName().getValue());
    companyFacade.setName1(in.getCompanyName().getName1().getValue());
    companyFacade.setName2(in.getCompanyName().getName2().getValue());
    companyFacade.setName3(in.getCompanyName().getName3().getValue());

    IAddressItemsFacade addressItems = companyFacade.getAddressItems();
    IAddressDomain addressDomain = DomainRegistry.getDomain(IAddressDomain.class);

    // Street, phone and fax are added only for a new company. An existing company keeps its
    // addresses, while the web address below is applied in both cases.
    if (in.getCompanyKey() == null) {
      PhysicalAddressBean physAddress = addressDomain.createPhysicalAddressBean();
      physAddress.setStreet(in.getStreet().getValue());
      // The physical address is tied to the city key already in the form (set by fillAddressData
      // or the client), not to the zip and city text.
      physAddress.setCityKey(in.getCityKey());
      physAddress.setDefaultAddress(true);
      addressItems.createPhysicalAddressPreventDuplicates(physAddress);

      ElectronicAddressBean elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.PhoneCode.UID, in.getPhone().getValue());
      elAddress.setDefaultAddress(true);
      addressItems.createElectronicAddressPreventDuplicates(elAddress);

      elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.FaxCode.UID, in.getFax().getValue());
      elAddress.setDefaultAddress(true);
      addressItems.createElectronicAddressPreventDuplicates(elAddress);
    }

    ElectronicAddressBean elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.WwwCode.UID, in.getWeb().getValue());
    elAddress.setDefaultAddress(true);
    addressItems.createElectronicAddressPreventDuplicates(elAddress);

    // Repeats the key test from above, so prepareCreate is always paired with create and loadFlat
    // with store.
    if (in.getCompanyKey() == null) {
      companyFormData = SERVICES.getService(ICompanyProcessService.class).create(companyFormData);
    }
    else {
      companyFormData = SERVICES.getService(ICompanyProcessService.class).store(companyFormData);
    }

    // out carries only the keys and logo copied from in, plus this company key.
    out.setCompanyKey(companyFacade.getCompanyKey());
    return out;
  }

  /**
    Creates or updates the person from the entered data.

    @param formData The form data that was provided from the user interface.
    @return Returns the new form data holding the person key.
   */
  @Override
  public AbstractFormData autoStorePerson(final AbstractFormData formData) throws ProcessingException {
    QuickCaptureFormData in = (QuickCaptureFormData) formData;
    QuickCaptureFormData out = DomainRegistry.newFormData(QuickCaptureFormData.class);
    copyProperties(in, out);

    AbstractFormData personFormData = null;
    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    // For a new person, the chosen company key, which may be null, goes into prepareCreate. An
    // existing person is loaded without acquiring a lock.
    if (in.getPersonKey() == null) {
      param.setCompanyKey(in.getCompanyKey());
      personFormData = SERVICES.getService(IPersonProcessService.class).prepareCreate(param);
    }
    else {
      param.setPersonKey(in.getPersonKey());
      param.setAcquireLock(false);

      personFormData = SERVICES.getService(IPersonProcessService.class).load(param);
    }

    IPersonObjectFacade facade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, personFormData);
    facade.setName(in.getLastName().getValue());
    facade.setFirstName(in.getFirstName().getValue());
    // Try to assign the user chosen company to the person if it does not exists
    if (in.getCompanyKey() != null) {
      // The company's type Uid is used as the id of a company-person role code. If no role code
      // has that id, no company link is added.
      Uid companyTypeUid = SERVICES.getService(ICompanyBaseService.class).getCompanyTypeUid(in.getCompanyKey());
      CompanyPersonRoleCode code = CODES.getCodeType(CompanyPersonRoleCodeType.class).getCode(companyTypeUid);
      if (code != null) {
        boolean found = false;
        // Adds the link only if no existing item has the same company and role. Example: storing
        // the same person twice with company C adds the link for C just once.
        for (IPersonCompanyItemFacade item : facade.getPersonCompanyItems().getItems()) {
          if (CompareUtility.equals(item.getCompanyKey(), in.getCompanyKey()) && CompareUtility.equals(item.getRoleUid(), code.getId())) {
            found = true;
            break;
          }
        }
        if (!found) {
          IPersonCompanyItemFacade item = facade.getPersonCompanyItems().addItem();
          item.setCompanyKey(in.getCompanyKey());
          item.setRoleUid(code.getId());
        }
      }
    }
    // Unlike autoStoreCompany, all address channels are written on both create and update.
    facade.setSalutationUid(in.getSalutation().getValue());
    facade.setTitle(in.getTitle().getValue());
    facade.setPositionDescription(in.getProfession().getValue());
    IAddressItemsFacade addressItems = facade.getAddressItems();
    IAddressDomain addressDomain = DomainRegistry.getDomain(IAddressDomain.class);

    PhysicalAddressBean physAddress = addressDomain.createPhysicalAddressBean();
    physAddress.setStreet(in.getStreet().getValue());
    physAddress.setCityKey(in.getCityKey());
    physAddress.setDefaultAddress(true);
    addressItems.createPhysicalAddressPreventDuplicates(physAddress);

    ElectronicAddressBean elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.PhoneCode.UID, in.getPhone().getValue());
    elAddress.setDefaultAddress(true);
    addressItems.createElectronicAddressPreventDuplicates(elAddress);

    elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.FaxCode.UID, in.getFax().getValue());
    elAddress.setDefaultAddress(true);
    addressItems.createElectronicAddressPreventDuplicates(elAddress);

    elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.MobileCode.UID, in.getMobilePhone().getValue());
    elAddress.setDefaultAddress(true);
    addressItems.createElectronicAddressPreventDuplicates(elAddress);

    elAddress = addressDomain.createElectronicAddressBean(AddressChannelCodeType.EmailCode.UID, in.getEmail().getValue());
    elAddress.setDefaultAddress(true);
    addressItems.createElectronicAddressPreventDuplicates(elAddress);

    // Same key test as above, so a prepared person is created and a loaded person is stored.
    if (in.getPersonKey() == null) {
      personFormData = SERVICES.getService(IPersonProcessService.class).create(personFormData);
    }
    else {
      personFormData = SERVICES.getService(IPersonProcessService.class).store(personFormData);
    }

    // The person key is read from the facade over the form data that was just created or stored.
    out.setPersonKey(facade.getPersonKey());
    return out;
  }

  /**
   * Transfers the person, company and city keys and the logo document key from the input <code>QuickCaptureFormData</code> to the output <code>QuickCaptureFormData</code>
   *
   * @throws ProcessingException
   */
  protected void copyProperties(QuickCaptureFormData in, QuickCaptureFormData out) throws ProcessingException {
    // Other fields of out are not copied; each caller fills what it needs after this.
    out.setPersonKey(in.getPersonKey());
    out.setCompanyKey(in.getCompanyKey());
    out.setCityKey(in.getCityKey());
    out.getLogo().setDocumentKey(in.getLogo().getDocumentKey());
  }

  /**
   * Searches for persons / contacts using provided info from persons and companies res. For every coontact found an entry is made
   * in the candidate table. Additionally, for every company found and mentioned by a contact, another entry is made.
   *
   * @param in : The in input <code>QuickCaptureFormData</code> containing all data relevant for the search
   * @param out : The resultant <code>QuickCaptureFormData</code> storing the final candidate table
   * @param addAdditionalEntryForCompanyOnly : if <code>true</code>, then an entry is created for every distinct company linked to found contacts
   * @throws ProcessingException
   */
  protected void findPersons(QuickCaptureFormData in, QuickCaptureFormData out, boolean addAdditionalEntryForCompanyOnly, HashSet<CompanyKey> consumedCompanyIds) throws ProcessingException {
    String firstName = in.getFirstName().getValue();
    String lastName = in.getLastName().getValue();
    // The company name parts are joined into one line by the company domain before being used as a
    // search criterion.
    String companyName = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(in.getCompanyName());
    String countryIsoCode = in.getCountry().getValue();
    String street = in.getStreet().getValue();
    String zip = in.getZip().getValue();
    String city = in.getCity().getValue();

    // Searching needs a last name plus at least one of company, country, street, zip or city.
    // Example: only "Meier" as last name and a first name returns at once, leaving the candidate
    // table untouched.
    if (lastName == null) {
      return;
    }
    if (companyName == null && countryIsoCode == null && street == null && zip == null && city == null) {
      return;
    }
    PersonDuplicateFormParam param = DomainRegistry.newFormParam(PersonDuplicateFormParam.class, PartitionUid.get());
    param.setLastName(lastName);
    param.setFirstName(firstName);
    param.setCompanyName(companyName);
    param.setStreet(street);
    param.setZip(zip);
    param.setCity(city);
    param.setCountryIso(countryIsoCode);

    final PersonDuplicateFormData duplicateFormData = SERVICES.getService(IPersonDuplicateProcessService.class).load(param);
    int rowCount = duplicateFormData.getPersonDuplicateTable().getRowCount();
    // When no duplicates are found, the table is not cleared and the method adds nothing.
    if (rowCount > 0) {

      List<PersonKey> personKeyList = new ArrayList<>();
      for (PersonDuplicateFormData.PersonDuplicateTable.PersonDuplicateTableRowData row : duplicateFormData.getPersonDuplicateTable().getRows()) {
        personKeyList.add(row.getPersonKey());
      }
      // subList returns a view of the list trimmed to at most MAX_CANDIDATES keys.
      personKeyList = personKeyList.subList(0, Math.min(personKeyList.size(), MAX_CANDIDATES));
      // Parallel to the rows added below: entry i holds the company active flag of the i-th
      // candidate row.
      ArrayList<Boolean> companyActiveList = new ArrayList<>();

      // Build JPA SQL-92 Query
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
      BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
      BsiPerson_aliased person = new BsiPerson_aliased("p");
      CoreBinds binds = new CoreBinds();

      // Starts the table from scratch. findCompanies relies on this happening before it adds its
      // rows.
      out.getCandidateTable().clearRows();
      // Left-joins each found person to its company links, companies and roles, giving one row per
      // person and link. The company key and company active flag are kept only where the role's
      // useForDisplayName equals 1; otherwise they become the null key and false. A person without
      // links still yields one row with no company key.
      for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.selectDistinct(person.key,
          QL.caseWhen().when(QL.eq(role.useForDisplayName, (long) 1), company.key).otherwise(QL.NULL_KEY),
          DomainRegistry.getDomain(IPersonServerDomain.class).formatPersonLastFirstNameColumn(binds, person),
          binds.printf("%s - %s", company.displayName, DomainRegistry.getDomain(ICompanyServerDomain.class).getCompanyNameSingleLined(company, binds)),
          person.active,
          QL.caseWhen().when(QL.eq(role.useForDisplayName, (long) 1), company.active).otherwise(QL.FALSE)).from(person.TABLE)
          .leftOuterJoinImplicit(person.joinCompanyPersons, companyPerson.ALIAS)
          .leftOuterJoinImplicit(companyPerson.joinCompany, company.ALIAS)
          .leftOuterJoinImplicit(companyPerson.joinUcRole, role.ALIAS)
          .where(QL.in(person.key, binds.setList(personKeyList)))
      )).list()
      ) {
        QuickCaptureFormData.CandidateTable.CandidateTableRowData candidateRow = out.getCandidateTable().addRow();
        candidateRow.setPersonKey((PersonKey) row[0]);
        candidateRow.setCompanyKey((CompanyKey) row[1]);
        candidateRow.setPerson(TypeCastUtility.castValue(row[2], String.class));
        candidateRow.setCompany(TypeCastUtility.castValue(row[3], String.class));
        candidateRow.setActive(TypeCastUtility.castValue(row[4], Boolean.class));
        // The company active flag is kept in the parallel list instead of the row, because the
        // row's active flag is the person's; it is used only for the company-only rows below.
        companyActiveList.add(TypeCastUtility.castValue(row[5], Boolean.class));
      }

      if (addAdditionalEntryForCompanyOnly) {
        // Counts every visited row, with or without a company, so it stays aligned with
        // companyActiveList.
        int companyIndex = 0;

        //generate additional rows for every distinct company linked to the found contacts
        for (QuickCaptureFormData.CandidateTable.CandidateTableRowData candidateRow : out.getCandidateTable().getRows()) {
          CompanyKey companyKey = candidateRow.getCompanyKey();
          // Example: persons P1 and P2 both shown with company C give rows (P1,C) and (P2,C). The
          // first adds a company-only row for C and records C; the second is skipped.
          if (companyKey != null && !consumedCompanyIds.contains(companyKey)) {
            consumedCompanyIds.add(companyKey);

            QuickCaptureFormData.CandidateTable.CandidateTableRowData newRow = out.getCandidateTable().addRow();
            newRow.setCompanyKey(companyKey);
            newRow.setCompany(candidateRow.getCompany());
            // The company-only row has no person key, and its active flag is the company's, taken
            // from the same index as the person row it came from.
            newRow.setActive(companyActiveList.get(companyIndex));
          }

          companyIndex++;
        }
      }
    }
  }

  /**
   * Searches for company using provided info. For every coompany found an entry is made
   * in the candidate table.
   *
   * @param in : The in input <code>QuickCaptureFormData</code> containing all data relevant for the search
   * @param out : The resultant <code>QuickCaptureFormData</code> storing the final candidate table
   * @throws ProcessingException
   */
  protected void findCompanies(QuickCaptureFormData in, QuickCaptureFormData out, HashSet<CompanyKey> consumedCompanyIds) throws ProcessingException {
    String shortName = in.getCompanyShortName().getValue();
    // If the single-lined company name is null, the short name is searched as the name. Example:
    // short name "Alpha" with empty name parts searches name "Alpha".
    String name = DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(in.getCompanyName());
    if (name == null) {
      name = shortName;
    }
    String countryIsoCode = in.getCountry().getValue();
    // After the fallback, this returns only when both name and short name are null.
    if (name == null && shortName == null) {
      return;
    }
    CompanyDuplicateFormParam param = DomainRegistry.newFormParam(CompanyDuplicateFormParam.class, PartitionUid.get());
    param.setShortName(shortName);
    param.setName(name);
    param.setCountryIso(countryIsoCode);

    final CompanyDuplicateFormData duplicateFormData = SERVICES.getService(ICompanyDuplicateProcessService.class).load(param);
    for (CompanyDuplicateFormData.CompanyDuplicateTable.CompanyDuplicateTableRowData row : duplicateFormData.getCompanyDuplicateTable().getRows()) {
      CompanyKey companyKey = row.getId();
      // Skips companies already added as company-only rows by findPersons, so each company appears
      // at most once among company rows.
      if (companyKey != null && !consumedCompanyIds.contains(companyKey)) {
        consumedCompanyIds.add(companyKey);

        QuickCaptureFormData.CandidateTable.CandidateTableRowData newRow = out.getCandidateTable().addRow();
        newRow.setCompanyKey(companyKey);
        // Builds the same short name, dash, single-lined name text that the findPersons query
        // builds for its company column.
        newRow.setCompany(row.getShortName() + " - " + DomainRegistry.getDomain(ICompanyDomain.class).getCompanyNameSingleLined(row.getName()));
        newRow.setActive(row.getActive());
      }

      // Checked after every row, including skipped ones, against the shared set. Example: with 990
      // companies already taken from persons, at most 10 more are added.
      if (consumedCompanyIds.size() >= MAX_CANDIDATES) {
        break;
      }
    }
  }

  /**
   * Fills a <code>QuickCaptureFormData</code> with all necessary data for a <b>person</b>
   *
   * @param personKey : the personKey holding the person
   * @throws ProcessingException
   */
  protected void fillPersonData(PersonKey personKey, QuickCaptureFormData out) throws ProcessingException {

    // The key is set even when null, in which case an empty person form data feeds the fields
    // below.
    out.setPersonKey(personKey);

    CompanyKey newCompanyKey = null;
    CityKey newAddressKey = null;

    AbstractFormData personFormData = DomainRegistry.newFormData(PersonFormData.class);
    if (personKey != null) {
      PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      param.setPersonKey(personKey);
      param.setAcquireLock(false);

      personFormData = SERVICES.getService(IPersonProcessService.class).load(param);
    }

    IPersonObjectFacade facade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, personFormData);
    // The person's default company decides whether company data is merged in below.
    newCompanyKey = SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey);

    out.getSalutation().setValue(facade.getSalutationUid());
    out.getFirstName().setValue(facade.getFirstName());
    out.getLastName().setValue(facade.getName());
    out.getTitle().setValue(facade.getTitle());
    out.getProfession().setValue(facade.getPositionDescription());

    // Cleared first so that any channel without a default address ends up null.
    out.getStreet().setValue(null);
    out.getPhone().setValue(null);
    out.getFax().setValue(null);
    out.getMobilePhone().setValue(null);
    out.getEmail().setValue(null);

    // Street and city key come from the person's default physical address. The city key is applied
    // later by fillAddressData.
    IPhysicalAddressItemFacade defaultPhysAddress = facade.getAddressItems().getDefaultPhysicalAddress();
    out.getStreet().setValue(defaultPhysAddress.getAddressBean().getStreet());
    newAddressKey = defaultPhysAddress.getAddressBean().getCityKey();

    for (IElectronicAddressItemFacade row : facade.getAddressItems().getElectronicAddressItems()) {
      // Only default electronic addresses are used. If several defaults of one kind exist, the
      // last one in the iteration wins.
      if (Boolean.TRUE.equals(row.getAddressBean().isDefaultAddress())) {
        if (row.isPhoneAddress()) {
          out.getPhone().setValue(row.getAddressBean().getChannelValue());
        }
        if (row.isFaxAddress()) {
          out.getFax().setValue(row.getAddressBean().getChannelValue());
        }
        if (row.isMobileAddress()) {
          out.getMobilePhone().setValue(row.getAddressBean().getChannelValue());
        }
        if (row.isEmailAddress()) {
          out.getEmail().setValue(row.getAddressBean().getChannelValue());
        }
      }
    }

    // Fill the company data, merges the company data with the one already provided by input
    if (newCompanyKey != null) {
      // master is false, so only company names, short name, web address and logo change. The
      // person's street, phones and email stay, and the city block is not touched here.
      fillCompanyData(newCompanyKey, out, false);
    }

    // Runs after the company fill, so zip, city, state and country always come from the person's
    // default address.
    fillAddressData(newAddressKey, out);
  }

  /**
   * Fills a <code>QuickCaptureFormData</code> with all necessary data for a <b>company</b>
   *
   * @param companyKey : the companyKey holding the company
   * @param master : if <code>true</code>, then all data are taken into consideration, else only company related fields are filled
   * @throws ProcessingException
   */
  protected void fillCompanyData(CompanyKey companyKey, QuickCaptureFormData out, boolean master) throws ProcessingException {
    // Loads the company entity by key and delegates to the entity overload.
    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    fillCompanyData(company, out, master);
  }

  /**
   * Fills a <code>QuickCaptureFormData</code> with all necessary data from a passed <code>BsiCompany</code> entity
   *
   * @param company BsiCompany
   * @param master : if <code>true</code>, then all data are taken into consideration, else only company related fields are filled
   * @throws ProcessingException
   */
  protected void fillCompanyData(BsiCompany company, QuickCaptureFormData out, boolean master) throws ProcessingException {

    out.setCompanyKey(company.getKey());

    out.getCompanyName().getName1().setValue(company.getName1());
    out.getCompanyName().getName2().setValue(company.getName2());
    out.getCompanyName().getName3().setValue(company.getName3());
    out.getCompanyShortName().setValue(company.getDisplayName());

    // Person channels are cleared only under master. The web address is always cleared, since the
    // company is its only source in this form.
    if (master) {
      out.getStreet().setValue(null);
      out.getPhone().setValue(null);
      out.getFax().setValue(null);
      out.getMobilePhone().setValue(null);
      out.getEmail().setValue(null);
    }
    out.getWeb().setValue(null);

    CityKey newCityKey = null;

    // Fetches the company's default address per channel in one call, keyed by channel Uid.
    Map<Uid, AbstractAddressBean> defaultAddresses = SERVICES.getService(IAddressBaseService.class).loadDefaultAddressBeans(
        company.getKey(),
        AddressChannelCodeType.AddressCode.UID,
        AddressChannelCodeType.EmailCode.UID,
        AddressChannelCodeType.FaxCode.UID,
        AddressChannelCodeType.PhoneCode.UID,
        AddressChannelCodeType.WwwCode.UID);

    // With a null or empty map nothing is copied and newCityKey stays null, so under master the
    // city key in out becomes null.
    if (defaultAddresses != null && defaultAddresses.size() > 0) {
      // Format defaultAddresses
      if (defaultAddresses.get(AddressChannelCodeType.AddressCode.UID) != null) {
        // The physical address entry supplies the city key that fills zip, city and country below
        // when master is true.
        newCityKey = ((PhysicalAddressBean) defaultAddresses.get(AddressChannelCodeType.AddressCode.UID)).getCityKey();
      }

      fromEntityBeanToFormData(defaultAddresses, out, master);
    }

    // The logo is set even when master is false, so a person's default company also brings its
    // logo.
    DocumentKey logoDocumentKey = SERVICES.getService(ICompanyBaseService.class).getLogoDocumentKey(company.getKey());
    out.getLogo().setDocumentKey(logoDocumentKey);

    // Fill the address data
    if (master) {
      // Only a directly chosen company fills the city block. In the person path, fillPersonData
      // fills it from the person's own address.
      fillAddressData(newCityKey, out);
    }
  }

  /**
   * Fills a <code>QuickCaptureFormData</code> with all necessary data from passed addresses
   *
   * @param companyAddresses
   * @param formData
   * @throws ProcessingException
   */
  protected void fromEntityBeanToFormData(Map<Uid, AbstractAddressBean> companyAddresses, QuickCaptureFormData formData, boolean master) throws ProcessingException {
    Uid addressChannelUid;
    // Under master, each key of the map is dispatched on its raw numeric value to the matching
    // field. Keys with no matching case, such as the web channel, are ignored here.
    if (master) {
      for (Iterator<Uid> it = companyAddresses.keySet().iterator(); it.hasNext();) {
        addressChannelUid = it.next();
        // The channel Uid is unwrapped and cast to int to be switched on.
        switch ((int) addressChannelUid.unwrap()) {
          case (113638): {// phone
            formData.getPhone().setValue(((ElectronicAddressBean) companyAddresses.get(addressChannelUid)).getChannelValue());
            break;
          }
          case (113639): {// FAX
            formData.getFax().setValue(((ElectronicAddressBean) companyAddresses.get(addressChannelUid)).getChannelValue());
            break;
          }
          case (113641): {// E-Mail
            formData.getEmail().setValue(((ElectronicAddressBean) companyAddresses.get(addressChannelUid)).getChannelValue());
            break;
          }
          case (113688): {// AddressCode:
            formData.getStreet().setValue(((PhysicalAddressBean) companyAddresses.get(addressChannelUid)).getStreet());
            break;
          }
        }
      }
    }

    // The web address is copied whether or not master is set, which matches fillCompanyData always
    // clearing it first.
    if (companyAddresses.get(AddressChannelCodeType.WwwCode.UID) != null) {
      formData.getWeb().setValue(((ElectronicAddressBean) companyAddresses.get(AddressChannelCodeType.WwwCode.UID)).getChannelValue());
    }
  }

    /**
   * Fills a <code>QuickCaptureFormData</code> with all necessary data from a passed <code>BsiCity</code> entity
   *
   * @param cityKey : the address holding address data otherwise all address attributes will be empty
   * @param out : the <code>QuickCaptureFormData</code> to be fileld
   * @throws ProcessingException
   */
  protected void fillAddressData(CityKey cityKey, QuickCaptureFormData out) throws ProcessingException {

    // The city key is set even when it is null or names no stored city.
    out.setCityKey(cityKey);

    // If no city is found, zip, city, state and country keep their current values.
    BsiCity address = JPA.get(BsiCity.class, cityKey);
    if (address != null) {
      // fill the out address data
      out.getZip().setValue(address.getZipCode());
      out.getCity().setValue(address.getCity());
      out.getStateProvince().setValue(address.getState());
      // The country is looked up by the city's country Uid, and its ISO code is written into the
      // country field, the same format init uses.
      BsiUcCountry country = JPA.get(BsiUcCountry.class, address.getCountryUid());
      if (country != null) {
        out.getCountry().setValue(country.getIsoCode());
      }
    }
  }

}
