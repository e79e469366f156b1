package com.drasavo.crm.server.core.address;

/**
 * Alias-qualified property names of the BsiDefaultAddressView entity.
 **/
public class BsiDefaultAddressView_aliased {

  public final String ALIAS ;
  public final String TABLE ;
  /**
   * Alias of property email. (String, 250 chars)
   **/
  public final String email ;

  /**
   * Alias of property fax. (String, 250 chars)
   **/
  public final String fax ;

  /**
   * Alias of property key. (IDomainRootKey)
   **/
  public final String key ;

  public final String key_key0 ;

  public final String key_typeId ;

  /**
   * Alias of property mobile. (String, 250 chars)
   **/
  public final String mobile ;

  /**
   * Alias of property phone. (String, 250 chars)
   **/
  public final String phone ;

  /**
   * Alias of property postalAddressKey. (AddressKey)
   **/
  public final String postalAddressKey ;

  /**
   * Alias of property skype. (String, 250 chars)
   **/
  public final String skype ;

  /**
   * Alias of property twitter. (String, 250 chars)
   **/
  public final String twitter ;

  /**
   * Alias of property website. (String, 250 chars)
   **/
  public final String website ;

  /**
   * Alias of property xing. (String, 250 chars)
   **/
  public final String xing ;

  public final String joinPostalAddress ;

  public BsiDefaultAddressView_aliased() {
    this(null);
  }

  /**
   * With alias "v", names become "v.email" and "v.key.key0", and TABLE becomes
   * "BsiDefaultAddressView AS v"; with null they stay bare as in BsiDefaultAddressView_.
   */
  public BsiDefaultAddressView_aliased(String alias) {
    StringBuilder attributePrefix = new StringBuilder();
    StringBuilder aliasSuffix = new StringBuilder();

    if (alias != null) {
      attributePrefix.append(alias).append(".");
      aliasSuffix.append(" AS ").append(alias);
    }

    // ALIAS stays null when no alias is given; read TABLE for the FROM part rather than combining
    // ALIAS yourself.
    ALIAS = alias;
    TABLE = "BsiDefaultAddressView" + aliasSuffix.toString();

    email = attributePrefix.toString() + "email";

    fax = attributePrefix.toString() + "fax";

    key = attributePrefix.toString() + "key";
    // The key parts keep their dotted path after the prefix, so the alias applies only to the
    // entity, not to the key.
    key_key0 = attributePrefix.toString() + "key.key0";
    key_typeId = attributePrefix.toString() + "key.typeId";

    mobile = attributePrefix.toString() + "mobile";

    phone = attributePrefix.toString() + "phone";

    postalAddressKey = attributePrefix.toString() + "postalAddressKey";

    skype = attributePrefix.toString() + "skype";

    twitter = attributePrefix.toString() + "twitter";

    website = attributePrefix.toString() + "website";

    xing = attributePrefix.toString() + "xing";

    joinPostalAddress = attributePrefix.toString() + "joinPostalAddress";
  }

  /**
   * Returns TABLE so an instance can be placed directly in a query's FROM part.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
