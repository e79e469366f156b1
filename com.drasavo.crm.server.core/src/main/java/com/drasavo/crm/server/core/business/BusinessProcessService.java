/*
 * Serves business records on the server: each entry point checks a permission through CoreAccess
 * and then passes the work for each part of a BusinessFormData to IBusinessBaseService and to the
 * document, timemachine and notification services. load builds a full form from the flat fields,
 * the tables, the documents, the change list and the custom fields, can take a semaphore lock, and
 * renders the status history as HTML. store first reloads the current state through load without a
 * lock, then writes every part, then gives the old and new data to the timemachine so it can
 * record what changed. storeNewType applies a type change and then runs store.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessFormParam;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.business.CreateBusinessPermission;
import com.drasavo.crm.shared.core.business.IBusinessProcessService;
import com.drasavo.crm.shared.core.business.ReadBusinessPermission;
import com.drasavo.crm.shared.core.business.UpdateBusinessPermission;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessProcessService extends AbstractService implements
    IBusinessProcessService {

  /**
   * Placeholder tokens that String.replace swaps into the HTML templates below, so each token must
   * not appear anywhere else in the template text.
   */
  private static final String HEADER_STATUS = "#HEADER_STATUS#";
  private static final String HEADER_DATE = "#HEADER_DATE#";
  private static final String HEADER_USER = "#HEADER_USER#";
  private static final String TEXT_STATUS = "#TEXT_STATUS#";
  private static final String TEXT_DATE = "#TEXT_DATE#";
  private static final String TEXT_USER = "#TEXT_USER#";
  private static final String TEXT_LINK = "#TEXT_LINK#";
  private static final String COLOR = "#COLOR#";

  /**
   * Start of the status history table with a bold header row; getStatusHistoryHtml replaces the
   * three header tokens with localized, HTML-encoded labels.
   */
  private static final String HTML_AND_TABLE_START = "<html><head><style>a{color:#5B95C2;}</style></head>"
      + "<body><table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">"
      + "<tr>" + "<td style=\"margin-right:5px;\"><B>" + HEADER_STATUS + "</B></td>"
      + "<td style=\"margin-right:5px;\"><B>" + HEADER_DATE + "</B></td>" + "<td><B>" + HEADER_USER + "</B></td>"
      + "</tr>";
  private static final String HTML_AND_TABLE_END = "</table></body></html>";
  /**
   * Row added for each status entry; COLOR becomes a CSS background declaration or an empty
   * string, so the style attribute always keeps its margin rule.
   */
  private static final String HTML_TABLE_ROW1 = "<tr>"
      + "<td style=\"" + COLOR + "margin-right:5px;\">" + TEXT_STATUS + "</td>"
      + "<td style=\"margin-right:5px;\">" + TEXT_DATE + "</td>"
      + "<td>" + TEXT_USER + "</td>"
      + "</tr>";
  /**
   * Row added only under entries linked to a case; the first two cells stay empty so the case link
   * sits under the user column.
   */
  private static final String HTML_TABLE_ROW2 = "<tr>"
      + "<td style=\"margin-right:5px;\"></td>"
      + "<td style=\"margin-right:5px;\"></td>"
      + "<td valign=\"top\">" + TEXT_LINK + "</td>"
      + "</tr>";

  /**
   * Rejects a business type Uid that has no code in BusinessTypeCodeType with an
   * IllegalArgumentException, and rejects a missing partition create permission with a veto; only
   * then does the base service fill a new form data.
   */
  public AbstractFormData prepareCreate(BusinessFormParam param) throws ProcessingException {
    if (CODES.getCodeType(BusinessTypeCodeType.class).getCode(param.getBusinessTypeUid()) == null) {
      throw new IllegalArgumentException("BusinessTypeCode is missing");
    }
    if (!CoreAccess.quickCheck(CreateBusinessPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // Form data
    AbstractFormData formData = DomainRegistry.newFormData(BusinessFormData.class);

    SERVICES.getService(IBusinessBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  /**
   * The && binds tighter than ||, so the check for the named sales manager applies only when one
   * is set, while the partition create permission is always required.
   */
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    // access control
    if (formData.getSalesManager().getValue() != null && !CoreAccess.check(new CreateBusinessPermission(formData.getSalesManager().getValue()))
        || !CoreAccess.quickCheck(CreateBusinessPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.getService(IBusinessBaseService.class).create(formData);

    BusinessFormData retFormData = DomainRegistry.newFormData(BusinessFormData.class);
    retFormData.setBusinessKey(formData.getBusinessKey());
    return formData;
  }

  @Override
  public AbstractFormData load(BusinessFormParam param) throws ProcessingException {
    BusinessKey businessKey = param.getBusinessKey();
    boolean acquireLock = param.isAcquireLock();

    // check for read permission
    if (!CoreAccess.check(new ReadBusinessPermission(businessKey))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    // A null key ends the load with a veto rather than returning an empty form.
    if (businessKey == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    BusinessFormData formData = DomainRegistry.newFormData(BusinessFormData.class);
    formData.setBusinessKey(businessKey);
    formData.getBusinessType().setValue(param.getBusinessTypeUid());

    // A lock held by someone else makes acquire throw a veto; the form still loads, with no
    // semaphore and the veto details copied into the LockedByBox.
    if (acquireLock) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(formData.getBusinessKey()));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    IBusinessBaseService baseSvc = SERVICES.getService(IBusinessBaseService.class);

    // Business
    baseSvc.loadFlat(param, formData);
    baseSvc.loadWinnerTable(param, formData);
    baseSvc.loadDeliveryTable(param, formData);
    baseSvc.loadProductTable(param, formData);
    baseSvc.loadRoleTable(param, formData);

    // Documents Table
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getBusinessKey());

    // Timemachine Table
    SERVICES.getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getBusinessKey());

    // Custom fields
    baseSvc.loadCustomFormFieldData(param, formData);

    // Writes the rendered HTML into the StatusHistory field of formData; the method returns
    // nothing.
    getStatusHistoryHtml(formData);

    // remove the user's notifications for this business
    SERVICES.getService(INotificationBaseService.class).removeNotificationFromUser(formData.getBusinessKey());

    // The type change runs after the full load, so loadNewType gets a form whose other parts are
    // already filled.
    if (param.isChangeBusinessType()) {
      baseSvc.loadNewType(param, formData);
    }
    return formData;
  }

  /**
   * The base service stores the type change first, and store then writes the remaining fields;
   * this method returns null, unlike store.
   */
  public AbstractFormData storeNewType(AbstractFormData abstractFormData) throws ProcessingException {
    SERVICES.getService(IBusinessBaseService.class).storeNewType(abstractFormData);
    // now call the store method to save the remaining data
    store(abstractFormData);
    return null;
  }

  /**
   * Reads every status row of the business, newest first, and adds one table row per entry, plus a
   * link row when the entry has a case key. Each entry also reads its person and its case with
   * separate JPA.get calls, so n status rows can cost up to 2n extra reads.
   */
  protected void getStatusHistoryHtml(BusinessFormData formData) throws ProcessingException {
    StringBuilder html = new StringBuilder();
    html.append(HTML_AND_TABLE_START
        .replace(HEADER_STATUS, StringUtility.htmlEncode(TEXTS.get("Status"), true))
        .replace(HEADER_DATE, StringUtility.htmlEncode(TEXTS.get("Date"), true))
        .replace(HEADER_USER, StringUtility.htmlEncode(TEXTS.get("User"), true)));

    CoreBinds _binds = new CoreBinds();
    BsiBusinessStatus_aliased bs = new BsiBusinessStatus_aliased("bs");

    // The key goes into _binds and is applied with applyQueryParameters before list, so the query
    // and its binds must come from the same CoreBinds.
    QL.ISelectStatementAfterOrderBy sql = QL
        .select(bs.ALIAS)
        .from(bs.TABLE)
        .where(QL.eq(bs.businessKey, _binds.setBusinessKey(formData.getBusinessKey())))
        // from newest to oldest
        .orderBy(QL.desc(bs.evtCreate));

    for (BsiBusinessStatus businessStatus : _binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessStatus.class, sql)).list()) {
      String status;
      String process;
      String date;
      String user;
      String color;

      BsiPerson person = null;
      if (businessStatus.getUserKey() != null) {
        person = JPA.get(BsiPerson.class, businessStatus.getUserKey().toPersonKey());
      }
      BsiCase crmCase = null;
      process = null;

      if (businessStatus.getCaseKey() != null) {
        crmCase = JPA.get(BsiCase.class, businessStatus.getCaseKey());
      }
      // process stays null when there is no case key, when no case was found, or when the case has
      // no process Uid; it is then used as the link text.
      if (crmCase != null) {
        Uid processUid = crmCase.getProcessUid();
        if (processUid != null) {
          process = CoreUtility.getCodeText(processUid);
        }
      }

      // emptyIfNull makes a status Uid without code text produce an empty cell instead of the word
      // null.
      status = StringUtility.emptyIfNull(CoreUtility.getCodeText(businessStatus.getStatusUid()));
      // Row 1: Status, date and user
      String htmlRow = HTML_TABLE_ROW1.replace(TEXT_STATUS, StringUtility.htmlEncode(status, true));
      date = DateUtility.formatDate(businessStatus.getEvtCreate());
      htmlRow = htmlRow.replace(TEXT_DATE, StringUtility.htmlEncode(date, true));

      // Shows "lastName, firstName", or only the last name when the first name is null or empty;
      // with no person the cell is empty.
      user = person != null ? person.getLastName() + (StringUtility.isNullOrEmpty(person.getFirstName()) ? "" : (", " + person.getFirstName()))
          : "";
      htmlRow = htmlRow.replace(TEXT_USER, StringUtility.htmlEncode(user, true));

      String colorHex = BusinessStatusCodeType.getColorHex(businessStatus.getStatusUid());

      // A hex value such as FF0000 becomes "background-color:#FF0000;"; with no color the COLOR
      // token is replaced by an empty string.
      color = colorHex == null ? "" : ("background-color:#" + colorHex + ";");

      htmlRow = htmlRow.replace(COLOR, color);

      // The link row depends only on the case key being set, so it is added even when no case was
      // found and process is null.
      if (businessStatus.getCaseKey() != null) {
        // Row 2 if linked to a case: link to the case
        htmlRow += HTML_TABLE_ROW2.replace(TEXT_LINK, DomainUtility.createHtmlLink(businessStatus.getCaseKey(), process));
      }
      html.append(htmlRow);
    }
    html.append(HTML_AND_TABLE_END);

    // Write html code into status history field
    formData.getStatusHistory().setValue(html.toString());
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;

    // permission test
    if (!CoreAccess.check(new UpdateBusinessPermission(formData.getBusinessKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // load FormData before changes to get changedValues later on
    BusinessFormParam oldBusinessFormParam = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    oldBusinessFormParam.setBusinessKey(formData.getBusinessKey());
    oldBusinessFormParam.setAcquireLock(false);
    AbstractFormData oldFormData = load(oldBusinessFormParam);

    // triggers the store of every field in table
    IBusinessBaseService baseSvc = SERVICES.getService(IBusinessBaseService.class);
    // Every part is written before the timemachine entry, so the change record compares the
    // snapshot against the data as it is now stored.
    baseSvc.storeFlat(formData);
    baseSvc.storeWinnerTable(formData);
    baseSvc.storeDeliveryTable(formData);
    baseSvc.storeProductTable(formData);
    baseSvc.storeRoleTable(formData);

    // store documents
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getBusinessKey());

    // Custom fields
    baseSvc.storeCustomFormFieldData(formData);
    // Set notifications
    baseSvc.setNotifications(formData.getBusinessKey());

    // timemachine
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getBusinessKey());

    // Returns a new, empty form data, not the stored state.
    return DomainRegistry.newFormData(BusinessFormData.class);
  }

  /**
   * Only a change to MainBusiness, or to a subclass of it through isAssignableFrom, triggers work;
   * BusinessNo is then set to the variant number the base service derives from the chosen main
   * business. Any other field returns the form unchanged.
   */
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    BusinessFormData formData = (BusinessFormData) abstractFormData;
    IBusinessBaseService baseSvc = SERVICES.getService(IBusinessBaseService.class);

    if (BusinessFormData.MainBusiness.class.isAssignableFrom(changedField)) {
      baseSvc.getDescendantBusinesses(formData.getBusinessKey(), formData.getMainBusiness().getValue());
      // update BusinessNo, based on parent
      String childBusinessNo = baseSvc.getMainBusinessVariantNo(formData.getMainBusiness().getValue());
      formData.getBusinessNo().setValue(childBusinessNo);
    }

    return formData;
  }

  @Override
  public Uid getBusinessTypeUid(BusinessKey businessKey) throws ProcessingException {
    return SERVICES.getService(IBusinessBaseService.class).getBusinessTypeUid(businessKey);
  }

  public BusinessKey getBusinessKey(BusinessStatusKey businessStatusKey) throws ProcessingException {
    return SERVICES.getService(IBusinessBaseService.class).getBusinessKey(businessStatusKey);
  }

  /**
   * Reads the rootTicketPhaseUid column of the business row with that key; uniqueResult expects at
   * most one matching row.
   */
  @Override
  public Uid getBusinessPhaseSchemaUid(BusinessKey businessKey) throws ProcessingException {
    BsiBusiness_aliased business = new BsiBusiness_aliased("b");
    CoreBinds _binds = new CoreBinds();
    return _binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
        .select(business.rootTicketPhaseUid)
        .from(business.TABLE)
        .where(QL.eq(business.key, _binds.setBusinessKey(businessKey))))).uniqueResult();

  }

  /**
   * Returns null for a null key without calling the service; otherwise it loads only the flat
   * fields, using a new param in the current partition.
   */
  public AbstractFormData getBusinessFormDataFlat(BusinessKey businessKey) throws ProcessingException {
    if (businessKey == null) {
      return null;
    }
    BusinessFormData formData = DomainRegistry.newFormData(BusinessFormData.class);
    formData.setBusinessKey(businessKey);
    BusinessFormParam param = DomainRegistry.newFormParam(BusinessFormParam.class, PartitionUid.get());
    param.setBusinessKey(businessKey);
    return SERVICES.getService(IBusinessBaseService.class).loadFlat(param, formData);
  }

}
