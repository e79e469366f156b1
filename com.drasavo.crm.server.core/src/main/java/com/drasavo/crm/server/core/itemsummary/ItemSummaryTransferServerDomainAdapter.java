/*
 * Carries item summary configurations between systems through the configuration transfer
 * framework. prepareExport lists each exportable item summary as a child node, and
 * exportConfiguration passes each keyed node on to the inherited export. loadData supplies an
 * item's admin form data and display text. getGlobalKey and resolveDomainKey map a local key to a
 * system-independent global key and back, creating and storing a global key when a row has none.
 * On import, createNewDomainKey persists an empty entity to obtain a key, and createData and
 * storeData both reload the data model before storing the form data.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.configuration.datamodel.IPartitionedDataModelServerService;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.IConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.ConfigurationConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryAdminProcessService;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryService;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormData;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormParam;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryTransferNodeData;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class ItemSummaryTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<ItemSummaryKey, AbstractFormData> implements IConfigurationTransferServerDomainAdapter<ItemSummaryKey> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // The item summary node sits below the configuration node, so exported summaries appear under
    // the configuration branch of the tree.
    ConfigurationConfigurationTransferNodeData configNode = rootNode.getOrCreateNode(ConfigurationConfigurationTransferNodeData.class);
    ItemSummaryTransferNodeData node = configNode.getOrCreateNode(ItemSummaryTransferNodeData.class);

    // Each export row is read by position: index 0 is the key, 1 the key descriptor (which may be
    // null) and 2 the code name. A row with a different layout fails at these casts.
    for (Object[] e : SERVICES.getService(IItemSummaryService.class).getItemSummaryExportList()) {
      ItemSummaryKey key = (ItemSummaryKey) e[0];
      IDomainKeyDescriptor keyDesc = (IDomainKeyDescriptor) e[1];
      String codeName = (String) e[2];

      ConfigurationTransferNodeData child = new ConfigurationTransferNodeData();
      child.setKey(key);
      // Each child gets the fixed item summary key descriptor; the row's own descriptor only feeds
      // the display text.
      child.setDomainKeyDescriptor(ItemSummaryKeyDescriptor.INSTANCE);
      // The text joins the descriptor name and the code name with " - ", for example "Company" and
      // "Overview" give "Company - Overview"; when there is no descriptor, null is passed in place
      // of the name.
      child.setDisplayText(StringUtility.join(" - ", keyDesc != null ? keyDesc.getName() : null, codeName));
      node.getChildNodes().add(child);
    }
  }

  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    // Nodes without a key, such as the grouping node that prepareExport creates without setting
    // one, have nothing to export.
    if (domainNode.getKey() == null) {
      return;
    }

    // The transfer item is looked up by the node's key, and the inherited export then fills it.
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(domainNode.getKey());
    export(session, item);
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, ItemSummaryKey key) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Reads the global key stored on the item summary row with this key; the result is null when
    // the row has none.
    String globalKey = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select("globalKey")
            .from("BsiItemSummary")
            .where(QL.eq("key", binds.setItemSummaryKey(key))))).uniqueResult();

    // A missing global key is created and written to the entity at once, so later calls for the
    // same key return the stored value. The session argument is null because assignGlobalKey does
    // not use it.
    if (globalKey == null) {
      globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
      assignGlobalKey(null, key, globalKey);
    }
    return globalKey;
  }

  @Override
  public ItemSummaryKey resolveDomainKey(String globalKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    // Reverse of getGlobalKey: finds the local key whose row stores this global key, or null if no
    // row does.
    return binds.applyQueryParameters(JPA.createSQL92Query(ItemSummaryKey.class,
        QL.select("key")
            .from("BsiItemSummary")
            .where(QL.eq("globalKey", binds.setString(globalKey))))).uniqueResult();

  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, ItemSummaryKey key) throws ProcessingException {
    // The form parameter is created for the current partition, so the admin service loads the
    // summary in that partition.
    ItemSummaryAdminFormParam param = DomainRegistry.newFormParam(ItemSummaryAdminFormParam.class, PartitionUid.get());
    param.setItemSummaryKey(key);
    ItemSummaryAdminFormData formData = SERVICES.getService(IItemSummaryAdminProcessService.class).load(param);

    IDomainKeyDescriptor keyDesc = formData.getDesc().getDomainKeyDescriptor();
    // Uses the same "descriptor - name" format as prepareExport, but takes the name from the
    // form's name field instead of the code name.
    item.setDisplayText(StringUtility.join(" - ", keyDesc != null ? keyDesc.getName() : null, formData.getName().getValue()));
    return formData;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The dirty data model is reloaded before storing, so the store runs against a current data
    // model; storeData repeats the same two steps.
    SERVICES.getService(IPartitionedDataModelServerService.class).reloadDirtyDataModel();
    SERVICES.getService(IItemSummaryAdminProcessService.class).store(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    SERVICES.getService(IPartitionedDataModelServerService.class).reloadDirtyDataModel();
    SERVICES.getService(IItemSummaryAdminProcessService.class).store(data);
  }

  @Override
  public ItemSummaryKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // The new key comes from an empty entity that is persisted here, before any form data is
    // stored.
    BsiItemSummary e = ServerDomainRegistry.newJPAEntity(BsiItemSummary.class);
    JPA.persist(e);
    return e.getKey();
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, ItemSummaryKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    // The key must refer to an existing entity; the global key is set on it and persisted again.
    BsiItemSummary bean = JPA.get(BsiItemSummary.class, targetSystemDomainKey);
    bean.setGlobalKey(globalKey);
    JPA.persist(bean);
  }

}
