/*
 * Builds Excel workbooks that list the recipients of a marketing action. Rows are split into one
 * workbook per distinct concatenated grouping display value, or go into a single workbook named
 * after the message channel when no grouping attributes are given. The constructor registers
 * grouping columns and data columns with two CustomColumnContributor instances and reads the
 * action's languages. contribute adds those columns to the parent's query, prepareProcessing
 * passes the languages to the data view, and processExecutedItem appends one row per recipient to
 * the matching workbook. afterProcessing autosizes, serializes and stores each workbook as a
 * document and collects the new keys, so it must run after all items are processed.
 */
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.marketing.action.ExecuteActionBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyDataModelItems;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.ConfigurationDataModelInjector;
import com.drasavo.crm.shared.core.configuration.code.ILanguageCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionDataModelItems;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonDataModelItems;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class ExcelExportActionProcessor extends ExecuteActionBaseService.AbstractActionExecutionProcessor implements ExecuteActionBaseService.IAllExecutedItemsProcessor {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ExcelExportActionProcessor.class);

  /**
   * Keyed by workbook name, which afterProcessing also uses as the file name. Because this is a
   * HashMap, documents are stored in hash order, not in creation order.
   */
  private final Map<String, ExcelDocument> m_documents = new HashMap<String, ExcelExportActionProcessor.ExcelDocument>();

  /**
   * Filled only by afterProcessing, with one key per stored workbook, in the iteration order of
   * m_documents.
   */
  private final List<DocumentKey> m_createdDocumentKeys = new ArrayList<DocumentKey>();

  /**
   * Its values only decide which workbook a recipient row goes to; they never appear as cells.
   */
  private final CustomColumnContributor m_groupingColumnsContributor;
  /**
   * Defines header and data columns in order; descriptor index i is also Excel column index i in
   * every workbook.
   */
  private final CustomColumnContributor m_customValuesColumnContributor;
  private final HashSet<Uid> m_availableLanguages;
  private final Uid m_defaultLanguageUid;

  /**
   * A null grouping array is treated as empty, which selects the single-workbook mode below.
   */
  public ExcelExportActionProcessor(ExecuteActionBaseService.CoreActionExecutor source, String[] groupingAttributeExternalIds) throws ProcessingException {
    super(source);

    if (groupingAttributeExternalIds == null) {
      groupingAttributeExternalIds = new String[0];
    }

    m_groupingColumnsContributor = new CustomColumnContributor();
    m_groupingColumnsContributor.addColumns(groupingAttributeExternalIds);

    m_customValuesColumnContributor = new CustomColumnContributor();
    // This overridable method runs from the constructor, so an override in a subclass executes
    // before that subclass's own fields are initialized.
    contributeCustomDataColumns();

    CoreBinds binds = new CoreBinds();
    // Each result row is [languageUid, defaultLanguage flag] for one language configured on this
    // action.
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("languageUid", "defaultLanguage")
            .from("BsiActionLanguage")
            .where(QL.eq("actionKey", binds.setActionKey(getAction().getKey()))))).list();

    Uid defaultLanguageUid = null;
    m_availableLanguages = new HashSet<Uid>();
    for (Object[] row : data) {
      Uid languageUid = (Uid) row[0];
      // If several rows carry the flag, the last one read wins.
      if (TypeCastUtility.castValue(row[1], boolean.class)) {
        defaultLanguageUid = languageUid;
      }
      m_availableLanguages.add(languageUid);
    }

    // Fallback order is: the flagged language, else any member of the set (HashSet order is not
    // defined), else the application default language parameter.
    if (defaultLanguageUid == null) {
      if (m_availableLanguages.size() > 0) {
        defaultLanguageUid = m_availableLanguages.iterator().next();
      }
      else {
        defaultLanguageUid = PARAMETERS.getValue(DefaultApplicationLanguageParameter.class);
      }
    }

    m_defaultLanguageUid = defaultLanguageUid;

    // In single-workbook mode the workbook is created eagerly, because getExcelDocument then just
    // takes the first map value. Its header can already be written because
    // contributeCustomDataColumns has run.
    if (m_groupingColumnsContributor.size() == 0) {
      m_documents.put(CoreFileUtility.toValidFilename(CoreUtility.getCodeText(getAction().getMessageChannelUid())), createNewExcelDocument());
    }
  }

  /**
   * Resolves the action recipient root entity, then the person and company sub-entities allowed by
   * the target group type. Column order is the order of the addAttribute calls below.
   */
  protected void contributeCustomDataColumns() throws ProcessingException {
    IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);

    CustomColumnContributor contributor = getCustomValuesColumnContributor();
    IDataModelEntity rootEntity = CoreDataModelUtility.getRootEntityFor(dataModel.getEntities(), ActionRecipientKey.DESCRIPTOR);
    EntityPath rootEntityPath = new EntityPath().addToEnd(rootEntity);

    IDataModelEntity personEntity = null;
    EntityPath personEntityPath = null;
    IDataModelEntity companyEntity = null;
    EntityPath companyEntityPath = null;

    // For company-direct actions the person path and entity stay null but are still passed to the
    // person addAttribute calls.
    if (getAction().getTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID) {
      personEntity = CoreDataModelUtility.getRootEntityFor(rootEntity.getEntities(), PersonKey.DESCRIPTOR);
      personEntityPath = rootEntityPath.addToEnd(personEntity);

    }

    // Likewise, person-direct actions leave the company path and entity null.
    if (getAction().getTargetGroupTypeUid() != ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
      companyEntity = CoreDataModelUtility.getRootEntityFor(rootEntity.getEntities(), CompanyKey.DESCRIPTOR);
      companyEntityPath = rootEntityPath.addToEnd(companyEntity);
    }

    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonFirstNameAttribute.class);
    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonLastNameAttribute.class);
    contributor.addAttribute(companyEntityPath, companyEntity, CompanyDataModelItems.CompanyNameAttribute.class, TEXTS.get("CompanyName"));

    // Places the document language column between company name and recipient quantity.
    contributor.addDocumentLanguageDescriptor();

    contributor.addAttribute(rootEntityPath, rootEntity, ActionDataModelItems.ActionRecipientNumberPromotionalItemAttribute.class, TEXTS.get("RecipientQuantity"));

    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonSalutationAttribute.class);
    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonLetterSalutationAttribute.class);
    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonLanguageAttribute.class);
    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonTitleAttribute.class);
    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonPositionDescriptionAttribute.class);
    contributor.addAttribute(personEntityPath, personEntity, PersonDataModelItems.PersonNoAttribute.class);
    contributor.addAttribute(companyEntityPath, companyEntity, CompanyDataModelItems.CompanyTypeAttribute.class);
    contributor.addAttribute(companyEntityPath, companyEntity, CompanyDataModelItems.CompanyRatingAttribute.class);

    // Address columns come first, then configured fields of person and company;
    // contributeConfiguredDataColumns ignores a null path or entity.
    contributeAddressDataColumns(rootEntityPath, rootEntity, getAction().getMessageChannelUid());
    contributeConfiguredDataColumns(personEntityPath, personEntity);
    contributeConfiguredDataColumns(companyEntityPath, companyEntity);
  }

  /**
   * Only the first channel returned by the set's iterator decides the layout. A physical channel
   * yields eight postal columns; any other channel yields one value column headed with that
   * channel's code text. An empty set adds no address columns.
   */
  protected void contributeAddressDataColumns(EntityPath rootEntityPath, IDataModelEntity rootEntity, Uid messageChannelUid) throws ProcessingException {
    // add address data columns
    CustomColumnContributor contributor = getCustomValuesColumnContributor();
    Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(messageChannelUid);
    if (!addressChannelUids.isEmpty()) {
      if (AddressChannelCodeType.isPhysical(addressChannelUids.iterator().next())) {
        IDataModelEntity addressEntity = rootEntity.getEntity(ActionDataModelItems.ActionRecipientPhysicalAddressEntity.class);
        EntityPath addressEntityPath = rootEntityPath.addToEnd(addressEntity);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressStreetAttribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressPoBoxAttribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressZipCodeAttribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressCityAttribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressStateAttribute.class);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.PhysicalAddressCountryAttribute.class);
      }
      else {
        IDataModelEntity addressEntity = rootEntity.getEntity(ActionDataModelItems.ActionRecipientElectronicAddressEntity.class);
        EntityPath addressEntityPath = rootEntityPath.addToEnd(addressEntity);
        contributor.addAttribute(addressEntityPath, addressEntity, AddressDataModelItems.ElectronicAddressChannelValueAttribute.class, CoreUtility.getCodeText(addressChannelUids.iterator().next()));
      }
    }
  }

  /**
   * Scans only the direct child entities of the given entity. The exact class comparisons skip
   * subclasses of the folder and field types, and multi-valued fields are left out.
   */
  protected void contributeConfiguredDataColumns(EntityPath rootEntityPath, IDataModelEntity rootEntity) {
    if (rootEntityPath != null && rootEntity != null) {
      CustomColumnContributor contributor = getCustomValuesColumnContributor();

      for (IDataModelEntity entity : rootEntity.getEntities()) {
        if (entity.getClass() == ConfigurationDataModelInjector.ConfigurationFolderEntity.class) {
          EntityPath configurationFolderEntityPath = rootEntityPath.addToEnd(entity);
          for (IDataModelAttribute attribute : entity.getAttributes()) {
            if (!attribute.isMultiValued() && attribute.getClass() == ConfigurationDataModelInjector.ConfigurationFieldAttribute.class) {
              contributor.addAttribute(configurationFolderEntityPath, attribute, null);
            }
          }
        }
      }
    }
  }

  public Map<String, ExcelDocument> getDocuments() {
    return m_documents;
  }

  public List<DocumentKey> getCreatedDocumentKeys() {
    return m_createdDocumentKeys;
  }

  public CustomColumnContributor getGroupingColumnsContributor() {
    return m_groupingColumnsContributor;
  }

  public CustomColumnContributor getCustomValuesColumnContributor() {
    return m_customValuesColumnContributor;
  }

  /**
   * The first row handed out (index 0) becomes the header, with one bold string cell per
   * descriptor. Style and font are created per workbook because POI styles belong to the workbook
   * that made them.
   */
  protected ExcelDocument createNewExcelDocument() {
    ExcelDocument document = new ExcelDocument();

    XSSFCellStyle boldStyle = document.getWorkbook().createCellStyle();
    XSSFFont boldFont = document.getWorkbook().createFont();
    boldFont.setBold(true);
    boldStyle.setFont(boldFont);
    XSSFRow headerRow = document.getNewRow();
    int excelColumnIndex = 0;

    // add header row
    for (CustomColumnDescriptor colDesc : getCustomValuesColumnContributor().getColumnDescriptors()) {
      XSSFCell cell = headerRow.createCell(excelColumnIndex++);
      cell.setCellStyle(boldStyle);
      cell.setCellType(CellType.STRING);
      cell.setCellValue(colDesc.getName());
    }
    return document;
  }

  /**
   * With grouping, a recipient whose grouping values produce a name not seen before gets a new
   * workbook with its own header. Later recipients with the same concatenated value share that
   * workbook.
   */
  protected ExcelDocument getExcelDocument(ExecuteActionBaseService.DataView view) {
    if (getGroupingColumnsContributor().size() == 0) {
      return getDocuments().values().iterator().next();
    }

    String groupName = getGroupingColumnsContributor().getConcatDisplayValue(view);

    ExcelDocument workbook = getDocuments().get(groupName);
    if (workbook == null) {
      workbook = createNewExcelDocument();
      getDocuments().put(groupName, workbook);
    }
    return workbook;
  }

  /**
   * Both contributors add their columns to the parent's builder, so the view can later supply
   * grouping and data values for each recipient.
   */
  @Override
  public void contribute(IContribution source) throws ProcessingException {
    // add the grouping and custom value columns to the query
    getGroupingColumnsContributor().contribute(getParent().getBuilder(), source);
    getCustomValuesColumnContributor().contribute(getParent().getBuilder(), source);
  }

  @Override
  public void prepareProcessing(ExecuteActionBaseService.DataView initializedView) throws ProcessingException {
    // Hands the action languages and resolved default to the view before any item is processed.
    initializedView.setAvailableLanguages(m_availableLanguages);
    initializedView.setDefaultLanguageUid(m_defaultLanguageUid);
  }

  @Override
  public void processExecutedItem(BsiActionRecipient item, ExecuteActionBaseService.DataView view) throws ProcessingException {
    ExcelDocument excelDocument = getExcelDocument(view);
    XSSFRow row = excelDocument.getNewRow();
    // add data row
    CustomColumnContributor contributor = getCustomValuesColumnContributor();

    // The code is looked up from the view's language for this recipient. The thread locale is
    // switched to it so display values are formatted in that language.
    ILanguageCode languageCode = CODES.getCodeType(LanguageCodeType.class).getCode(view.getLanguageUid());
    Locale oldLocale = LocaleThreadLocal.get();

    try {
      LocaleThreadLocal.set(languageCode.getLocale());
      // Cell i lines up with header cell i because both loops walk the same contributor in index
      // order.
      for (int i = 0; i < contributor.size(); i++) {
        row.createCell(i).setCellValue(contributor.getDisplayValue(view, i));
      }
    }
    finally {
      // Restores the caller's locale even when a display value throws.
      LocaleThreadLocal.set(oldLocale);
    }
  }

  /**
   * Runs once after all items, so column widths reflect every row.
   */
  @Override
  public void afterProcessing() throws ProcessingException {
    IDocumentBaseService documentService = SERVICES.getService(IDocumentBaseService.class);
    for (Map.Entry<String, ExcelDocument> entry : getDocuments().entrySet()) {
      ExcelDocument excelDocument = entry.getValue();
      XSSFSheet sheet = excelDocument.getSheet();
      // auto size all columns, then write the excel file
      for (int i = 0; i < getCustomValuesColumnContributor().size(); i++) {
        // autoSizeColumn sizes each data column from its cell contents.
        sheet.autoSizeColumn(i);
      }

      ByteArrayOutputStream content = new ByteArrayOutputStream();
      try {
        excelDocument.getWorkbook().write(content);
        content.flush();

        DocumentData doc = new DocumentData();
        doc.setItemKey(getAction().getKey());
        // In single-workbook mode the key is already a valid file name. With grouping, the raw
        // display value is cleaned here together with the .xlsx suffix.
        doc.setName(CoreUtility.cleanStringForFileName(entry.getKey() + ".xlsx"));
        doc.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
        doc.setContent(content.toByteArray());
        // The document key is read only after create.
        documentService.create(doc, false);
        getCreatedDocumentKeys().add(doc.getDocumentKey());
      }
      catch (IOException e) {
        // An IOException stops the loop. Workbooks stored earlier in the loop remain stored, and
        // their keys remain in the list.
        throw new ProcessingException("Failed to create excel file", e);
      }
      finally {
        try {
          // A failure to close the stream is only logged, so it never hides the result or an
          // earlier exception.
          content.close();
        }
        catch (IOException e) {
          LOG.error("Failed to close stream", e);
        }
      }
    }
  }

  /**
   * Wraps one workbook with exactly one sheet. m_rowIndex counts the rows handed out so far,
   * starting at 0.
   */
  protected static class ExcelDocument {
    private final XSSFWorkbook m_workbook;
    private int m_rowIndex;

    public ExcelDocument() {
      m_workbook = new XSSFWorkbook();
      m_workbook.createSheet();
    }

    public XSSFSheet getSheet() {
      return m_workbook.getSheetAt(0);
    }

    public XSSFWorkbook getWorkbook() {
      return m_workbook;
    }

    /**
     * Each call creates the next row, so the header takes index 0 and data rows follow in
     * processing order.
     */
    public XSSFRow getNewRow() {
      return getSheet().createRow(m_rowIndex++);
    }
  }
}
