package com.drasavo.crm.shared.core.ticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressDomainSupport;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressItemsFacade;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.business.BusinessFormData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormData;
import com.drasavo.crm.shared.core.business.facade.IBusinessObjectFacade;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.facade.IPersonObjectFacade;

import org.junit.Test;

/**
 * Object facades made by DomainRegistry over form data read and write that form data's own fields
 * and tables, so a value set through one side is seen through the other.
 */
public class TicketSearchFormDataTest {

  /**
   * The search person that the own (business) ticket lists set through the facade is the one the "my role" search
   * reads.
   */
  @Test
  public void testFacadeSearchPersonIsTheSearchUserKeyProperty() {
    TicketSearchFormData formData = DomainRegistry.newFormData(TicketSearchFormData.class);
    // The facade writes through to the form data it wraps, which is why the assertion reads the
    // form data and not the facade.
    DomainRegistry.newObjectFacade(ITicketSearchObjectFacade.class, formData).setSearchPersonKey(PersonKey.create(7L));

    assertEquals(PersonKey.create(7L), formData.getSearchUserKeyProperty().getValue());
  }

  /**
   * The phase list reads the phases of the ticket management form through nested facades: its phase items are the
   * rows of its phase table.
   */
  @Test
  public void testFacadePhaseItemsAreThePhaseTableRows() {
    TicketManagementFormData formData = DomainRegistry.newFormData(TicketManagementFormData.class);
    // The row is added before the facade is made, and the facade items still show it.
    formData.getTicketPhaseTable().addRow().setPhase(Uid.create(3L, null));
    ITicketManagementTicketPhaseItemFacade[] items = DomainRegistry.newObjectFacade(ITicketManagementObjectFacade.class, formData).getTicketPhaseItems().getItems();

    assertEquals(1, items.length);
    assertEquals(Uid.create(3L, null), items[0].getPhaseUid());
  }

  /**
   * A person's address items (as quick capture and the company address adoption use them) are the rows of its addresses
   * box table: a created default postal address is the default one, an electronic address without a value or equal to
   * a live one (as stored, normalized) is not added again, an added default address is the only default of its channel.
   */
  @Test
  public void testFacadeAddressItemsAreTheAddressesBoxTable() throws Exception {
    // The address domain must be registered first: the address items facade and
    // getDomain(IAddressDomain.class) below depend on it.
    DomainRegistry.registerDomain(new AddressDomainSupport());
    PersonFormData formData = DomainRegistry.newFormData(PersonFormData.class);
    IAddressItemsFacade items = DomainRegistry.newObjectFacade(IPersonObjectFacade.class, formData).getAddressItems();
    // A new person has no default postal address, so null comes back before one is created.
    assertEquals(null, items.getDefaultPhysicalAddress());
    items.createDefaultPhysicalAddress().getAddressBean().setStreet("Ring 3");
    assertEquals("Ring 3", items.getDefaultPhysicalAddress().getAddressBean().getStreet());

    // A bean with no channel value adds no row.
    items.createElectronicAddressPreventDuplicates(new ElectronicAddressBean());
    ElectronicAddressBean phone = new ElectronicAddressBean();
    phone.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
    phone.setChannelValue("+41311234567");
    items.createElectronicAddressPreventDuplicates(phone);
    ElectronicAddressBean again = new ElectronicAddressBean();
    again.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
    again.setChannelValue("0041 31 123 45 67");
    // This is the same number as the phone above in another spelling, so it adds no row either.
    items.createElectronicAddressPreventDuplicates(again);
    // Two rows: the postal address and the single phone. The empty bean and the second spelling of
    // the number added nothing.
    assertEquals(2, formData.getAddressesBox().getAddressTable().getRowCount());
    assertEquals(1, items.getElectronicAddressItems().length);
    assertTrue(items.getElectronicAddressItems()[0].isPhoneAddress());

    PhysicalAddressBean street = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressBean();
    street.setStreet("Gasse 7");
    street.setDefaultAddress(true);
    // Adding a default address takes the default flag from the one created first, so only one
    // default stays in this channel.
    items.createPhysicalAddressPreventDuplicates(street);
    assertEquals(2, items.getPhysicalAddressItems().length);
    assertEquals("Gasse 7", items.getDefaultPhysicalAddress().getAddressBean().getStreet());
    assertFalse(items.getPhysicalAddressItems()[0].getAddressBean().isDefaultAddress());
  }

  /**
   * The business role store sets the role's previous business through the facade: OldX is the old value of the field X.
   */
  @Test
  public void testFacadeOldPropertyIsTheFieldsOldValue() {
    BusinessRoleFormData formData = DomainRegistry.newFormData(BusinessRoleFormData.class);
    // setOldBusinessKey fills only the field's old value; the current value stays null.
    DomainRegistry.newObjectFacade(IBusinessRoleObjectFacade.class, formData).setOldBusinessKey(BusinessKey.create(4L));

    assertEquals(BusinessKey.create(4L), formData.getBusiness().getOldValue());
    assertEquals(null, formData.getBusiness().getValue());
  }

  /**
   * The phase definitions (as the ticket management loads and stores them) hold the follow-up phases in the field
   * FollowupPhase that the facade names FollowupPhaseUids: XUids is the field X.
   */
  @Test
  public void testFacadeUidsPropertyIsTheField() {
    PhaseDefinitionFormData formData = DomainRegistry.newFormData(PhaseDefinitionFormData.class);
    IPhaseDefinitionObjectFacade facade = DomainRegistry.newObjectFacade(IPhaseDefinitionObjectFacade.class, formData);
    // The facade's FollowupPhaseUids maps to the form field FollowupPhase; reading back through
    // either side gives the same array.
    facade.setFollowupPhaseUids(new Uid[]{Uid.create(5L, null)});

    assertArrayEquals(new Uid[]{Uid.create(5L, null)}, formData.getFollowupPhase().getValue());
    assertArrayEquals(new Uid[]{Uid.create(5L, null)}, facade.getFollowupPhaseUids());
  }

  /**
   * A business created through the facade (as an action executes) reads back its key: a property of the facade's
   * type is returned as it is, though the key has a value of its own.
   */
  @Test
  public void testFacadeGetterOfItsTypeIsNotUnwrapped() {
    BusinessFormData formData = DomainRegistry.newFormData(BusinessFormData.class);
    formData.setBusinessKey(BusinessKey.create(8L));

    // The key comes back as a BusinessKey, not as the raw value it wraps, because the getter's
    // type is the key type.
    assertEquals(BusinessKey.create(8L), DomainRegistry.newObjectFacade(IBusinessObjectFacade.class, formData).getBusinessKey());
  }
}
