/*
 * Stores item summary definitions on the server. It maps between the admin form data and the
 * BsiItemSummary JPA entity, and it rebuilds the runtime part of a summary descriptor. Both create
 * and store call rebuildRuntimeData on the form's descriptor before fromFormDataToEntityBean turns
 * that same descriptor object into bytes, so the rebuilt state is serialized. load reverses the
 * mapping. A stored descriptor that cannot be read back is replaced by handleException with an
 * invalid placeholder that shows one error paragraph. Work that depends on the field type goes to
 * handlers, which getHandler looks up by the descriptor's class through ServerDomainRegistry.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreDataModelUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormParam;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryUtility;
import com.drasavo.crm.shared.core.itemsummary.group.ItemSummaryGroupFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.html.ItemSummaryHtmlFieldDescriptor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * No permission checks happen here; ItemSummaryAdminProcessService checks permissions before it
 * calls these methods.
 */
public class ItemSummaryAdminBaseService extends AbstractService implements IItemSummaryAdminBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ItemSummaryAdminBaseService.class);

  /**
   * Fills a fresh form with defaults and persists nothing. The defaults are an empty descriptor
   * bound to the param's domain key descriptor, the master partition, that same descriptor as
   * entity, sortcode 0 and active set to true.
   */
  @Override
  public void prepareCreate(ItemSummaryAdminFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Every entry point casts to ItemSummaryAdminFormData, so any other form data type fails with
    // ClassCastException.
    ItemSummaryAdminFormData formData = (ItemSummaryAdminFormData) abstractFormData;
    ItemSummaryDescriptor descriptor = new ItemSummaryDescriptor();
    descriptor.setDomainKeyDescriptor(param.getDomainKeyDescriptor());
    formData.setDesc(descriptor);
    formData.getPartition().setValue(PartitionCodeType.MasterPartitionCode.UID);
    formData.getEntity().setValue(param.getDomainKeyDescriptor());
    formData.getSortcode().setValue(0);
    formData.getActive().setValue(Boolean.TRUE);
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ItemSummaryAdminFormData formData = (ItemSummaryAdminFormData) abstractFormData;
    // The rebuild must come before the mapping, because fromFormDataToEntityBean serializes the
    // descriptor, including any custom column set by buildGlobalColumnDescriptor.
    rebuildRuntimeData(formData.getDesc());
    BsiItemSummary itemSummary = ServerDomainRegistry.newJPAEntity(BsiItemSummary.class);
    fromFormDataToEntityBean(formData, itemSummary);
    JPA.persist(itemSummary);
    // The key is read back after persist, so the caller's form data points to the new row;
    // ItemSummaryAdminProcessService.create returns this same object.
    formData.setItemSummaryKey(itemSummary.getKey());
  }

  @Override
  public void load(ItemSummaryAdminFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ItemSummaryAdminFormData formData = (ItemSummaryAdminFormData) abstractFormData;
    BsiItemSummary itemSummary = JPA.get(BsiItemSummary.class, param.getItemSummaryKey());
    // A missing row means another session removed it after the caller got the key, so the user
    // gets a translated veto instead of a NullPointerException.
    if (itemSummary == null) {
      throw new VetoException(TEXTS.get("ThisDataHasBeenDeletedMeanwhile"));
    }
    fromEntityBeanToFormData(itemSummary, formData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ItemSummaryAdminFormData formData = (ItemSummaryAdminFormData) abstractFormData;
    rebuildRuntimeData(formData.getDesc());
    BsiItemSummary itemSummary = JPA.get(BsiItemSummary.class, formData.getItemSummaryKey());
    // store updates only existing rows; it never falls back to creating a new one.
    if (itemSummary == null) {
      throw new VetoException(TEXTS.get("ThisDataHasBeenDeletedMeanwhile"));
    }
    fromFormDataToEntityBean(formData, itemSummary);
    JPA.persist(itemSummary);
  }

  protected void fromFormDataToEntityBean(ItemSummaryAdminFormData formData, BsiItemSummary itemSummary) throws ProcessingException {
    // A global key is created only once, so a store keeps the key that create assigned.
    if (itemSummary.getGlobalKey() == null) {
      itemSummary.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
    }
    itemSummary.setItemKeyDescriptor(formData.getEntity().getValue());
    // The descriptor and the search form data are both kept as byte arrays;
    // fromEntityBeanToFormData turns them back into objects.
    itemSummary.setDescriptor(ItemSummaryUtility.toByteArray(formData.getDesc()));
    itemSummary.setDisplayName(formData.getName().getValue());
    itemSummary.setPartitionUid(formData.getPartition().getValue());
    itemSummary.setSortcode(formData.getSortcode().getValue());
    itemSummary.setSearchFormData(CoreUtility.convertToByte(formData.getSearchFormData()));
    itemSummary.setActive(formData.getActive().getValue());
  }

  protected void fromEntityBeanToFormData(BsiItemSummary itemSummary, ItemSummaryAdminFormData formData) throws ProcessingException {
    ItemSummaryDescriptor desc = null;
    // Any exception, including runtime ones, is caught so that load still succeeds and the form
    // opens with a placeholder instead of failing.
    try {
      desc = ItemSummaryUtility.toDescriptor(itemSummary.getKey(), itemSummary.getDescriptor());
    }
    catch (Exception e) {
      desc = handleException(itemSummary.getKey(), e);
    }
    formData.setItemSummaryKey(itemSummary.getKey());
    formData.setDesc(desc);
    formData.getEntity().setValue(itemSummary.getItemKeyDescriptor());
    formData.getName().setValue(itemSummary.getDisplayName());
    formData.getPartition().setValue(itemSummary.getPartitionUid());
    formData.getSortcode().setValue(itemSummary.getSortcode());
    // The stored bytes are converted back and cast to AbstractFormData, the same type that
    // fromFormDataToEntityBean wrote.
    formData.setSearchFormData((AbstractFormData) CoreUtility.convertToObject(itemSummary.getSearchFormData(), AbstractFormData.class));
    formData.getActive().setValue(itemSummary.isActive());
  }

  @Override
  public ItemSummaryDescriptor handleException(IDomainKey domainKey, Exception e) {
    // Logs the failure with the key, then builds a descriptor marked invalid for the same domain
    // key descriptor. A VetoException shows its own message, so a veto with message X gives the
    // content "<p>X</p>". Any other exception shows the generic translated ItemSummaryLoadFailed
    // text.
    LOG.error(new StringBuilder("Failed to load entity summary for ").append(domainKey).toString(), e);
    ItemSummaryDescriptor descriptor = new ItemSummaryDescriptor();
    descriptor.setValid(false);
    descriptor.setDomainKeyDescriptor(domainKey.getDescriptor());
    ItemSummaryHtmlFieldDescriptor htmlFieldDescriptor = new ItemSummaryHtmlFieldDescriptor();
    if (e instanceof VetoException) {
      htmlFieldDescriptor.setContent(new StringBuilder("<p>").append(e.getMessage()).append("</p>").toString());
    }
    else {
      htmlFieldDescriptor.setContent(new StringBuilder("<p>").append(TEXTS.get("ItemSummaryLoadFailed")).append("</p>").toString());
    }
    // The HTML field is wrapped in a group with its label hidden, and that group is the only
    // top-level entry added to the list.
    ItemSummaryGroupFieldDescriptor groupFieldDescriptor = new ItemSummaryGroupFieldDescriptor();
    groupFieldDescriptor.setLabelVisible(false);
    groupFieldDescriptor.getChildFields().add(htmlFieldDescriptor);
    descriptor.getList().add(groupFieldDescriptor);
    return descriptor;
  }

  @Override
  public ItemSummaryDescriptor rebuildRuntimeData(ItemSummaryDescriptor descriptor) throws ProcessingException {
    // The partitioned CoreDataModel and the root entity path for the descriptor's domain key are
    // resolved once and passed to every handler. columnIndexMap and globalColDesc are shared
    // across all handler calls in getFullList order, so columns that earlier fields collect are
    // visible to later ones.
    IDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
    EntityPath rootPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, descriptor.getDomainKeyDescriptor());
    Map<String, Integer> columnIndexMap = new HashMap<>();
    CustomColumnDescriptor globalColDesc = new CustomColumnDescriptor();
    for (IItemSummaryFieldDescriptor fieldDescriptor : descriptor.getFullList()) {
      getHandler(fieldDescriptor).rebuildRuntimeData(descriptor, dataModel, rootPath, columnIndexMap, globalColDesc, fieldDescriptor);
    }
    // Runs after every handler has added its columns to globalColDesc.
    buildGlobalColumnDescriptor(dataModel, descriptor, globalColDesc);
    return descriptor;
  }

  protected void buildGlobalColumnDescriptor(IDataModel dataModel, ItemSummaryDescriptor descriptor, CustomColumnDescriptor colDesc) throws ProcessingException {
    // With no collected columns, the descriptor's custom column is left untouched. With columns,
    // multipleValues is true only for two or more: one column gives false, three give true. The
    // column set is then validated and migrated against the root path before it is attached.
    if (colDesc.getColumns().size() > 0) {
      EntityPath rootPath = CoreDataModelUtility.getRootEntityPathFor(dataModel, descriptor.getDomainKeyDescriptor());
      colDesc.setMultipleValues(colDesc.getColumns().size() > 1);
      CustomColumnUtility.validateAndMigrate(dataModel, colDesc, rootPath);
      descriptor.setCustomColumn(colDesc);
    }
  }

  @Override
  public <T extends IItemSummaryFieldDescriptor> IItemSummaryServerHandler<T> getHandler(T fieldDescriptor) {
    // The handler is found by the exact runtime class of the descriptor. A null descriptor or an
    // unregistered class throws IllegalArgumentException; a subclass of a registered descriptor
    // class is not found unless it is registered itself.
    if (fieldDescriptor == null) {
      throw new IllegalArgumentException("Field descriptor is null");
    }
    IItemSummaryServerHandler<T> handler = ServerDomainRegistry.getItemSummaryServerHandlerFor((Class<T>) fieldDescriptor.getClass());
    if (handler == null) {
      throw new IllegalArgumentException(new StringBuilder("No client handler found for ").append(fieldDescriptor.getClass()).toString());
    }
    return handler;
  }

  @Override
  public int remove(ItemSummaryKey... keys) throws ProcessingException {
    // A null or empty key list returns 0 without touching the database.
    if (keys == null || keys.length == 0) {
      return 0;
    }
    CoreBinds binds = new CoreBinds();
    // A single bulk SQL92 delete uses the entity's simple class name and a key IN list bound
    // through CoreBinds; the count is the number of rows executeUpdate reports.
    HQuery<?> query = binds.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(BsiItemSummary.class.getSimpleName())
                .where(QL.in("key", binds.setList(keys)))));
    int count = query.executeUpdate();
    return count;
  }

}
