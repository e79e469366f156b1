/*
 * Keeps the addresses of one owner as rows of table field data and serves them through the address
 * facade, so callers work with item wrappers instead of rows. Reads skip rows marked deleted, and
 * additions append a row in the inserted state that holds a new bean. The duplicate-preventing
 * adders first look for a live row with the same address. They add the new bean only when it
 * carries a value, and when the new bean is a default they first clear the default flag of live
 * rows of its channel. Beans come from the address domain found in DomainRegistry, which also
 * decides equality for most addresses.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The addresses of a legal entity; also their facade (see {@link IAddressItemsFacade}): rows marked deleted count as
 * gone, each item stands for its row.
 */
public abstract class AbstractAddressTableData extends AbstractTableFieldBeanData implements IAddressItemsFacade {
  private static final long serialVersionUID = 1L;

  /**
   * A new postal address of the default channel, the default address.
   */
  @Override
  public IPhysicalAddressItemFacade createDefaultPhysicalAddress() {
    PhysicalAddressBean bean = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressBean();
    // The flag is set after the bean is created. This path makes no duplicate check and leaves
    // other default rows untouched, unlike addUnlessPresent.
    bean.setDefaultAddress(true);
    // The cast holds because itemOf builds a physical facade whenever the bean is a
    // PhysicalAddressBean.
    return (IPhysicalAddressItemFacade) itemOf(addAddress(bean));
  }

  /**
   * A new electronic address of the channel with the value, the default address.
   */
  @Override
  public IElectronicAddressItemFacade createDefaultElectronicAddress(Uid channelUid, String channelValue) {
    ElectronicAddressBean bean = DomainRegistry.getDomain(IAddressDomain.class).createElectronicAddressBean(channelUid, channelValue);
    bean.setDefaultAddress(true);
    // itemOf gives the electronic facade to any bean that is not physical, so this cast holds.
    return (IElectronicAddressItemFacade) itemOf(addAddress(bean));
  }

  @Override
  public void createElectronicAddressPreventDuplicates(ElectronicAddressBean addressBean) throws ProcessingException {
    // compared (and added) in the form the address store normalizes it to, as the live rows were stored
    addressBean.setChannelValue(DomainRegistry.getDomain(IAddressDomain.class).normalizeChannelValue(addressBean.getChannelUid(), addressBean.getChannelValue(), null));
    // A value that is null or blank after normalizing makes hasValue false, so nothing is added.
    // The duplicate check still runs first.
    addUnlessPresent(addressBean, StringUtility.hasText(addressBean.getChannelValue()));
  }

  @Override
  public void createPhysicalAddressPreventDuplicates(PhysicalAddressBean addressBean) {
    // The bean counts as having a value when any one of city key, street, zip code or city is set.
    // For example, a bean with only a zip code is added, and one with none of the four is not.
    addUnlessPresent(addressBean, addressBean.getCityKey() != null || StringUtility.hasText(addressBean.getStreet()) || StringUtility.hasText(addressBean.getZipCode()) || StringUtility.hasText(addressBean.getCity()));
  }

  @Override
  public IPhysicalAddressItemFacade getDefaultPhysicalAddress() {
    // Returns the first live physical item flagged default, in row order. Returns null when no
    // item is flagged, and also when the table is empty.
    for (IPhysicalAddressItemFacade item : getPhysicalAddressItems()) {
      if (item.getAddressBean().isDefaultAddress()) {
        return item;
      }
    }
    return null;
  }

  @Override
  public IElectronicAddressItemFacade[] getElectronicAddressItems() {
    // The facades are newly built on each call. They read the bean through their row, so changes
    // to a row's bean show through them.
    return items(ElectronicAddressBean.class).toArray(new IElectronicAddressItemFacade[0]);
  }

  @Override
  public IPhysicalAddressItemFacade[] getPhysicalAddressItems() {
    return items(PhysicalAddressBean.class).toArray(new IPhysicalAddressItemFacade[0]);
  }

  /**
   * Skips deleted rows and rows whose bean is not of the given type. A row with a null bean is
   * skipped as well, because isInstance(null) is false.
   */
  private List<Object> items(Class<? extends AbstractAddressBean> beanType) {
    List<Object> items = new ArrayList<Object>();
    for (AbstractAddressTableRowData row : getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED && beanType.isInstance(row.getAddressBean())) {
        items.add(itemOf(row));
      }
    }
    return items;
  }

  private AbstractAddressTableRowData addAddress(AbstractAddressBean bean) {
    // New rows start as STATUS_INSERTED. addUnlessPresent later promotes only STATUS_NON_CHANGED
    // rows to updated, so an inserted row keeps its state when its default flag is cleared.
    AbstractAddressTableRowData row = addRow(AbstractTableRowData.STATUS_INSERTED);
    row.setAddressBean(bean);
    return row;
  }

  /**
   * Adds an address that has a value unless a live row holds the same; an added default address is the only default of
   * its channel.
   */
  private void addUnlessPresent(AbstractAddressBean bean, boolean hasValue) {
    // Any live row equal to the bean ends the call without change, even when the bean is empty or
    // is a default. Deleted rows do not count, so an address equal to a deleted one is added
    // again.
    for (AbstractAddressTableRowData row : getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED && isSameAddress(row.getAddressBean(), bean)) {
        return;
      }
    }
    if (hasValue) {
      // Runs only when a row is actually about to be added, so a bean that is rejected never
      // clears existing defaults.
      for (AbstractAddressTableRowData row : getRows()) {
        // Example: adding a default email while live rows hold a default email and a default phone
        // clears only the email row; the phone row keeps its flag. Both channels null also count
        // as equal.
        if (bean.isDefaultAddress() && row.getRowState() != AbstractTableRowData.STATUS_DELETED && row.getAddressBean().isDefaultAddress()
            && CompareUtility.equals(row.getAddressBean().getChannelUid(), bean.getChannelUid())) {
          row.getAddressBean().setDefaultAddress(false);
          // An unchanged row moves to updated so its cleared flag shows as a change. Inserted and
          // updated rows keep their state.
          if (row.getRowState() == AbstractTableRowData.STATUS_NON_CHANGED) {
            row.setRowState(AbstractTableRowData.STATUS_UPDATED);
          }
        }
      }
      addAddress(bean);
    }
  }

  /**
   * @return true for the same channel and main data, or for postal addresses of the same channel with the same street
   *         in the same city (the given one named by its city key only)
   */
  private static boolean isSameAddress(AbstractAddressBean a, AbstractAddressBean b) {
    // The street-and-city rule applies only when both beans are postal and the new bean (b) has a
    // city key. Otherwise, including for electronic addresses, the domain's main-data comparison
    // decides.
    if (a instanceof PhysicalAddressBean && b instanceof PhysicalAddressBean && ((PhysicalAddressBean) b).getCityKey() != null) {
      PhysicalAddressBean p = (PhysicalAddressBean) a;
      PhysicalAddressBean q = (PhysicalAddressBean) b;
      // Example: existing street " Main Street 5" and new "main street 5", with the same channel
      // and city key, match after trimming and ignoring case. Zip code and city text are not
      // compared on this path.
      return CompareUtility.equals(p.getChannelUid(), q.getChannelUid()) && CompareUtility.equals(p.getCityKey(), q.getCityKey())
          && StringUtility.equalsIgnoreCase(StringUtility.trim(p.getStreet()), StringUtility.trim(q.getStreet()));
    }
    return DomainRegistry.getDomain(IAddressDomain.class).isMainAddressDataEqual(a, b);
  }

  /**
   * Each facade reads the bean from its row at call time, so it reflects later setAddressBean
   * calls. Anything that is not a PhysicalAddressBean gets the electronic facade, whose
   * getAddressBean casts to ElectronicAddressBean.
   */
  private static Object itemOf(final AbstractAddressTableRowData row) {
    if (row.getAddressBean() instanceof PhysicalAddressBean) {
      return new IPhysicalAddressItemFacade() {
        @Override
        public PhysicalAddressBean getAddressBean() {
          return (PhysicalAddressBean) row.getAddressBean();
        }
      };
    }
    return new IElectronicAddressItemFacade() {
      @Override
      public ElectronicAddressBean getAddressBean() {
        return (ElectronicAddressBean) row.getAddressBean();
      }

      @Override
      public boolean isEmailAddress() {
        // Each check compares the row's current channel with one UID. A null channel gives false
        // for all four checks.
        return AddressChannelCodeType.EmailCode.UID.equals(row.getAddressBean().getChannelUid());
      }

      @Override
      public boolean isFaxAddress() {
        return AddressChannelCodeType.FaxCode.UID.equals(row.getAddressBean().getChannelUid());
      }

      @Override
      public boolean isMobileAddress() {
        return AddressChannelCodeType.MobileCode.UID.equals(row.getAddressBean().getChannelUid());
      }

      @Override
      public boolean isPhoneAddress() {
        return AddressChannelCodeType.PhoneCode.UID.equals(row.getAddressBean().getChannelUid());
      }
    };
  }

  public abstract static class AbstractAddressTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private AbstractAddressBean m_addressBean;

    public AbstractAddressBean getAddressBean() {
      return m_addressBean;
    }

    public void setAddressBean(AbstractAddressBean addressBean) {
      m_addressBean = addressBean;
    }
  }

  /**
   * These overrides narrow the return types by casting. The casts hold only when the concrete
   * table creates rows of a subclass of AbstractAddressTableRowData.
   */
  @Override
  public AbstractAddressTableRowData addRow() {
    return (AbstractAddressTableRowData) super.addRow();
  }

  @Override
  public AbstractAddressTableRowData addRow(int rowState) {
    return (AbstractAddressTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractAddressTableRowData[] getRows() {
    return (AbstractAddressTableRowData[]) super.getRows();
  }

  @Override
  public AbstractAddressTableRowData rowAt(int index) {
    return (AbstractAddressTableRowData) super.rowAt(index);
  }
}
