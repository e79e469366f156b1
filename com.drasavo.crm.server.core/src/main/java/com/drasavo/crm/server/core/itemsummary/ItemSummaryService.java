/*
 * Serves item summaries: per-entity-type descriptors stored as bytes in BsiItemSummary rows,
 * together with the field data shown for one concrete domain key. Readers call
 * loadItemSummaryDescriptorWithData. It picks the first active row for the key's descriptor, from
 * the master or current partition in sortcode order, whose stored search form accepts the key.
 * loadItemSummaryData then fills the field data, first from an optional global column query and
 * then field by field through handlers from IItemSummaryAdminBaseService. Admin calls load
 * descriptors with runtime data cleared, and they store descriptors after rebuilding that data,
 * releasing the semaphore taken by acquireLock.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.itemsummary.ItemSummaryBuilderParts.IItemSummaryEntityPart;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminTablePageData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminTablePageParam;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData.DataLoadAmount;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryFieldData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryUtility;
import com.drasavo.crm.shared.core.itemsummary.ReadItemSummaryPermission;
import com.drasavo.crm.shared.core.itemsummary.UpdateItemSummaryPermission;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ISelectStatement;
import org.eclipse.scout.ql.QL.ISelectStatementAfterOrderBy;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no state apart from the logger; each call looks up its collaborating services through
 * SERVICES and builds its own binds, so nothing carries over between requests.
 */
public class ItemSummaryService extends AbstractService implements IItemSummaryService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ItemSummaryService.class);

  @Override
  public ItemSummaryDescriptor loadItemSummaryForAdmin(ItemSummaryKey key) throws ProcessingException {
    if (!CoreAccess.check(new UpdateItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    try {
      ItemSummaryDescriptor descriptor = loadItemSummaryDescriptorInternal(key);
      clearRuntimeData(descriptor);
      return descriptor;
    }
    catch (Exception e) {
      return SERVICES.getService(IItemSummaryAdminBaseService.class).handleException(key, e);
    }
  }

  /**
   * Accepts null, which loadItemSummaryDescriptorInternal returns for a missing or empty row. Each
   * field in getFullList is cleared by the handler the admin base service assigns to it, and the
   * custom column is dropped afterwards.
   */
  protected void clearRuntimeData(ItemSummaryDescriptor descriptor) {
    if (descriptor == null) {
      return;
    }
    for (IItemSummaryFieldDescriptor fieldDescriptor : descriptor.getFullList()) {
      SERVICES.getService(IItemSummaryAdminBaseService.class).getHandler(fieldDescriptor).clearRuntimeData(fieldDescriptor);
    }
    //clear custom column runtime info
    descriptor.setCustomColumn(null);
  }

  @Override
  public Map<String, ItemSummaryFieldData> loadItemSummaryData(ItemSummaryDescriptor descriptor, IDomainKey domainKey, DataLoadAmount dataAmount) throws ProcessingException {

    if (!CoreAccess.check(new ReadItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    if (domainKey == null || descriptor == null || dataAmount == null) {
      throw new IllegalArgumentException("Arguments can not be null");
    }

    IItemSummaryAdminBaseService svc = SERVICES.getService(IItemSummaryAdminBaseService.class);
    Map<String, ItemSummaryFieldData> result = new HashMap<String, ItemSummaryFieldData>();

    // With GLOBAL_DATA the map holds only the extracted global values, and the early return below
    // skips every handler.
    if (CompareUtility.isOneOf(dataAmount, new Object[]{DataLoadAmount.GLOBAL_DATA, DataLoadAmount.ALL})) {
      result = loadDataFromGlobalColumnDescriptor(descriptor, domainKey);
    }

    if (!CompareUtility.isOneOf(dataAmount, new Object[]{DataLoadAmount.NON_GLOBAL_DATA, DataLoadAmount.ALL})) {
      return result;
    }

    for (IItemSummaryFieldDescriptor fieldDescriptor : descriptor.getFullList()) {
      try {
        Object fieldData = null;
        // Hands the handler the value already extracted for this field, if any, so it can build on
        // it; with NON_GLOBAL_DATA the map starts empty and fieldData stays null.
        if (result.get(fieldDescriptor.getUuid()) != null) {
          fieldData = (Object) result.get(fieldDescriptor.getUuid()).getData();
        }

        ItemSummaryFieldData data = svc.getHandler(fieldDescriptor).loadData(fieldDescriptor, domainKey, fieldData);
        // A null from the handler leaves any global entry already stored under this uuid in place
        // rather than removing it.
        if (data != null) {
          result.put(fieldDescriptor.getUuid(), data);
        }
      }
      catch (VetoException ve) {
        //field data loading failed - add this information to field data 
        result.put(fieldDescriptor.getUuid(), new ItemSummaryFieldData(fieldDescriptor, ve));
      }
      catch (Exception e) {
        // Builds a readable name for the error: the display label followed by the field type label
        // in parentheses, or the type label alone when no label is set. For example, label "Owner"
        // and type "Text" give "Owner (Text)". The parent part in brackets is added only for
        // nested fields.
        String fieldLabel = fieldDescriptor.getDisplayLabel();
        String fieldNameDesc = StringUtility.hasText(fieldLabel) ? fieldLabel + " (" + fieldDescriptor.getFieldTypeLabel() + ")" : "(" + fieldDescriptor.getFieldTypeLabel() + ")";
        String parentFieldNameDesc = "";
        if (fieldDescriptor.getParentFieldDescriptor() != null) {
          String parentFieldLabel = fieldDescriptor.getParentFieldDescriptor().getDisplayLabel();
          parentFieldNameDesc = new StringBuilder(" [").append(TEXTS.get("parentElement"))
              .append(": ")
              .append(StringUtility.hasText(parentFieldLabel)
                  ? parentFieldLabel + " (" + fieldDescriptor.getParentFieldDescriptor().getFieldTypeLabel() + ")"
                  : "(" + fieldDescriptor.getParentFieldDescriptor().getFieldTypeLabel() + ")")
              .append("]")
              .toString();
        }

        // Unexpected exceptions are wrapped in a veto with a localized message naming the field,
        // and they are also logged with the stack trace; vetoes thrown by handlers are stored as
        // they are, without logging.
        VetoException ve = new VetoException(
            TEXTS.get("ItemSummaryFieldDataLoadError", fieldNameDesc, parentFieldNameDesc), e);
        result.put(fieldDescriptor.getUuid(), new ItemSummaryFieldData(fieldDescriptor, ve));
        LOG.error("Failed to load ItemSummerField: " + fieldDescriptor, e);
      }
    }
    return result;
  }

  @Override
  public ItemSummaryDescriptorWithData loadItemSummaryDescriptorWithData(IDomainKey domainKey, DataLoadAmount dataAmount) throws ProcessingException {
    if (!CoreAccess.check(new ReadItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    if (domainKey == null || dataAmount == null) {
      throw new IllegalArgumentException("Arguments can not be null");
    }

    IItemSummaryAdminBaseService svc = SERVICES.getService(IItemSummaryAdminBaseService.class);
    try {
      ItemSummaryDescriptor descriptor = loadMatchingItemSummaryDescriptor(domainKey);
      if (descriptor == null) {
        return null;
      }
      Map<String, ItemSummaryFieldData> data = loadItemSummaryData(descriptor, domainKey, dataAmount);
      return new ItemSummaryDescriptorWithData(descriptor, data);
    }
    catch (Exception e) {
      return new ItemSummaryDescriptorWithData(svc.handleException(domainKey, e));
    }
  }

  /**
   * Rows are read in sortcode order and the first acceptable one wins. A row without a stored
   * search form accepts any key of the descriptor; otherwise its form is run against the key
   * through isMatch. Master and current partition rows compete only by sortcode. For example, a
   * row with sortcode 10 whose form does not match and a row with sortcode 20 and no form yield
   * row 20. A chosen row with empty descriptor bytes still ends the loop and gives null.
   */
  protected ItemSummaryDescriptor loadMatchingItemSummaryDescriptor(IDomainKey domainKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    ISelectStatementAfterOrderBy by = QL.select(
        "key" ,
        "searchFormData" // SELECT
        )
        .from("BsiItemSummary" ) // FROM
        .where(
            QL.eq("itemKeyDescriptor" , binds.setDomainKeyDescriptor(domainKey.getDescriptor())), // WHERE
            QL.eq("active" , binds.setBoolean(Boolean.TRUE)),
            QL.in("partitionUid" , binds.setList(Arrays.asList(MasterPartitionCode.UID, PartitionUid.get()), Uid.class)))
        .orderBy("sortcode"); // ORDER BY

    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, by)).list();
    ItemSummaryDescriptor descriptor = null;
    for (Object[] dataRow : data) {
      ItemSummaryKey key = (ItemSummaryKey) dataRow[0];
      // The stored search form is converted to bytes through TypeCastUtility before the empty
      // check, so null and zero-length both count as unrestricted.
      byte[] searchFormDataClob = TypeCastUtility.castValue(dataRow[1], byte[].class);

      if (searchFormDataClob == null || searchFormDataClob.length == 0) {
        descriptor = loadItemSummaryDescriptorInternal(key);
        break;
      }

      AbstractFormData searchFormData = (AbstractFormData) CoreUtility.convertToObject(searchFormDataClob, AbstractFormData.class);
      if (isMatch(domainKey, searchFormData)) {
        descriptor = loadItemSummaryDescriptorInternal(key);
        break;
      }
    }
    return descriptor;
  }

  /**
   * Builds a query on the root entity of the key's descriptor, constrained to the key on the
   * primary attribute, and JPAOutline applies the stored search form's conditions on top. The key
   * matches when at least one row comes back. Throws IllegalStateException when the data model has
   * no root entity path or no entity part for that descriptor.
   */
  protected boolean isMatch(IDomainKey domainKey, AbstractFormData searchFormData) throws ProcessingException {

    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = (CoreBinds) builder.getBinds();

    EntityPath rootEntityPath = CoreDataModelUtility.getRootEntityPathFor(builder.getDataModel(), domainKey.getDescriptor());
    if (rootEntityPath == null) {
      throw new IllegalStateException("No " + ICoreDataModelEntityWithDomainKey.class.getSimpleName() +
          " registered for key descriptor " + domainKey.getDescriptor());
    }
    IDataModelEntity rootEntity = rootEntityPath.lastElement();
    @SuppressWarnings("unchecked")
    IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
    if (rootEntityPart == null) {
      throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
    }
    rootEntityPart.addColumn(QL.col(rootEntityPart.getPrimaryAttribute()));
    rootEntityPart.addColumn(QL.col(rootEntityPart.getPrimaryAttribute()));
    rootEntityPart.addConstraint(QL.eq(
        rootEntityPart.getPrimaryAttribute(),
        binds.setObject(domainKey, domainKey.getDescriptor().getKeyClass())));

    Object[][] data = JPAOutline.createQuery(rootEntityPart, null, searchFormData, null).arrayResult();
    if (data != null && data.length > 0) {
      return true;
    }
    return false;
  }

  @Override
  public boolean hasVisibleItemSummary(IDomainKeyDescriptor keyDesc) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    ISelectStatement ql = QL.select(
        "1" // SELECT
        )
        .from("BsiItemSummary") // FROM
        .where(
            QL.eq("itemKeyDescriptor" , binds.setDomainKeyDescriptor(keyDesc)), // WHERE
            QL.eq("active" , binds.setBoolean(Boolean.TRUE)),
            QL.in("partitionUid" , binds.setList(Arrays.asList(MasterPartitionCode.UID, PartitionUid.get()), Uid.class)));

    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, ql)).list();
    if (data.size() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns null for an unknown key or for a row whose descriptor bytes are empty; otherwise
   * converts the bytes into a descriptor carrying the given key.
   */
  protected ItemSummaryDescriptor loadItemSummaryDescriptorInternal(ItemSummaryKey key) throws ProcessingException {
    BsiItemSummary d = JPA.get(BsiItemSummary.class, key);
    if (d == null || d.getDescriptor().length == 0) {
      return null;
    }
    byte[] descriptor = d.getDescriptor();
    return ItemSummaryUtility.toDescriptor(key, descriptor);
  }

  @Override
  public void storeItemSummary(ItemSummaryKey key, ItemSummaryDescriptor descriptor) throws ProcessingException {
    if (!CoreAccess.check(new UpdateItemSummaryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    //rebuild any runtime data that was not persisted before storing the descriptor.
    descriptor = SERVICES.getService(IItemSummaryAdminBaseService.class).rebuildRuntimeData(descriptor);

    BsiItemSummary d = JPA.get(BsiItemSummary.class, key);
    d.setDescriptor(ItemSummaryUtility.toByteArray(descriptor));
    JPA.persist(d);
    SERVICES.getService(ISemaphoreBaseService.class).release(key);
  }

  /**
   * Does nothing when the column descriptor has no columns. Otherwise it marks the descriptor
   * multi-valued when there is more than one column (two columns give true), validates and
   * migrates it against the root path of the summary's entity, and sets it as the custom column
   * that loadDataFromGlobalColumnDescriptor queries.
   */
  protected void buildGlobalColumnDescriptor(IDataModel dataModel, ItemSummaryDescriptor descriptor, CustomColumnDescriptor colDesc) throws ProcessingException {
    if (colDesc.getColumns().size() > 0) {
      EntityPath rootPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, descriptor.getDomainKeyDescriptor());
      colDesc.setMultipleValues(colDesc.getColumns().size() > 1);
      CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootPath);
      descriptor.setCustomColumn(colDesc);
    }
  }

  /**
   * Runs a single query on the root entity, constrained to the key and selecting the descriptor's
   * custom column, then lets each field handler pick its value out of that one row. The map stays
   * empty when no custom column is set or when no row is found, and more than one row raises a
   * ProcessingException. A failing query propagates as a VetoException, while a failed extraction
   * for one field is stored in that field's entry.
   */
  protected Map<String, ItemSummaryFieldData> loadDataFromGlobalColumnDescriptor(ItemSummaryDescriptor descriptor, IDomainKey domainKey) throws ProcessingException {

    IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    Map<String, ItemSummaryFieldData> result = new HashMap<String, ItemSummaryFieldData>();
    EntityPath rootPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, descriptor.getDomainKeyDescriptor());
    IDataModelEntity rootEntity = rootPath.lastElement();
    if (rootEntity != null && domainKey != null && descriptor.getCustomColumn() != null) {
      IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
      CoreBinds binds = (CoreBinds) builder.getBinds();
      @SuppressWarnings("unchecked")
      IEntityPart rootEntityPart = builder.newRootEntityPartForEntity(rootEntity);
      if (rootEntityPart == null) {
        throw new IllegalStateException("No entity part registered for data model entity " + rootEntity);
      }
      rootEntityPart.addConstraint(QL.eq(rootEntityPart.getPrimaryAttribute(), binds.putNamedObject("key", domainKey, domainKey.getClass())));
      CustomColumnDescriptor colDesc = descriptor.getCustomColumn();
      List<CustomColumnDescriptor> customColumns = new LinkedList<CustomColumnDescriptor>();
      customColumns.add(colDesc);
      Object[][] data;
      try {
        // Any non-veto failure of the query is wrapped in a veto with a localized message, so
        // callers only see VetoException from this step.
        data = JPAOutline.createQuery(rootEntityPart, null, null, customColumns).arrayResult();
      }
      catch (Exception e) {
        if (e instanceof VetoException) {
          throw (VetoException) e;
        }
        throw new VetoException(TEXTS.get("ItemSummaryGlobalDataLoadError"), e);
      }
      if (data.length > 1) {
        throw new ProcessingException("More than one row was returned for direct attribute loading of entity summary: row count " + data.length);
      }
      if (data.length == 1) {
        Object[] dataRow = data[0];
        IItemSummaryAdminBaseService svc = SERVICES.getService(IItemSummaryAdminBaseService.class);
        for (IItemSummaryFieldDescriptor fieldDescriptor : descriptor.getFullList()) {
          try {
            ItemSummaryFieldData fieldData = svc.getHandler(fieldDescriptor).extractAttributeFromGlobalData(fieldDescriptor, dataRow);
            if (fieldData != null) {
              result.put(fieldDescriptor.getUuid(), fieldData);
            }
          }
          catch (VetoException ve) {
            //field data loading failed - add this information to field data 
            result.put(fieldDescriptor.getUuid(), new ItemSummaryFieldData(fieldDescriptor, ve));
          }
          catch (Exception e) {
            if (e instanceof VetoException) {
              throw (VetoException) e;
            }
            VetoException ve = new VetoException(TEXTS.get("ItemSummaryGlobalDataExtractionError"), e);
            result.put(fieldDescriptor.getUuid(), new ItemSummaryFieldData(fieldDescriptor, ve));
          }
        }
      }
      //do not persist the global column descriptor!
      descriptor.setCustomColumn(null);
    }
    // The custom column is cleared on the caller's descriptor after the query, so a second call
    // with the same descriptor finds none and returns an empty map.
    return result;
  }

  @Override
  public AbstractTablePageData getItemSummaryAdminTableData(ItemSummaryAdminTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ItemSummaryAdminTablePageQuery pageQuery = new ItemSummaryAdminTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public Object[][] getItemSummaryExportList() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    Object[][] data = binds.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(
                "key",
                "itemKeyDescriptor",
                "displayName")
                .from("BsiItemSummary")
                .where(
                    QL.ne("key", QL.NULL_KEY)))).arrayResult();
    return data;
  }

  @Override
  public SemaphoreToken acquireLock(ItemSummaryKey key) throws ProcessingException {
    return SERVICES.getService(ISemaphoreBaseService.class).acquire(key);
  }

  /**
   * Page query for the admin table that lists the summaries of one domain key descriptor from the
   * master and current partitions, with columns aliased to the page data's names.
   */
  protected static class ItemSummaryAdminTablePageQuery extends AbstractTablePageQuery<ItemSummaryAdminTablePageData> {
    private final ItemSummaryAdminTablePageParam m_param;
    private final IItemSummaryEntityPart m_entityPart;

    public ItemSummaryAdminTablePageQuery(ItemSummaryAdminTablePageParam param) {
      m_param = param;
      // The root entity part is created once for each query instance, and its aliased summary
      // table supplies every column and condition in createQueryContribution.
      m_entityPart = getBuilder().newRootEntityPart(IItemSummaryEntityPart.class);
    }

    public ItemSummaryAdminTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IItemSummaryEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiItemSummary_aliased getItemSummary() {
      return getRootEntityPart().getItemSummary();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      CoreBinds binds = getBinds();
      return QL.select(
          QL.col(getItemSummary().key, "itemSummaryKey" ),
          QL.col(getItemSummary().displayName, "name" ),
          QL.col(getItemSummary().partitionUid, "partition" ),
          QL.col(getItemSummary().active, "active" ),
          QL.col(getItemSummary().sortcode, "order" ))
          .from(getItemSummary().TABLE)
          .where(
              QL.eq(getItemSummary().itemKeyDescriptor, binds.setDomainKeyDescriptor(getParam().getDomainKeyDescriptor())),
              QL.in(getItemSummary().partitionUid, binds.setList(PartitionCodeType.MasterPartitionCode.UID, PartitionUid.get())))
          .toContribution();
    }
  }
}
