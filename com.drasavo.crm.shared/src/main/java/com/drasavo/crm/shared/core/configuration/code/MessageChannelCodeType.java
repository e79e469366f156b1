/*
 * Code type of message channels that creates a MessageChannelCode for each row and maps each
 * channel uid to the address channels its messages go to. hasAddress builds on that mapping, while
 * hasPhoneAddressFormat keeps a list of its own. Each nested class holds one channel's constant id
 * and its uid, which is interned together with this type's code type id.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Message Channel codes.
 */
public class MessageChannelCodeType extends AbstractSqlCodeType<MessageChannelCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71074L;

  @Override
  public String getConfiguredText() {
    return "Message Channel";
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new MessageChannelCode(row);
  }

  /**
   * @return the address channels a message of the channel is sent to (empty if it needs no address)
   */
  public static Set<Uid> getAddressChannelUids(Uid messageChannelUid) {
    // A new set is built on each call, and only one branch adds to it, so it ends up with zero to
    // three uids.
    Set<Uid> set = new HashSet<Uid>();
    // The constant is on the left of equals, so a null argument cannot throw; null matches no
    // branch and yields an empty set.
    if (EmailCode.UID.equals(messageChannelUid)) {
      set.add(AddressChannelCodeType.EmailCode.UID);
    }
    else if (FaxCode.UID.equals(messageChannelUid)) {
      set.add(AddressChannelCodeType.FaxCode.UID);
    }
    else if (PhoneCode.UID.equals(messageChannelUid)) {
      // Phone maps to three address channels: phone, mobile and internal phone. SMS, by contrast,
      // maps to mobile alone.
      set.add(AddressChannelCodeType.PhoneCode.UID);
      set.add(AddressChannelCodeType.MobileCode.UID);
      set.add(AddressChannelCodeType.InternalPhoneCode.UID);
    }
    else if (SMSCode.UID.equals(messageChannelUid)) {
      set.add(AddressChannelCodeType.MobileCode.UID);
    }
    else if (LetterCode.UID.equals(messageChannelUid) || PresentOrCardCode.UID.equals(messageChannelUid)) {
      set.add(AddressChannelCodeType.AddressCode.UID);
    }
    else if (TwitterCode.UID.equals(messageChannelUid)) {
      set.add(AddressChannelCodeType.TwitterCode.UID);
    }
    // Contact, memo, web, null and unknown uids all reach this line with an empty set. The wrapper
    // stops callers from changing the result.
    return Collections.unmodifiableSet(set);
  }

  /**
   * @return true if messages of the channel are sent to an address
   */
  public static boolean hasAddress(Uid messageChannelUid) {
    // Built on getAddressChannelUids, so a channel without a branch there, such as memo or web,
    // gives false.
    return !getAddressChannelUids(messageChannelUid).isEmpty();
  }

  /**
   * @return true if the channel addresses phone numbers
   */
  public static boolean hasPhoneAddressFormat(Uid messageChannelUid) {
    // Checked on its own rather than through the address sets: fax counts here, while email and
    // twitter do not.
    return PhoneCode.UID.equals(messageChannelUid) || SMSCode.UID.equals(messageChannelUid) || FaxCode.UID.equals(messageChannelUid);
  }

  /**
   * Contact.
   */
  public static final class ContactCode {
    public static final long ID = 35105442L;
    /**
     * The class is passed to Uid.create, so the interned uid carries the code type id derived from
     * this type.
     */
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private ContactCode() {
    }
  }

  /**
   * Email.
   */
  public static final class EmailCode {
    public static final long ID = 504766L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private EmailCode() {
    }
  }

  /**
   * Fax.
   */
  public static final class FaxCode {
    public static final long ID = 504768L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private FaxCode() {
    }
  }

  /**
   * Letter.
   */
  public static final class LetterCode {
    public static final long ID = 504771L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private LetterCode() {
    }
  }

  /**
   * Memo.
   */
  public static final class MemoCode {
    public static final long ID = 174448114L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private MemoCode() {
    }
  }

  /**
   * Phone.
   */
  public static final class PhoneCode {
    public static final long ID = 129452L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private PhoneCode() {
    }
  }

  /**
   * Present Or Card.
   */
  public static final class PresentOrCardCode {
    public static final long ID = 238398960L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private PresentOrCardCode() {
    }
  }

  /**
   * S M S.
   */
  public static final class SMSCode {
    public static final long ID = 46207451L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private SMSCode() {
    }
  }

  /**
   * Twitter.
   */
  public static final class TwitterCode {
    public static final long ID = 105314L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private TwitterCode() {
    }
  }

  /**
   * Web.
   */
  public static final class WebCode {
    public static final long ID = 2207318L;
    public static final Uid UID = Uid.create(ID, MessageChannelCodeType.class);

    private WebCode() {
    }
  }
}
