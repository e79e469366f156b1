/*
 * Constant property names of the BsiDefaultAddressView entity. They are the same strings the
 * entity passes to getPropertyImpl and setPropertyImpl. BsiDefaultAddressView_aliased builds the
 * same names with an alias prefix.
 */
package com.drasavo.crm.server.core.address;

/**
 * Property names of the BsiDefaultAddressView entity.
 **/
public interface BsiDefaultAddressView_ {

  public static final String TABLE = "BsiDefaultAddressView";

  public static final String email = "email";
  public static final String fax = "fax";
  public static final String key = "key";
  public static final String key_key0 = "key.key0";
  public static final String key_typeId = "key.typeId";
  public static final String mobile = "mobile";
  public static final String phone = "phone";
  public static final String postalAddressKey = "postalAddressKey";
  public static final String skype = "skype";
  public static final String twitter = "twitter";
  public static final String website = "website";
  public static final String xing = "xing";
  public static final String joinPostalAddress = "joinPostalAddress";
}
