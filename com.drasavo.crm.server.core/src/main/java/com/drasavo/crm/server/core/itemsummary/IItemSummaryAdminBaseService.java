/*
 * Server service contract for administering item summaries: preparing and creating new ones,
 * loading and storing them through AbstractFormData, and removing any number of them by key. It
 * also resolves a typed handler for a field descriptor, rebuilds the runtime data of an
 * ItemSummaryDescriptor, and turns an exception raised for an item key into a descriptor.
 */
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryAdminFormParam;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IItemSummaryAdminBaseService extends IServerService {
  void prepareCreate(ItemSummaryAdminFormParam params, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(ItemSummaryAdminFormParam params, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  int remove(ItemSummaryKey... keys) throws ProcessingException;

  <T extends IItemSummaryFieldDescriptor> IItemSummaryServerHandler<T> getHandler(T fieldDescriptor);

  ItemSummaryDescriptor rebuildRuntimeData(ItemSummaryDescriptor descriptor) throws ProcessingException;

  /**
   * Returns a descriptor rather than throwing, given the failing item key and the exception.
   */
  ItemSummaryDescriptor handleException(IDomainKey itemKey, Exception e);

}
