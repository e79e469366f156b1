/*
 * Server-side persistence for custom table codes, each split between a generic code row handled by
 * ICodeBaseService and a BsiUcCustomTable row keyed by the same uid. That row holds the
 * search-required flag, the compressed search form XML and the item key descriptor. Create, load
 * and store each handle the generic part first and the custom table part second. Removal deletes
 * the custom table row, its custom columns and the code, then reloads the affected code types. The
 * nested page query lists the custom tables below one parent for a table page.
 */
package com.drasavo.crm.server.core.configuration.customtable;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable;
import com.drasavo.crm.server.core.configuration.code.BsiUcCustomTable_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.DeleteCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeType;
import com.drasavo.crm.shared.core.configuration.customcolumn.ICustomColumnCodeProcessService;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormData;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormParam;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeTablePageData;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeTablePageParam;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeType;
import com.drasavo.crm.shared.core.configuration.customtable.GlobalCustomTableDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomTableCodeBaseService extends AbstractService implements ICustomTableCodeBaseService {

  /**
   * Fills form data for a new custom table. With a template uid, the template is loaded into the
   * form data and its identifiers are cleared, so the copy is saved as a new code. Otherwise the
   * generic code service prepares empty create data.
   */
  @Override
  public void prepareCreate(CustomTableCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;

    //copy search_form from template uid with new target key
    if (param.getTemplateCodeUid() != null) {
      try {
        // The load parameter takes the parent uid of the request and uses the template uid as its
        // key.
        CustomTableCodeFormParam loadParam = DomainRegistry.newFormParam(CustomTableCodeFormParam.class, param.getParentUid());
        loadParam.setKey(param.getTemplateCodeUid());

        // copy the values from the original
        load(loadParam, formData);

        // remove identifier from the cloned object
        formData.setCodeUid(null);
        // Returning here skips the generic prepareCreate below, so the copied values are not
        // replaced by defaults.
        formData.setChildUid(null);
        return;
      }
      catch (Exception e) {
        // Any failure while copying the template, including a ProcessingException, is rewrapped
        // with the template uid in the message.
        throw new ProcessingException("Error while creating copy of custom report with customTableUid=" + param.getTemplateCodeUid(), e);
      }
    }
    // create a new create form data
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
  }

  /**
   * The order is: the generic code row, then the custom table row keyed by formData.getCodeUid(),
   * then, for clones only, the column definitions copied from the original table to the new uid.
   */
  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;
    //write default part to code table
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    //write specific part to BsiUcCustomTable table
    storeCustomTableData(formData);
    // copy column definitions for clones
    if (formData.getOriginalCustomTableUid() != null) {
      ICustomColumnCodeProcessService customColumnService = SERVICES.getService(ICustomColumnCodeProcessService.class);
      customColumnService.copyCustomTableColumnDefinitions(formData.getOriginalCustomTableUid(), formData.getCodeUid());
    }
  }

  /**
   * Fills formData from the generic code row first. The code uid found in formData after that load
   * selects the BsiUcCustomTable row whose descriptor fields are copied in.
   */
  @Override
  public void load(CustomTableCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;
    //read default part from code table and store it formData
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
    //read specific part from BsiUcCustomTable table and store it formData
    GlobalCustomTableDescriptor desc = SERVICES.getService(ICustomTableBaseService.class).loadGlobalCustomTableDescriptor(formData.getCodeUid());
    // If the stored search form could not be decompressed, the descriptor has no search form XML,
    // and that value is copied as it is.
    formData.getSearchFormXml().setValue(desc.getSearchFormXml());
    formData.getRequired().setValue(desc.isSearchRequired());
    formData.getReportKeyDescriptor().setValue(desc.getReportKeyDescriptor());
  }

  /**
   * Updates both parts. The custom table part goes through the ICustomTableCodeBaseService
   * returned by the service registry, not through this instance, while create calls
   * storeCustomTableData directly.
   */
  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;
    //write default part of formData to code table
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    //write specific part of formData to BsiUcCustomTable table
    SERVICES.getService(ICustomTableCodeBaseService.class).storeCustomTableData(formData);
  }

  /**
   * Deletes the given custom tables and returns how many uids passed the per-uid
   * DeleteCodePermission check. A null or empty array returns 0 without reloading any code type.
   */
  @Override
  public int remove(Uid[] customTableUids) throws ProcessingException {
    if (customTableUids == null || customTableUids.length == 0) {
      return 0;
    }
    ICustomColumnCodeProcessService customColumnService = SERVICES.getService(ICustomColumnCodeProcessService.class);
    ICodeBaseService codeBaseService = SERVICES.getService(ICodeBaseService.class);

    int retVal = 0;
    for (Uid id : customTableUids) {
      // Uids that fail the permission check are skipped without an error and are not counted.
      if (CoreAccess.check(new DeleteCodePermission(id))) {
        CoreBinds binds = new CoreBinds();
        // Deletes the BsiUcCustomTable row by key, with the uid bound as a query parameter.
        // executeUpdate returns the number of rows removed.
        int numDeleted = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiUcCustomTable").where(QL.eq("key", binds.setUid(id))))).executeUpdate();
        // Custom columns and the generic code are removed only when exactly one custom table row
        // was deleted.
        if (numDeleted == 1) {
          customColumnService.removeCustomColumns(id);
          codeBaseService.remove(id);
        }
        // The counter grows for every permitted uid, whether or not a row was deleted. For
        // example, two permitted uids with only one existing row return 2.
        retVal++;
      }
    }
    // reload CustomTableCodeType and CustomColumnCodeType
    CODES.reloadCodeTypes(CustomTableCodeType.class, CustomColumnCodeType.class);
    return retVal;
  }

  /**
   * Writes the custom table part for formData.getCodeUid() and creates the BsiUcCustomTable row
   * when none exists yet. It therefore expects formData to already carry the code uid.
   */
  @Override
  public void storeCustomTableData(AbstractFormData abstractFormData) throws ProcessingException {
    CustomTableCodeFormData formData = (CustomTableCodeFormData) abstractFormData;
    //preprocessing
    byte[] reportData = null;
    // A null search form XML leaves reportData null, which is then written and replaces any
    // previously saved search form.
    if (formData.getSearchFormXml().getValue() != null) {
      reportData = StringUtility.compress(formData.getSearchFormXml().getValue());
    }
    // write to BsiUcCustomTable table
    // try update
    BsiUcCustomTable customTable = JPA.get(BsiUcCustomTable.class, formData.getCodeUid());

    if (customTable == null) {
      customTable = ServerDomainRegistry.newJPAEntity(BsiUcCustomTable.class);
      customTable.setKey(formData.getCodeUid());
      // Once persisted, the entity is managed by JPA, so the setters below take effect for new and
      // existing rows alike.
      JPA.persist(customTable);
    }
    customTable.setSearchRequired(formData.getRequired().getValue());
    customTable.setReportData(reportData);
    customTable.setItemKeyDescriptor(formData.getReportKeyDescriptor().getValue());
  }

  /**
   * Lists the custom tables for a table page through the nested query, whose checkPermissions
   * requires ReadCodePermission for the current partition.
   */
  @Override
  public AbstractTablePageData getCustomTableCodeTableData(CustomTableCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CustomTableCodeTablePageQuery pageQuery = new CustomTableCodeTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Query for the custom table page. It selects from BsiUcCustomTable joined to the code table,
   * keeps rows with one fixed code type value under the parent uid from the parameter, and
   * rebuilds each code uid afterwards.
   */
  protected static class CustomTableCodeTablePageQuery extends AbstractTablePageQuery<CustomTableCodeTablePageData> {

    private final CustomTableCodeTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;

    public CustomTableCodeTablePageQuery(CustomTableCodeTablePageParam param) {
      m_param = param;
      // The root entity part comes from the base builder and supplies the aliased code table used
      // in every column and condition below.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
    }

    public CustomTableCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Vetoes unless the user may read codes in the current partition.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      BsiUcCustomTable_aliased customTable = new BsiUcCustomTable_aliased("cct");
      // The column aliases name the row data properties. name is computed by bsiutl_.ucText with
      // the session language uid, and active by bsiutl_.ucActive with the current partition uid.
      IContribution contrib = QL.select(
          // codeUid
          QL.col(getCode().key, "codeUid"),
          // protected
          QL.col(getCode().builtin, "protected"),
          // name
          QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          // description
          QL.col(getCode().text, "description"),
          // orderBy
          QL.col(getCode().sortcode, "orderBy"),
          // extKey
          QL.col(getCode().extKey, "extKey"),
          // calcValue
          QL.col(getCode().valueDecimal, "calcValue"),
          // calcSmart
          QL.col(getCode().valueUid, "calcSmart"),
          // active
          QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active"),
          // domainKeyDescriptor code
          QL.col(customTable.itemKeyDescriptor, "domainDescriptorKey")
          )
          .from(
              customTable.TABLE)
              .joinImplicit(
                  customTable.joinUc,
                  getCode().ALIAS)
                  .where(
                      QL.eq(getCode().codeType, getBinds().setLong(106720L)),
                      QL.eq(getCode().parentUid, getBinds().setUid(getParam().getParentUid())))
                      .toContribution();
      return contrib;
    }

    /* (non-Javadoc)
     * @see com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery#createQuery(org.eclipse.scout.ql.IContribution, org.eclipse.scout.rt.shared.data.form.AbstractFormData, java.util.List)
     */
    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Row-level constraints are switched off on the query built by the base class. The only
      // check left in this class is the partition-wide ReadCodePermission in checkPermissions.
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }

    @Override
    public void postProcessData(CustomTableCodeTablePageData tablePageData) throws ProcessingException {
      for (CustomTableCodeTablePageData.CustomTableCodeTableRowData row : tablePageData.getRows()) {
        // Each code uid is rebuilt from its unwrapped value together with the code type class
        // taken from the parameter.
        row.setCodeUid(Uid.create(row.getCodeUid().unwrap(), getParam().getCodeTypeClass()));
      }
    }
  }

}
