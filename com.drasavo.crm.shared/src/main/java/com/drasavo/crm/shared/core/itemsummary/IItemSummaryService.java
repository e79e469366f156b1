/*
 * Service contract for item summaries. It loads a summary for the admin form and loads its field
 * data for one domain entity, or the descriptor together with that data. It also tells whether a
 * kind of entity has a visible summary, stores a summary, and supplies the admin table rows and an
 * export list. Finally, it takes a lock on a summary. Every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryDescriptorWithData.DataLoadAmount;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service loading and storing item summaries (implemented by ItemSummaryService).
 */
public interface IItemSummaryService extends IService {
  ItemSummaryDescriptor loadItemSummaryForAdmin(ItemSummaryKey key) throws ProcessingException;

  /**
   * The result is keyed by String; field descriptors identify themselves by uuid, and that uuid is
   * what keys their loaded data. DataLoadAmount tells how much data to load.
   */
  Map<String, ItemSummaryFieldData> loadItemSummaryData(ItemSummaryDescriptor descriptor, IDomainKey domainKey, DataLoadAmount dataAmount) throws ProcessingException;

  ItemSummaryDescriptorWithData loadItemSummaryDescriptorWithData(IDomainKey domainKey, DataLoadAmount dataAmount) throws ProcessingException;

  boolean hasVisibleItemSummary(IDomainKeyDescriptor keyDesc) throws ProcessingException;

  void storeItemSummary(ItemSummaryKey key, ItemSummaryDescriptor descriptor) throws ProcessingException;

  AbstractTablePageData getItemSummaryAdminTableData(ItemSummaryAdminTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  Object[][] getItemSummaryExportList() throws ProcessingException;

  /**
   * Returns a SemaphoreToken, the same type ItemSummaryAdminFormData carries in its semaphore
   * property.
   */
  SemaphoreToken acquireLock(ItemSummaryKey key) throws ProcessingException;
}
