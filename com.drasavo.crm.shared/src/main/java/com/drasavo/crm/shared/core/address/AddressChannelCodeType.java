/*
 * Defines the address channel code type. Its codes are built as AddressChannelCode objects, and
 * each known channel has a holder class with a fixed UID created against this type. Static helpers
 * group those UIDs into postal, electronic and phone-number channels and test a UID for the postal
 * one.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Channels of an address: the postal address and the electronic ones (email, phone numbers, web).
 */
public class AddressChannelCodeType extends AbstractCoreCodeType<AddressChannelCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 113637L;

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new AddressChannelCode(row);
  }

  /**
   * Overrides only to narrow the return type to AddressChannelCode.
   */
  @Override
  public AddressChannelCode getCode(Object id) {
    return super.getCode(id);
  }

  /**
   * @return true for the channel of postal addresses
   */
  public static boolean isPhysical(Uid channelUid) {
    // Only the AddressCode UID counts as physical; a null channel gives false.
    return AddressCode.UID.equals(channelUid);
  }

  /**
   * Each helper builds a new array on every call, so a caller can change the returned array
   * without affecting other callers.
   */
  public static Uid[] getPhysicalAddressUids() {
    return new Uid[]{AddressCode.UID};
  }

  public static Uid[] getElectronicAddressUids() {
    // Seven electronic channels. Twitter and Www are electronic but are not in the phone list.
    return new Uid[]{EmailCode.UID, FaxCode.UID, InternalPhoneCode.UID, MobileCode.UID, PhoneCode.UID, TwitterCode.UID, WwwCode.UID};
  }

  /**
   * @return the channels whose values are phone numbers
   */
  public static Uid[] getPhoneMessageChannelAddressUids() {
    // Four channels, all also in the electronic list but in a different order.
    // AddressChannelCode.hasPhoneAddressFormat checks a code's id against this list.
    return new Uid[]{PhoneCode.UID, MobileCode.UID, InternalPhoneCode.UID, FaxCode.UID};
  }

  /**
   * Each holder class has a private constructor and exists only to carry its channel's UID.
   */
  public static final class AddressCode {
    public static final Uid UID = Uid.create(113688L, AddressChannelCodeType.class);

    private AddressCode() {
    }
  }

  public static final class EmailCode {
    public static final Uid UID = Uid.create(113641L, AddressChannelCodeType.class);

    private EmailCode() {
    }
  }

  public static final class FaxCode {
    public static final Uid UID = Uid.create(113639L, AddressChannelCodeType.class);

    private FaxCode() {
    }
  }

  public static final class InternalPhoneCode {
    public static final Uid UID = Uid.create(114031L, AddressChannelCodeType.class);

    private InternalPhoneCode() {
    }
  }

  public static final class MobileCode {
    public static final Uid UID = Uid.create(113640L, AddressChannelCodeType.class);

    private MobileCode() {
    }
  }

  public static final class PhoneCode {
    public static final Uid UID = Uid.create(113638L, AddressChannelCodeType.class);

    private PhoneCode() {
    }
  }

  public static final class TwitterCode {
    public static final Uid UID = Uid.create(484985562L, AddressChannelCodeType.class);

    private TwitterCode() {
    }
  }

  public static final class WwwCode {
    public static final Uid UID = Uid.create(642014016L, AddressChannelCodeType.class);

    private WwwCode() {
    }
  }
}
