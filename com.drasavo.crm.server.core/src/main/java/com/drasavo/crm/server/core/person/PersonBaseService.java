/*
 * Prepares, creates, loads and stores person records together with their company relations,
 * advisors, addresses, custom attributes, marketing channels and documents. prepareCreate fills an
 * unsaved PersonFormData from a PersonFormParam, and optionally from a PIM or groupware person.
 * create then persists a BsiPerson entity, assigns its partitions, stores each sub-table and
 * recomputes derived values such as the display name and the notified users. The flat load and
 * store pair copies scalar fields through two mirrored mapping methods, while maintenance methods
 * such as checkAddresses, updateDisplayName and updateEmployeeAndUser read relations that must
 * already be stored. Queries are built with the QL builder: parameters are registered on a
 * CoreBinds object while the query is built, then applied to the created query.
 */
package com.drasavo.crm.server.core.person;

import static org.eclipse.scout.ql.QL.FALSE;
import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.NULL_STRING;
import static org.eclipse.scout.ql.QL.TRUE;
import static org.eclipse.scout.ql.QL.castInt;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.currentTimestamp;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.min;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.notExistsInTable;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.selectDistinct;
import static org.eclipse.scout.ql.QL.update;
import static org.eclipse.scout.ql.QL.upper;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor_aliased;
import com.drasavo.crm.server.core.advisor.IAdvisorBaseService;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.common.utility.BsiDual_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole_aliased;
import com.drasavo.crm.server.core.company.person.ICompanyPersonRoleBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.IEmployeeBaseService;
import com.drasavo.crm.server.core.groupware.IGroupwareBaseService;
import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressData;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.ICityProcessService;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.marketing.channel.AbstractMarketingChannelBoxData;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;
import com.drasavo.crm.shared.core.pim.PIMPerson;
import com.drasavo.crm.shared.core.user.UserKey;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PersonBaseService extends AbstractService implements IPersonBaseService {

  /**
   * Joins company names in the stored company display names and inside the display name brackets.
   * It is also the delimiter getCompanyKeysByCompanyDisplayNames splits on, so joining and
   * splitting stay symmetric. updateDisplayName also places it between the last and first name.
   */
  protected static final String COMPANY_DISPLAY_NAME_SEPARATOR = ", ";

  /**
   * Fills a new, unsaved form from the param in this order: scalar fields, a derived salutation, a
   * default company row, the preselected advisor table, the address box, extra addresses and
   * marketing channels. PIM data is applied last, so its name, title, notes and photo values
   * replace those taken from the param. Nothing is written to the database here.
   */
  @Override
  public void prepareCreate(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    // The facade is built over formData; the additional addresses created below are added to the
    // address items it exposes.
    IPersonObjectFacade personFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, formData);

    formData.getFirstName().setValue(param.getFirstName());
    formData.getName().setValue(param.getLastName());
    formData.setPersonKey(param.getPersonKey());
    formData.getSalutation().setValue(param.getSaluationUid());
    formData.getAnonymous().setValue(param.isAnonymous());
    formData.getBirthdate().setValue(param.getBirthday());
    formData.getTitle().setValue(param.getTitle());
    formData.getPositionDescription().setValue(param.getPositionDescription());
    formData.getNotes().setValue(param.getNotes());
    // A photo that is null or not a readable image leaves the documents table untouched, because
    // insertPortraitImage returns quietly on any failure.
    insertPortraitImage(param.getPortraitPhoto(), "portrait.png", formData.getDocumentsBox().getDocumentTable());

    // A new person always starts active; the param carries no active flag.
    formData.getActive().setValue(true);
    // The field-change handler runs only when a first name is present and no salutation was
    // passed, so an explicit salutation from the param is kept.
    if (formData.getFirstName().getValue() != null && formData.getSalutation().getValue() == null) {
      SERVICES.getService(IPersonProcessService.class).handleFieldChange(formData, PersonFormData.FirstName.class);
    }

    // A company from the param becomes one company row with that company's default role. The same
    // field-change handling the form applies to an edited company table follows.
    if (param.getCompanyKey() != null) {
      PersonFormData.CompanyTable.CompanyTableRowData row = formData.getCompanyTable().addRow();
      ICompanyPersonRoleBaseService defaultRoleUidService = SERVICES.getService(ICompanyPersonRoleBaseService.class);
      Uid defaultRoleUid = defaultRoleUidService.getCompanyPersonDefaultRole(param.getCompanyKey());
      row.setCompany(param.getCompanyKey());
      row.setRole(defaultRoleUid);
      SERVICES.getService(IPersonProcessService.class).handleFieldChange(formData, PersonFormData.CompanyTable.class);
    }

    // Preselection is on only here, with the param's default advisor user; the public
    // loadAdvisorTable passes false and null instead.
    loadAdvisorTable(formData, true, param.getDefaultAdvisorUserKey());

    // Loads the box for the person key copied from the param at the start of this method.
    loadAddressBox(param, formData);

    // additional addresses given by the param
    if (param.getAddresses() != null) {
      IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);
      for (AddressData address : param.getAddresses()) {
        // Each extra address becomes address items of the form under the current partition.
        domain.createAddressItems(personFacade.getAddressItems(), address, PartitionUid.get());

      }

    }

    // Channel defaults are prepared for the person key the form carries at this point.
    SERVICES.getService(IMarketingChannelBaseService.class).prepareCreateChannels(formData.getPersonKey(), formData.getMarketingBox());

    prepareCreatePIMPerson(param, formData);
  }

  /**
   * Uses the PIM person from the param. When the param has none, it loads one from the groupware
   * service together with its attachments, but only if the param references a groupware item of
   * the PersonCode type. Without a PIM person the form stays as prepareCreate left it. Otherwise
   * companies, name, job fields, notes, photo, one work address and one home address are copied
   * in.
   */
  protected void prepareCreatePIMPerson(PersonFormParam param, PersonFormData formData) throws ProcessingException {
    PIMPerson pimPerson = param.getPIMPerson();
    if (pimPerson == null && param.getGroupwareItemReference() != null && param.getGroupwareItemReference().getTypeUid() == GroupwareItemTypeCodeType.PersonCode.UID) {
      IGroupwareBaseService service = SERVICES.getService(IGroupwareBaseService.class);
      pimPerson = service.getPerson(param.getGroupwareItemReference(), new ProcessingInstructions().set(IGroupwareBaseService.LOAD_ATTACHMENTS, Boolean.TRUE));
    }
    if (pimPerson == null) {
      return;
    }

    // A value such as "C1, C2" resolves to the keys of companies whose upper-cased display name
    // matches either part. The returned list is mutable, so the param's company key can be
    // appended.
    List<CompanyKey> companyKeys = getCompanyKeysByCompanyDisplayNames(pimPerson.getCompanyDisplayNames());
    companyKeys.add(param.getCompanyKey());

    // These rows get only a company and no role, unlike the default-role row added in
    // prepareCreate.
    for (CompanyKey companyKey : companyKeys) {
      PersonFormData.CompanyTable.CompanyTableRowData companyRow = formData.getCompanyTable().addRow();
      companyRow.setCompany(companyKey);
    }
    // Values are copied as given, so a null field in the PIM person clears the value the param set
    // earlier.
    formData.getName().setValue(pimPerson.getLastName());
    formData.getFirstName().setValue(pimPerson.getFirstName());

    formData.getBirthdate().setValue(pimPerson.getBirthday());
    formData.getTitle().setValue(pimPerson.getTitle());
    formData.getPositionDescription().setValue(pimPerson.getJobTitle());
    formData.getNotes().setValue(pimPerson.getBody());
    // The portrait row is found by its description, so a photo already inserted from the param is
    // replaced in the same document row instead of adding a second portrait.
    insertPortraitImage(pimPerson.getPhoto(), "portrait.png", formData.getDocumentsBox().getDocumentTable());

    IPersonObjectFacade pimPersonFacade = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, formData);
    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);

    // Both city lookups pass postal code, city, state and country and ask for a non-exact match.
    CityKey workAddressKey = SERVICES.getService(ICityProcessService.class).findCityKeyNotExactMatch(pimPerson.getCompanyAddressPostalCode(), pimPerson.getCompanyAddressCity(), pimPerson.getCompanyAddressState(), pimPerson.getCompanyAddressCountry());
    CityKey homeAddressKey = SERVICES.getService(ICityProcessService.class).findCityKeyNotExactMatch(pimPerson.getHomeAddressPostalCode(), pimPerson.getHomeAddressCity(), pimPerson.getHomeAddressState(), pimPerson.getHomeAddressCountry());

    // The work address becomes the default address and takes the company phone, the mobile phone,
    // the company fax and the first e-mail display name.
    AddressData addressData = new AddressData();
    addressData.setDefault(true);
    addressData.setCityKey(workAddressKey);
    addressData.setStreet(pimPerson.getCompanyAddressStreet());
    addressData.setPhone(pimPerson.getCompanyPhone());
    addressData.setMobile(pimPerson.getMobilePhone());
    addressData.setFax(pimPerson.getCompanyFax());
    addressData.setEmail(pimPerson.getEmail1DisplayName());
    domain.createAddressItems(pimPersonFacade.getAddressItems(), addressData, PartitionUid.get());

    // A fresh AddressData keeps the default flag and work values of the first address out of the
    // home address. The home address takes the home phone, the car phone as mobile, the home fax
    // and the second e-mail display name.
    addressData = new AddressData();
    addressData.setCityKey(homeAddressKey);
    addressData.setStreet(pimPerson.getHomeAddressStreet());
    addressData.setPhone(pimPerson.getHomePhone());
    addressData.setMobile(pimPerson.getCarPhone());
    addressData.setFax(pimPerson.getHomeFax());
    addressData.setEmail(pimPerson.getEmail2DisplayName());
    // The private usage marks this address as the home one; the work address above is given no
    // usage.
    addressData.setUsages(new Uid[]{AddressUsageCodeType.PrivateCode.UID});
    domain.createAddressItems(pimPersonFacade.getAddressItems(), addressData, PartitionUid.get());

  }

  /**
   * Scales the image to fit inside 210 by 170 pixels, keeping its aspect ratio, and re-encodes it
   * as PNG. It then stores the result in the document row described as "portrait", creating that
   * row when it is missing. Any failure while reading or scaling ends the method with no change to
   * the table. Examples are null content, or bytes ImageIO cannot decode, where read yields null
   * and getWidth throws.
   */
  protected void insertPortraitImage(byte[] content, String path, AbstractDocumentTableBoxData.DocumentTable table) throws ProcessingException {
    int imageWidth = 210;
    int imageHeight = 170;
    // scale to fit into imageWidth x imageHeight and convert to png
    try {
      BufferedImage img = ImageIO.read(new ByteArrayInputStream(content));
      int w = img.getWidth();
      int h = img.getHeight();
      double xScale = (double) imageWidth / w;
      double yScale = (double) imageHeight / h;
      // The smaller factor wins so both sides fit. A 420 by 170 image gives xScale 0.5 and yScale
      // 1.0, so 0.5 is used and the result is 210 by 85. A 105 by 85 image gets 2.0 and is
      // enlarged to 210 by 170.
      double theScale = (xScale > yScale) ? yScale : xScale;
      // The cast truncates: 1000 by 333 scales by 0.21 to 210 by 69. A very flat image such as
      // 10000 by 10 gets height 0, so the BufferedImage constructor throws and no portrait is
      // inserted.
      w = (int) (theScale * w);
      h = (int) (theScale * h);
      // The four-byte ABGR type keeps an alpha channel, so transparent areas of the source stay
      // transparent in the PNG.
      BufferedImage scaledImg = new BufferedImage(w, h, BufferedImage.TYPE_4BYTE_ABGR);
      Graphics2D gScaledImg = scaledImg.createGraphics();
      gScaledImg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      gScaledImg.drawImage(img, 0, 0, w, h, null);
      gScaledImg.dispose();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(scaledImg, "png", out);
      content = out.toByteArray();
    }
    catch (Throwable e) {
      // no readable image: no portrait is inserted
      return;
    }

    // The first row whose document description equals "portrait", ignoring case, is reused; rows
    // without document data are skipped.
    DocumentData portrait = null;
    for (AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row : table.getRows()) {
      DocumentData doc = row.getDocumentData();
      if (doc != null && "portrait".equalsIgnoreCase(doc.getDescription())) {
        portrait = doc;
        break;
      }
    }
    if (portrait == null) {
      portrait = new DocumentData();
      // A new row gets the description the search above looks for, so later calls update this row
      // instead of adding another.
      AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData portraitRow = table.addRow(1);
      portraitRow.setDocumentData(portrait);
      portrait.setDescription("portrait");
    }
    // Name, type, registration stamps and content are rewritten on every call, for a reused row as
    // well as a new one. The registering user comes from the current server session.
    portrait.setName(path);
    portrait.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
    portrait.setRegisteredOn(new Date());
    portrait.setRegisteredByUserKey(AbstractCoreServerSession.get().getUserKey());
    portrait.setContent(content);
    portrait.setChangedOn(new Date());

  }

  /**
   * Numbers come from the database sequence BSI_PERSON_NO_SEQ; the form data is not read here.
   */
  protected String getNewPersonNo(PersonFormData formData) throws ProcessingException {
    return JPA.generateSequenceNextValue("BSI_PERSON_NO_SEQ").toString();
  }

  /**
   * Persists a new person from a prepared form, and the order of steps matters. The entity is
   * persisted first so its key can be written into the form before any sub-table is stored. The
   * advisor table is stored before its rows decide partitions. Company relations and addresses are
   * stored before checkAddresses, which deletes company addresses without a relation, and before
   * updateDisplayName, which reads both back from the database. A missing global key is generated
   * first.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    if (StringUtility.isNullOrEmpty(formData.getGlobalKey())) {
      formData.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
    }

    BsiPerson p = ServerDomainRegistry.newJPAEntity(BsiPerson.class);
    JPA.persist(p);
    // Every later store call reads the person key from the form, so it is copied from the
    // persisted entity here.
    formData.setPersonKey(p.getKey());
    fromFormDataToEntityBean(formData, p);
    // The person number is set after the field mapping, which does not touch it.
    p.setPersonNo(getNewPersonNo(formData));

    // add person to all partitions, that are for advisors in the table
    boolean foundAdvisorPartition = false;
    storeAdvisorTable(formData);
    for (AbstractAdvisorTableData.AbstractAdvisorTableRowData row : formData.getAdvisorTable().getRows()) {
      // skip rows in state 3 (deleted) and 0 (unchanged)
      if (CompareUtility.isOneOf(row.getRowState(), 3, 0)) {
        continue;
      }
      // Each remaining advisor's user adds the person to that user's default partition.
      // addPersonToPartition skips existing pairs, so two advisors in one partition yield a single
      // row. Example: advisors in partitions P1, P1 and P2 give rows for P1 and P2, and the
      // current partition is not added.
      BsiUser user = JPA.get(BsiUser.class, row.getAdvisorUser());
      if (user != null && user.getDefaultPartitionUid() != null) {
        foundAdvisorPartition = true;
        addPersonToPartition(p.getKey(), user.getDefaultPartitionUid());
      }
    }

    // add person to the current partition if advisor table had no
    // matching partition
    if (!foundAdvisorPartition) {
      addPersonToPartition(p.getKey(), PartitionUid.get());
    }
    storeCompanyTable(formData);
    storeAddressBox(formData);
    storeCustomFormFieldData(formData);
    // Runs after storeCompanyTable and storeAddressBox, so it sees the stored relations and
    // addresses of this person.
    checkAddresses(formData.getPersonKey());
    SERVICES.getService(IMarketingChannelBaseService.class).storeChannels(formData.getPersonKey(), formData.getMarketingBox());
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getPersonKey());
    setNotifications(formData.getPersonKey());
    // Computed only after relations and addresses are stored, because the display name is built
    // from database queries, not from the form.
    updateDisplayName(formData.getPersonKey());
    // The registered history entry is written last, once all data of the person exists.
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getPersonKey());

  }

  /**
   * Copies the scalar person fields from the form onto the entity. fromEntityBeanToFormData is its
   * mirror, so a new field must be added to both. Nullable Boolean fields go through
   * BooleanUtility.nvl, so a null noPerson, active, anonymous or no-interactions value is stored
   * as false. Key, person number and display names are not part of this mapping.
   */
  protected void fromFormDataToEntityBean(PersonFormData formData, BsiPerson person) throws ProcessingException {
    person.setFunctionTypeUid(formData.getFunction().getValue());
    person.setFunctionLevelUid(formData.getLevel().getValue());
    person.setNoPerson(BooleanUtility.nvl(formData.getIsNoPerson().getValue()));
    person.setLastName(formData.getName().getValue());
    person.setFirstName(formData.getFirstName().getValue());
    person.setActive(BooleanUtility.nvl(formData.getActive().getValue()));
    person.setLanguageUid(formData.getLanguage().getValue());
    person.setSalutationUid(formData.getSalutation().getValue());
    person.setOrganisation(formData.getDepartment().getValue());
    person.setPosition(formData.getPositionDescription().getValue());
    person.setTitle(formData.getTitle().getValue());
    person.setEvtBirth(formData.getBirthdate().getValue());
    person.setTextLob(formData.getNotes().getValue());
    person.setIntern(formData.isIntern());
    person.setAnonymous(BooleanUtility.nvl(formData.getAnonymous().getValue()));
    person.setGlobalKey(formData.getGlobalKey());
    person.setMailingDisabled(BooleanUtility.nvl(formData.getMarketingBox().getNoInteractions().getValue()));
    person.setPreferredChannelUid(formData.getMarketingBox().getPreferredChannel().getValue());
  }

  /**
   * Reverse of fromFormDataToEntityBean. It also sets the person key and fills the marketing box
   * with the mailing-disabled flag and the preferred channel.
   */
  protected void fromEntityBeanToFormData(BsiPerson person, PersonFormData formData) {
    formData.setPersonKey(person.getKey());
    formData.getFunction().setValue(person.getFunctionTypeUid());
    formData.getLevel().setValue(person.getFunctionLevelUid());
    formData.getIsNoPerson().setValue(person.isNoPerson());
    formData.getName().setValue(person.getLastName());
    formData.getFirstName().setValue(person.getFirstName());
    formData.getActive().setValue(person.isActive());
    formData.getLanguage().setValue(person.getLanguageUid());
    formData.getSalutation().setValue(person.getSalutationUid());
    formData.getDepartment().setValue(person.getOrganisation());
    formData.getPositionDescription().setValue(person.getPosition());
    formData.getTitle().setValue(person.getTitle());
    formData.getBirthdate().setValue(person.getEvtBirth());
    formData.getNotes().setValue(person.getTextLob());
    formData.setIntern(person.isIntern());
    formData.getAnonymous().setValue(person.isAnonymous());
    formData.setGlobalKey(person.getGlobalKey());
    formData.getMarketingBox().getNoInteractions().setValue(person.isMailingDisabled());
    formData.getMarketingBox().getPreferredChannel().setValue(person.getPreferredChannelUid());
  }

  /**
   * Inserts the person-partition pair with an INSERT ... SELECT from the one-row dual table,
   * guarded by NOT EXISTS, so a second call for the same pair adds nothing. The query is created
   * as a super user query. The person key and partition are bound once for the inserted values and
   * once more for the existence test.
   */
  @Override
  public void addPersonToPartition(PersonKey personKey, Uid partitionUid) {
    CoreBinds binds = new CoreBinds();

    BsiDual_aliased dual = new BsiDual_aliased("d");
    BsiPersonPartition_aliased test = new BsiPersonPartition_aliased("ppTest");

    binds.applyQueryParameters(JPA.createSuperUserSQL92Query( //
        QL.insertInto("BsiPersonPartition") //
            .columns("personKey", "partitionUid") //
            .select(//
                binds.setPersonKey(personKey), //
                binds.setUid(partitionUid)) //
            .from(dual.TABLE) //
            .where( //
                notExistsInTable(test.TABLE).where( //
                    eq(test.personKey, binds.setPersonKey(personKey)), //
                    eq(test.partitionUid, binds.setUid(partitionUid)) //
                ) //
            ) //
        ) //
    ) //
        .executeUpdate();

  }

  /**
   * Loads only the scalar fields of an existing person; sub-tables come from their own load
   * methods. A null key raises an invalid-value veto and an unknown key a could-not-load veto,
   * both with translated texts.
   */
  @Override
  public AbstractFormData loadFlat(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;

    if (param.getPersonKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiPerson person = JPA.get(BsiPerson.class, param.getPersonKey());
    if (person == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Person")));
    }
    fromEntityBeanToFormData(person, formData);

    return formData;
  }

  /**
   * Copies the form's scalar fields onto the entity fetched by the form's key; unlike create, no
   * persist call is made here.
   */
  @Override
  public AbstractFormData storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;

    BsiPerson person = JPA.get(BsiPerson.class, formData.getPersonKey());
    fromFormDataToEntityBean(formData, person);
    return formData;
  }

  /**
   * Delegates to the address service with the form's person key, which must already be set on the
   * form.
   */
  @Override
  public void loadAddressBox(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    IAddressBaseService addressService = SERVICES.getService(IAddressBaseService.class);
    addressService.loadAddressBox(formData.getAddressesBox(), formData.getPersonKey());
  }

  /**
   * Same delegation for storing; create calls it only after the person key has been written into
   * the form.
   */
  @Override
  public void storeAddressBox(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    IAddressBaseService addressService = SERVICES.getService(IAddressBaseService.class);
    addressService.storeAddressBox(formData.getAddressesBox(), formData.getPersonKey());
  }

  /**
   * Custom attribute values are loaded into the same form data object, keyed by the person.
   */
  @Override
  public void loadCustomFormFieldData(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getPersonKey(), formData);
  }

  @Override
  public void storeCustomFormFieldData(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getPersonKey(), formData);
  }

  /**
   * Sets the mailing-disabled flag and returns true only when the flag changed. A null key or an
   * already disabled person returns false without a history entry. On a change, a single-field
   * history entry for the no-interactions field is written.
   */
  @Override
  public boolean setNoInteractionFlagOnPerson(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return false;
    }

    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person.isMailingDisabled()) {
      return false;
    }
    person.setMailingDisabled(true);
    SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(//
        PersonFormData.class, AbstractMarketingChannelBoxData.NoInteractions.class, false, personKey);
    return true;
  }

  /**
   * Deactivates a person and returns true only when the active flag changed. A minimal form
   * holding only the key, active false and the noPerson flag drives updateEmployeeAndUser. Its
   * company table is empty, so containsSignificantCompanyRelationChanges returns false and the
   * user is locked only when noPerson is true. Otherwise the employee and user are just set
   * inactive.
   */
  @Override
  public boolean setPersonInactive(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return false;
    }

    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (!person.isActive()) {
      return false;
    }
    person.setActive(false);

    PersonFormData formData = DomainRegistry.newFormData(PersonFormData.class);
    formData.setPersonKey(personKey);
    formData.getActive().setValue(Boolean.FALSE);
    formData.getIsNoPerson().setValue(person.isNoPerson());
    updateEmployeeAndUser(formData);

    SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(//
        PersonFormData.class, PersonFormData.Active.class, true, personKey);

    return true;
  }

  /**
   * Loads the advisors of an existing person without preselection, taking the key from the param
   * when one is given.
   */
  @Override
  public void loadAdvisorTable(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    if (param.getPersonKey() != null) {
      formData.setPersonKey(param.getPersonKey());
    }
    loadAdvisorTable(formData, false, null);
  }

  /**
   * Shared by prepareCreate, which preselects with a default advisor, and the public loader, which
   * passes false and null. The advisor service reads the person's advisors under the PersonKey
   * descriptor.
   */
  protected void loadAdvisorTable(PersonFormData formData, boolean preselect, UserKey defaultAdvisorUserKey) throws ProcessingException {
    PersonFormData.AdvisorTable tbl = formData.getAdvisorTable();
    IAdvisorBaseService roleSvc = SERVICES.getService(IAdvisorBaseService.class);
    roleSvc.loadAdvisorTable(formData.getPersonKey(), PersonKey.DESCRIPTOR, tbl, preselect, defaultAdvisorUserKey);
  }

  /**
   * Stored through the advisor service with the form's person key; create calls this before
   * reading the advisor rows for partitions.
   */
  @Override
  public void storeAdvisorTable(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    PersonFormData.AdvisorTable tbl = formData.getAdvisorTable();
    IAdvisorBaseService roleSvc = SERVICES.getService(IAdvisorBaseService.class);
    roleSvc.storeAdvisorTable(formData.getPersonKey(), tbl);
  }

  /**
   * Brings the linked employee and user records in line with the person, and the user key reuses
   * the numeric value of the person key. The user is locked when the person is flagged noPerson,
   * or when the company table has rows but keeps none of them. Locking also deactivates the user,
   * sets the expiry to now if none is set and clears the password. For an active person the user
   * row is left unchanged, so this method never reactivates a user.
   */
  @Override
  public void updateEmployeeAndUser(PersonFormData formData) throws ProcessingException {
    UserKey userKey = UserKey.create(formData.getPersonKey().unwrap());
    boolean lockUser = BooleanUtility.nvl(formData.getIsNoPerson().getValue()) || containsSignificantCompanyRelationChanges(formData);
    // Example: active true and noPerson false gives true; noPerson true forces false whatever the
    // active flag.
    boolean active = BooleanUtility.nvl(formData.getActive().getValue()) && !BooleanUtility.nvl(formData.getIsNoPerson().getValue());

    EmployeeKey employeeKey = SERVICES.getService(IEmployeeBaseService.class).resolveEmployeeKey(formData.getPersonKey());
    if (employeeKey != null) {
      // An employee stays active only when the person still has a display-name relation to an
      // intern company.
      active = active && isPotentialEmployee(formData.getPersonKey());

      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update("BsiEmployee") //
          .set("active", binds.setBoolean(active)) //
          .where( //
              eq("key", binds.setEmployeeKey(employeeKey)) //
          ) //
      ) //
      ) //
          .executeUpdate();
    }

    // The locking branch takes precedence. coalesce keeps an existing expiry date and sets the
    // current timestamp only when none is stored.
    if (lockUser) {
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update("BsiUser") //
          .set("active", FALSE) //
          .set("accountLocked", TRUE) //
          .set("evtAccountExpiry", coalesce("evtAccountExpiry", currentTimestamp())) //
          .set("password", NULL_STRING) //
          .where( //
              eq("key", binds.setUserKey(userKey)) //
          ) //
      ) //
      ) //
          .executeUpdate();
    }
    else if (!active) {
      // Reached only when no lock is needed and the person is inactive; only the active column
      // changes.
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSuperUserSQL92Query(update("BsiUser") //
          .set("active", binds.setBoolean(active)) //
          .where( //
              eq("key", binds.setUserKey(userKey)) //
          ) //
      ) //
      ) //
          .executeUpdate();
    }
  }

  /**
   * Tells whether every company relation in the form is gone or replaced. It returns true when the
   * table has rows and none of them is in state 0 or 2. Examples: states 3 and 3 give true, states
   * 0 and 3 give false, and an empty table gives false.
   */
  protected boolean containsSignificantCompanyRelationChanges(PersonFormData formData) {
    PersonFormData.CompanyTable companyTable = formData.getCompanyTable();
    if (companyTable.getRowCount() == 0) {
      return false;
    }

    int unchangedCompanyRelations = 0;
    for (PersonFormData.CompanyTable.CompanyTableRowData row : companyTable.getRows()) {
      // row states 0 (unchanged) and 2 (updated) keep the relation
      switch (row.getRowState()) {
        case 0:
        case 2:
          unchangedCompanyRelations++;
          break;
        default:
          break;
      }
    }

    return unchangedCompanyRelations == 0 ? true : false;
  }

  /**
   * For each person, recomputes which users are notified about it and hands that array to the
   * notification service. A null or empty argument does nothing. Each person gets its own query
   * and bind set, because its key is bound inside the query.
   */
  @Override
  public void setNotifications(PersonKey... personKey) throws ProcessingException {
    if (personKey == null || personKey.length == 0) {
      return;
    }
    BsiUser_aliased user = new BsiUser_aliased("u");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
    BsiPersonRelation_aliased personRelationOfPerson = new BsiPersonRelation_aliased("p1");
    BsiPersonRelation_aliased personRelationOfUser = new BsiPersonRelation_aliased("p2");

    INotificationBaseService bsvc = SERVICES.getService(INotificationBaseService.class);
    for (PersonKey id : personKey) {
      CoreBinds binds = new CoreBinds();
      // Combines two selects. The first finds active users who are the other party of a relation
      // shared with the person, matched to a user by equal key value. The second finds active
      // users who advise the person. Both parts require the person to be active, so an inactive
      // person matches no users.
      UserKey[] notifiedUsers = binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, //
          select(user.key) // get all associated users
              .from(person.TABLE) // 1. users related to the person
              .joinImplicit(person.joinPersonRelations, personRelationOfPerson.ALIAS) //
              .join(personRelationOfUser.TABLE, //
                  eq(personRelationOfUser.relationKey, personRelationOfPerson.relationKey), //
                  ne(personRelationOfUser.personKey, personRelationOfPerson.personKey) //
              ) //
              .join(user.TABLE, //
                  eq(personRelationOfUser.personKey, user.key) //
              ) //
              .where(//
                  eq(person.key, binds.setPersonKey(id)), //
                  eq(user.active, TRUE), //
                  eq(person.active, TRUE) //
              ) //
              .unionSelect(user.key) // 2. advisors of the person
              .from(personAdvisor.TABLE) //
              .joinImplicit(personAdvisor.joinPerson, person.ALIAS) //
              .join(user.TABLE, eq(personAdvisor.advisorUserKey, user.key)) //
              .where(//
                  eq(person.key, binds.setPersonKey(id)), //
                  eq(user.active, TRUE), //
                  eq(person.active, TRUE) //
              ) //

      ) //
      ) //
          .arrayResult();
      // Called for every key, also when the query found no users.
      bsvc.setNotifications(id, notifiedUsers);
    }
  }

  /**
   * Builds "Last, First (addition)". The addition is the joined company names, else the zip code
   * and city from getDisplayNamePrivate, else the person number. Only company names are also
   * stored as company display names. Unknown keys are ignored. Example: companies C1 and C2 give
   * "Last, First (C1, C2)" and company display names "C1, C2".
   */
  @Override
  public void updateDisplayName(PersonKey personKey) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person == null) {
      return;
    }

    String displayNameAddition = getCompanyDisplayNames(person);
    String displayNameCompany = null;
    if (StringUtility.hasText(displayNameAddition)) {
      displayNameCompany = displayNameAddition;
    }
    else {
      displayNameAddition = getDisplayNamePrivate(person);
      if (StringUtility.isNullOrEmpty(displayNameAddition)) {
        displayNameAddition = person.getPersonNo();
      }
    }

    String displayName = StringUtility.concatenateTokens(person.getLastName(), COMPANY_DISPLAY_NAME_SEPARATOR, person.getFirstName(), " (", displayNameAddition);

    // Cutting to 246 characters plus "..." before the closing parenthesis caps the display name at
    // 250 characters and keeps the parenthesis. A text of 249 characters or fewer stays intact and
    // reaches at most 250 with it.
    if (displayName != null && displayName.length() > 249) {
      displayName = displayName.substring(0, 246) + "...";
    }
    displayName = displayName + ")";
    person.setDisplayName(displayName);

    // Company names are capped separately: anything over 250 characters becomes the first 247 plus
    // "...", exactly 250.
    if (displayNameCompany != null && displayNameCompany.length() > 250) {
      displayNameCompany = displayNameCompany.substring(0, 247) + "...";
    }
    person.setCompanyDisplayNames(displayNameCompany);
  }

  /**
   * Refreshes the display name of every person linked to the company through a display-name role.
   */
  @Override
  public void updateDisplayNames(CompanyKey companyKey) throws ProcessingException {
    for (PersonKey personKey : getPersonKeysForCompany(companyKey)) {
      updateDisplayName(personKey);
    }
  }

  /**
   * Keys are distinct, since one person may hold several display-name roles at the same company. A
   * null company gives an empty array without a query.
   */
  protected PersonKey[] getPersonKeysForCompany(CompanyKey companyKey) {
    if (companyKey == null) {
      return new PersonKey[0];
    }
    CoreBinds binds = new CoreBinds();

    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
    return binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, //
        selectDistinct(companyPerson.personKey) //
            .from(companyPerson.TABLE) //
            .joinImplicit(companyPerson.joinUcRole, role.ALIAS) //
            .where(//
                eq(companyPerson.companyKey, binds.setCompanyKey(companyKey)), //
                eq(role.useForDisplayName, 1L) //
            ) //
    ) //
    ) //
        .arrayResult();
  }

  /**
   * Returns zip code and city of the person's default address on channel 113688L, joined with a
   * space. When no such address is found, the isNullOrEmpty check in updateDisplayName falls back
   * to the person number.
   */
  protected String getDisplayNamePrivate(BsiPerson person) {
    CoreBinds binds = new CoreBinds();
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiCity_aliased city = new BsiCity_aliased("ci");
    Object[] postcodeCity = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, //
        select(city.zipCode, city.city) //
            .from(address.TABLE) //
            .joinImplicit(address.joinCity, city.ALIAS)//
            .where(//
                eq(address.itemKey, binds.setPersonKey(person.getKey())), //
                eq(address.defaultAddress, 1L), //
                eq(address.channelUid, 113688L) //
            ) //
    ) //
    ) //
        .uniqueResult();
    return StringUtility.join(" ", postcodeCity);
  }

  /**
   * Collects distinct company display names for display-name roles and orders them by the name
   * itself, since orderBy "1" is the first selected column. They are joined with ", ". No company
   * gives no text, which updateDisplayName tests with hasText.
   */
  protected String getCompanyDisplayNames(BsiPerson person) {
    CoreBinds binds = new CoreBinds();

    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
    String[] displayNames = binds.applyQueryParameters(JPA.createSQL92Query(String.class, //
        selectDistinct(company.displayName) //
            .from(companyPerson.TABLE) //
            .joinImplicit(companyPerson.joinCompany, company.ALIAS) //
            .join(role.TABLE, //
                eq(companyPerson.roleUid, role.key) //
            ) //
            .where(//
                eq(companyPerson.personKey, binds.setPersonKey(person.getKey())), //
                eq(role.useForDisplayName, 1L) //
            ) //
            .orderBy("1") //
    )//
    )//
        .arrayResult();

    return StringUtility.join(COMPANY_DISPLAY_NAME_SEPARATOR, displayNames);
  }

  /**
   * Resolves a ", "-separated list of company names to company keys, comparing in upper case. The
   * input is upper-cased with the session locale and matched against upper(displayName). Example:
   * "c1, C2" becomes ["C1", "C2"] and finds companies named "C1" or "c2". A null input gives an
   * empty mutable list without a query.
   */
  protected List<CompanyKey> getCompanyKeysByCompanyDisplayNames(String companyDisplayNames) {
    if (companyDisplayNames == null) {
      return new ArrayList<CompanyKey>();
    }
    CoreBinds binds = new CoreBinds();
    BsiCompany_aliased company = new BsiCompany_aliased("c");

    String[] displayNames = StringUtility.split(companyDisplayNames.toUpperCase(AbstractCoreServerSession.get().getLocale()), COMPANY_DISPLAY_NAME_SEPARATOR);

    List<CompanyKey> companies = binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class, //
        select(company.key) //
            .from(company.TABLE) //
            .where(//
                in(upper(company.displayName), binds.setList(displayNames)) //
            ) //
            .toString() //
    ) //
    ).list();

    return companies;
  }

  /**
   * Makes a social-media name belong to this person alone on the given channel. It finds every
   * person address holding exactly this channel value, and creates one for the person if none is
   * theirs. The new address is default only when the person has no address on that channel at all.
   * Matches of other persons are deleted and the person's own match is rewritten to the normalized
   * name, each step with a history entry. For the TwitterCode channel, cases whose communications
   * carry this name but no person or company are then assigned to the person.
   */
  @Override
  public void storeUniqueSocialMediaName(PersonKey personKey, String name, Uid addressChannelUid) throws ProcessingException {
    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);

    CoreBinds binds = new CoreBinds();
    List<BsiAddress> addresses = binds.applyQueryParameters(JPA.createSQL92Query(BsiAddress.class, //
        select(col("*")) //
            .from("BsiAddress") //
            .where( //
                eq("itemKey.typeId", binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)), //
                eq("channelUid", binds.setUid(addressChannelUid)), //
                eq("channelValue", binds.setString(name)) //
            ) //
    ) //
    ).list();

    // Several own matches are possible; any one of them sets the flag.
    boolean ownAddressFound = false;
    for (BsiAddress existing : addresses) {
      if (CompareUtility.equals(existing.getItemKey(), personKey)) {
        ownAddressFound = true;
      }
    }
    // if address does not exist, create it
    if (!ownAddressFound) {
      BsiAddress address = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
      address.setItemKey(personKey);
      address.setChannelUid(addressChannelUid);
      address.setChannelValue(domain.normalizeChannelValue(addressChannelUid, name, null));
      address.setPartitionUid(PartitionUid.get());
      // The new entity is not persisted yet, so this lookup counts only the person's existing
      // addresses on the channel.
      if (BsiAddress.find(personKey, addressChannelUid, null).size() == 0) {
        address.setDefaultAddress(true);
      }
      JPA.persist(address);
    }
    // a single existing address with this name: nothing to do
    if (addresses.size() == 1 && ownAddressFound && StringUtility.equalsIgnoreCase(addresses.get(0).getChannelValue(), name)) {
      // Early exit only when the single match belongs to this person and equals the name, ignoring
      // case. A freshly created address is not in the list, so in that case the loop below still
      // removes matches of other persons.
      return;
    }

    // update the address of this person, delete the ones of other persons
    for (BsiAddress address : addresses) {
      // Address boxes are loaded before and after each change so the timemachine can record it
      // under this person's key.
      AbstractFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
      PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      param.setPersonKey((PersonKey) address.getItemKey());
      loadAddressBox(param, oldFormData);

      if (CompareUtility.equals(address.getItemKey(), personKey)) {
        address.setChannelValue(domain.normalizeChannelValue(addressChannelUid, name, null));
      }
      else {
        JPA.delete(address);
      }
      AbstractFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
      PersonFormParam formParam = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      formParam.setPersonKey(personKey);
      loadAddressBox(formParam, newFormData);
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey, true);
    }
    if (addressChannelUid == AddressChannelCodeType.TwitterCode.UID) {

      BsiCase_aliased crmCase = new BsiCase_aliased("c");
      BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
      BsiCommunication_aliased communication = new BsiCommunication_aliased("co");
      // The binds object is reused; clearing drops the parameters of the address query before the
      // case update is bound.
      binds.clear();

      // Subselect of case keys having a step whose communication has no person, no company, the
      // name as location and channel 105314L.
      QL.ISelectStatementAfterWhere innerWhere = select(caseStep.caseKey)//
          .from(caseStep.TABLE) //
          .joinImplicit(caseStep.joinCommunications, communication.ALIAS)//
          .where(//
              eq(communication.personKey, NULL_KEY), //
              eq(communication.companyKey, NULL_KEY), //
              eq(communication.location, binds.setString(name)), //
              eq(communication.channelUid, 105314L));

      // Only cases without a person are updated, so cases already assigned keep their person.
      binds.applyQueryParameters(JPA.createSQL92Query(//
          update(crmCase.TABLE) //
              .set(crmCase.personKey, binds.setPersonKey(personKey)) //
              .where( //
                  eq(crmCase.personKey, NULL_KEY), //
                  in(crmCase.key, innerWhere) //
              ) //
      ) //
      ) //
          .executeUpdate();
    }
    // Runs for every channel, not only TwitterCode; the channel is passed to the communication
    // service along with the name.
    SERVICES.getService(ICommunicationBaseService.class).updateUnassignTwitterCommunications(personKey, addressChannelUid, name);
  }

  /**
   * Picks the one company that can stand for the person, among active companies linked by a
   * display-name role. Each company ranks 1 when the person has a default address of channel
   * 113688L for it, else 999. Rows are ordered by rank and at most two are read. A single company
   * is returned directly; with two or more, the first wins only if it ranks 1. Example: A 999 and
   * B 1 returns B, while A 999 and B 999 returns null. A null key or no company also gives null.
   */
  @Override
  public CompanyKey getDefaultCompanyKey(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return null;
    }

    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("p");
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased role = new BsiUcCompanyPersonRole_aliased("r");
    BsiAddress_aliased address = new BsiAddress_aliased("a");

    CoreBinds binds = new CoreBinds();
    Object[][] companies = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, //
        selectDistinct(companyPerson.companyKey, //
            coalesce( //
                select(castInt("1")) //
                    .from(address.TABLE) //
                    .where( //
                        eq(companyPerson.personKey, address.itemKey), //
                        eq(companyPerson.companyKey, address.companyKey), //
                        eq(address.channelUid, 113688L), //
                        eq(address.defaultAddress, 1L) //
                    ), //
                castInt("999")//
            ) //
        ) //
            .from(companyPerson.TABLE) //
            .joinImplicit(companyPerson.joinCompany, company.ALIAS) //
            .joinImplicit(companyPerson.joinUcRole, role.ALIAS) //
            .where(//
                eq(companyPerson.personKey, binds.setPersonKey(personKey)), //
                eq(company.active, 1L), //
                eq(role.useForDisplayName, 1L) //
            ) //
            .orderBy("2") //
    ) //
    ) //
        .setMaxResults(2) //
        .arrayResult();

    if (companies.length == 0) {
      return null;
    }
    else if (companies.length == 1 || CompareUtility.equals(1, TypeCastUtility.castValue(companies[0][1], Integer.class))) {
      // The rank is converted with TypeCastUtility before comparing with 1, so the test does not
      // depend on the numeric type the query returns.
      return (CompanyKey) companies[0][0];
    }
    return null;
  }

  /**
   * Returns the advisor users of the person whose own person record is active; a null key gives
   * null without a query.
   */
  @Override
  public UserKey[] getAdvisors(PersonKey personKey) throws ProcessingException {
    if (personKey == null) {
      return null;
    }

    BsiPersonAdvisor_aliased personAdvisor = new BsiPersonAdvisor_aliased("pa");
    BsiPerson_aliased advisorPerson = new BsiPerson_aliased("ap");
    CoreBinds binds = new CoreBinds();

    return binds.applyQueryParameters(JPA.createSQL92Query(UserKey.class, //
        select(personAdvisor.advisorUserKey) // get all active advisors
            .from(personAdvisor.TABLE) //
            .joinImplicit(personAdvisor.joinAdvisorPerson, advisorPerson.ALIAS) //
            .where(//
                eq(personAdvisor.personKey, binds.setPersonKey(personKey)), //
                eq(advisorPerson.active, TRUE) //
            ) //
    ) //
    ) //
        .arrayResult();

  }

  /**
   * Fills the company table with the person's relations that use a display-name role, each as an
   * unchanged row holding company, role and the company's active flag, with null read as false.
   * Rows are ordered by company name, then role sort code with a missing code treated as "0", then
   * role text in the session language. Relations with other roles go into the non-display-name
   * company key set instead.
   */
  @Override
  public void loadCompanyTable(PersonFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;
    if (param.getPersonKey() != null) {
      formData.setPersonKey(param.getPersonKey());
    }
    PersonFormData.CompanyTable tbl = formData.getCompanyTable();

    CoreBinds binds = new CoreBinds();
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");

    BsiUc_aliased uc = new BsiUc_aliased("u");

    // load company person combinations sorted by displayName
    for (Object[] data : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(companyPerson.compositeKey, company.active) //
            .from(companyPerson.TABLE) //
            .join(uc.TABLE, eq(uc.key, companyPerson.roleUid)) //
            .joinImplicit(companyPerson.joinCompany, company.ALIAS) //
            .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS) //
            .where(eq(companyPerson.personKey, binds.setPersonKey(formData.getPersonKey())), //
                eq(companyPersonRole.useForDisplayName, 1L)) //
            .orderBy(company.displayName, //
                coalesce(uc.sortcode, "0"), //
                bsiutl_.ucText(companyPerson.roleUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())) //
            ) //
    ) ) //
        .list()) {
      // a stored relation comes unchanged (row state 0), as the store and updateEmployeeAndUser read it
      PersonFormData.CompanyTable.CompanyTableRowData tblRow = tbl.addRow(AbstractTableRowData.STATUS_NON_CHANGED);
      tblRow.setCompany(((CompanyPersonKey) data[0]).getCompanyKey());
      tblRow.setRole(((CompanyPersonKey) data[0]).getRoleUid());
      tblRow.setCompanyActive(BooleanUtility.nvl((Boolean) data[1]));
    }

    // A company lands here when the person holds at least one other role there, even if it also
    // has a display-name row in the table.
    formData.setNonDisplayNameCompanyKeys(getNonDisplayNameCompanyKeys(formData.getPersonKey()));
  }

  /**
   * Distinct company keys of relations whose role is not flagged for the display name.
   */
  protected Set<CompanyKey> getNonDisplayNameCompanyKeys(PersonKey personKey) {
    Set<CompanyKey> set = new HashSet<CompanyKey>();

    CoreBinds binds = new CoreBinds();
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");

    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, //
        selectDistinct(companyPerson.companyKey) //
            .from(companyPerson.TABLE) //
            .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS) //
            .where(eq(companyPerson.personKey, binds.setPersonKey(personKey)), //
                ne(companyPersonRole.useForDisplayName, 1L)) //
    ) ) //
        .list()) {
      set.add((CompanyKey) row[0]);
    }
    return set;
  }

  /**
   * Synchronizes the stored display-name relations with the table by set difference on composite
   * keys of company, person and role. Old keys missing from the table are deleted, and new keys
   * missing from the database are created. Relations with other roles are never read here and stay
   * untouched. Changing a row's role therefore deletes the old key and inserts a new one, and
   * duplicate rows collapse to one key.
   */
  @Override
  public void storeCompanyTable(AbstractFormData abstractFormData) throws ProcessingException {
    PersonFormData formData = (PersonFormData) abstractFormData;

    CoreBinds binds = new CoreBinds();
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased companyPersonRole = new BsiUcCompanyPersonRole_aliased("cpr");

    // load old relations
    Set<CompanyPersonKey> oldKeys = new HashSet<CompanyPersonKey>( //
        binds.applyQueryParameters(JPA.createSQL92Query(CompanyPersonKey.class,
            select(companyPerson.compositeKey) //
                .from(companyPerson.TABLE) //
                .joinImplicit(companyPerson.joinUcRole, companyPersonRole.ALIAS) //
                .where(//
                    eq(companyPerson.personKey, binds.setPersonKey(formData.getPersonKey())), //
                    eq(companyPersonRole.useForDisplayName, 1L) //
                ) //
        ) ) //
            .list() //
    );

    Set<CompanyPersonKey> newKeys = new HashSet<CompanyPersonKey>();

    PersonFormData.CompanyTable tbl = formData.getCompanyTable();
    for (PersonFormData.CompanyTable.CompanyTableRowData row : tbl.getRows()) {
      // row state 3: deleted
      if (row.getRowState() == 3) {
        continue;
      }
      // Rows for which createEx returns null are left out, so they neither create a relation nor
      // keep an existing one.
      CompanyPersonKey companyPersonKey = CompanyPersonKey.createEx(row.getCompany(), formData.getPersonKey(), row.getRole());
      if (companyPersonKey != null) {
        newKeys.add(companyPersonKey);
      }
    }

    for (CompanyPersonKey key : oldKeys) {
      if (!newKeys.contains(key)) {
        JPA.delete(BsiCompanyPerson.class, key);
      }
    }
    for (CompanyPersonKey key : newKeys) {
      if (!oldKeys.contains(key)) {
        BsiCompanyPerson bsiCompanyPerson = ServerDomainRegistry.newJPAEntity(BsiCompanyPerson.class);
        bsiCompanyPerson.setCompositeKey(key);
        JPA.persist(bsiCompanyPerson);
      }
    }

  }

  /**
   * Deletes company addresses whose company relation no longer exists, then
   * removes duplicate addresses
   * 
   * @throws ProcessingException
   */
  @Override
  public void checkAddresses(PersonKey... personKeys) throws ProcessingException {
    // A null or empty argument does nothing; the next query binds all given keys at once.
    if (personKeys == null || personKeys.length == 0) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    BsiAddress_aliased address = new BsiAddress_aliased("a");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");

    // delete all company addresses where no company relation exists
    // visible or invisible is irrelevant
    Map<PersonKey, List<AddressKey>> addressesToDelete = new HashMap<PersonKey, List<AddressKey>>();
    // Selects the addresses of the given persons that reference a company the person has no
    // relation to in any role, and groups their keys per person.
    for (Object[] row : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(address.key, address.itemKey) //
            .from(address.TABLE) //
            .where( //
                in(address.itemKey_key0, binds.setList(personKeys, PersonKey.class)), //
                eq(address.itemKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)), //
                ne(address.companyKey, NULL_KEY), //
                notExistsInTable(companyPerson.TABLE).where( //
                    eq(companyPerson.personKey, address.itemKey), //
                    eq(companyPerson.companyKey, address.companyKey) //
                ) //
            ) //
    ) ).list()) { //
      AddressKey addressKey = (AddressKey) row[0];
      PersonKey personKey = (PersonKey) row[1];
      if (addressesToDelete.get(personKey) == null) {
        addressesToDelete.put(personKey, new ArrayList<AddressKey>());
      }
      addressesToDelete.get(personKey).add(addressKey);
    }

    // delete addresses and write address history in timemachine
    deleteAddressesAndWriteTimemachineHistory(addressesToDelete);

    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);
    // Duplicates are handled per person, with addresses reloaded after the deletions above.
    for (PersonKey itemKey : personKeys) {
      // check addresses and find duplicates
      AbstractAddressBean[] addressesToCheck = SERVICES.getService(IAddressBaseService.class).loadAddressBeans(itemKey);

      Map<AbstractAddressBean, List<AbstractAddressBean>> duplicateAddresses = new HashMap<AbstractAddressBean, List<AbstractAddressBean>>();
      if (addressesToCheck != null && addressesToCheck.length > 0) {
        for (int i = 0; i < addressesToCheck.length; i++) {
          for (int j = i + 1; j < addressesToCheck.length; j++) {
            // Each pair is compared once and grouped under the lower index. With three equal
            // addresses a, b and c the groups are a to [b, c] and b to [c]. queueAddressToDelete
            // skips keys already queued, so c is deleted once.
            if (domain.isMainAddressDataEqual(addressesToCheck[i], addressesToCheck[j])) {
              List<AbstractAddressBean> duplicateList = duplicateAddresses.get(addressesToCheck[i]);
              if (duplicateList == null) {
                duplicateList = new ArrayList<AbstractAddressBean>();
                duplicateAddresses.put(addressesToCheck[i], duplicateList);
              }
              duplicateList.add(addressesToCheck[j]);
            }
          }
        }

        // for each group of equal addresses keep the one with the highest
        // priority and delete the others:
        // 1. default address, 2. company related, 3. number of usages,
        // 4. lowest addressKey
        if (duplicateAddresses.size() > 0) {
          // The map is reused per person, so entries already deleted are cleared first.
          addressesToDelete.clear();
          for (Map.Entry<AbstractAddressBean, List<AbstractAddressBean>> entry : duplicateAddresses.entrySet()) {
            AbstractAddressBean addressWithHighesPriority = entry.getKey();
            // Score is 100 for the default address, 10 for a company reference, plus one per
            // usage. Example: a default address with two usages scores 102, and a company address
            // with three usages scores 13.
            int maxPriority = (entry.getKey().isDefaultAddress() ? 100 : 0) + (entry.getKey().getReferencedCompanyKey() != null ? 10 : 0) + (entry.getKey().getAddressUsageUids() != null ? entry.getKey().getAddressUsageUids().length : 0);
            for (AbstractAddressBean entryAddress : entry.getValue()) {
              int currentPriority = (entryAddress.isDefaultAddress() ? 100 : 0) + (entryAddress.getReferencedCompanyKey() != null ? 10 : 0) + (entryAddress.getAddressUsageUids() != null ? entryAddress.getAddressUsageUids().length : 0);
              // A higher score replaces the current best, which is queued for deletion.
              if (maxPriority < currentPriority) {
                queueAddressToDelete(addressesToDelete, addressWithHighesPriority);
                addressWithHighesPriority = entryAddress;
                maxPriority = currentPriority;
              }
              else if (maxPriority == currentPriority) {
                // On an equal score the lower unwrapped address key is kept and the other one is
                // queued.
                if (addressWithHighesPriority.getAddressKey().unwrap() > entryAddress.getAddressKey().unwrap()) {
                  queueAddressToDelete(addressesToDelete, addressWithHighesPriority);
                  addressWithHighesPriority = entryAddress;
                }
                else {
                  queueAddressToDelete(addressesToDelete, entryAddress);
                }
              }
              else {
                queueAddressToDelete(addressesToDelete, entryAddress);
              }
            }
          }
          // delete addresses and write address history in timemachine
          deleteAddressesAndWriteTimemachineHistory(addressesToDelete);
        }
      }
    }
  }

  /**
   * For each person, loads flat fields and address box before deleting the listed addresses and
   * again afterwards. The difference is written as one changed entry in the timemachine. loadFlat
   * raises a veto when the person no longer exists.
   */
  protected void deleteAddressesAndWriteTimemachineHistory(Map<PersonKey, List<AddressKey>> addressesToDelete) throws ProcessingException {
    IAddressBaseService addressBaseService = SERVICES.getService(IAddressBaseService.class);
    for (PersonKey personKey : addressesToDelete.keySet()) {
      AbstractFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
      PersonFormParam personParam = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
      personParam.setPersonKey(personKey);
      loadFlat(personParam, oldFormData);
      loadAddressBox(personParam, oldFormData);

      for (AddressKey addressKeyToDelete : addressesToDelete.get(personKey)) {
        addressBaseService.deleteAddress(addressKeyToDelete);
      }
      AbstractFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
      loadFlat(personParam, newFormData);
      loadAddressBox(personParam, newFormData);

      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey, true);
    }
  }

  /**
   * Groups an address key under its item key, which must be a PersonKey, and ignores a key already
   * queued for that person.
   */
  private void queueAddressToDelete(Map<PersonKey, List<AddressKey>> addressesToDelete, AbstractAddressBean address) {
    PersonKey personKey = (PersonKey) address.getItemKey();
    if (addressesToDelete.get(personKey) == null) {
      addressesToDelete.put(personKey, new ArrayList<AddressKey>());
    }
    if (!addressesToDelete.get(personKey).contains(address.getAddressKey())) {
      addressesToDelete.get(personKey).add(address.getAddressKey());
    }
  }

  /**
   * True when the person has a display-name relation to at least one intern company. The min
   * aggregate makes the query yield one row, which is null when nothing matches. Runs as a super
   * user query.
   */
  @Override
  public boolean isPotentialEmployee(PersonKey personKey) {
    CoreBinds binds = new CoreBinds();
    BsiCompany_aliased company = new BsiCompany_aliased("c");
    BsiCompanyPerson_aliased companyPerson = new BsiCompanyPerson_aliased("cp");
    BsiUcCompanyPersonRole_aliased ucCompanyPersonRole = new BsiUcCompanyPersonRole_aliased("uc");
    CompanyKey internalCompany = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(CompanyKey.class,
        select(min(company.key)) //
            .from(companyPerson.TABLE) //
            .joinImplicit(companyPerson.joinCompany, company.ALIAS, eq(company.intern, TRUE)) //
            .joinImplicit(companyPerson.joinUcRole, ucCompanyPersonRole.ALIAS, eq(ucCompanyPersonRole.useForDisplayName, TRUE)) //
            .where( //
                eq(companyPerson.personKey, binds.setPersonKey(personKey)) //
            ) //
    )) //
        .uniqueResult();

    if (internalCompany != null) {
      return true;
    }
    return false;
  }
}
