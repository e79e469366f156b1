/*
 * Data of the item summary admin form. The summary key, the full ItemSummaryDescriptor, a nested
 * search form data and a lock token travel as plain properties. The active flag, entity kind,
 * name, partition and sort code are value fields, each found through getFieldByClass by its nested
 * class. LockedByBox is a group field whose info label sits inside it, so that label is reached
 * through the box and not through the form. All values start null until set.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ItemSummaryAdminFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private ItemSummaryKey m_itemSummaryKey;
  private ItemSummaryDescriptor m_desc;
  /**
   * Typed as the base form data, so it can hold the data of any search form.
   */
  private AbstractFormData m_searchFormData;
  /**
   * Lock token, of the type IItemSummaryService.acquireLock returns, kept with the form data.
   */
  private SemaphoreToken m_semaphore;

  public ItemSummaryKey getItemSummaryKey() {
    return m_itemSummaryKey;
  }

  public void setItemSummaryKey(ItemSummaryKey itemSummaryKey) {
    m_itemSummaryKey = itemSummaryKey;
  }

  public ItemSummaryDescriptor getDesc() {
    return m_desc;
  }

  public void setDesc(ItemSummaryDescriptor desc) {
    m_desc = desc;
  }

  public AbstractFormData getSearchFormData() {
    return m_searchFormData;
  }

  public void setSearchFormData(AbstractFormData searchFormData) {
    m_searchFormData = searchFormData;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Entity getEntity() {
    return getFieldByClass(Entity.class);
  }

  /**
   * Holds the key descriptor of a kind of domain entity, not the key of a single entity.
   */
  public static class Entity extends AbstractValueFieldData<IDomainKeyDescriptor> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Partition getPartition() {
    return getFieldByClass(Partition.class);
  }

  public static class Partition extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Sortcode getSortcode() {
    return getFieldByClass(Sortcode.class);
  }

  public static class Sortcode extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * A group field that holds no value itself and only contains InfoLabel.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Looked up on the box, because InfoLabel is nested inside LockedByBox and not directly in the
     * form.
     */
    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public static class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}
