/*
 * Builds alias-qualified query names for BsiDelivery. With alias "d", TABLE becomes "BsiDelivery
 * AS d" and each property, such as key, becomes "d.key". With no alias the names stay unqualified;
 * the no-argument constructor passes null.
 */
package com.drasavo.crm.server.core.business.delivery;

public class BsiDelivery_aliased {
    public final String ALIAS;
    public final String TABLE;

    public final String businessKey;
    public final String displayName;
    public final String evtActual;
    public final String evtPlanned;
    public final String key;
    public final String netPrice;
    public final String text;
    public final String versionId;
    public final String joinBusiness;

    public BsiDelivery_aliased() {
      this(null);
    }

    public BsiDelivery_aliased(String alias) {
      // A null alias gives an empty suffix and an empty prefix, so every name equals its constant
      // in BsiDelivery_.
      String aliasSuffix = alias != null ? " AS " + alias : "";
      String pf = alias != null ? alias + "." : "";
      ALIAS = alias;
      TABLE = BsiDelivery_.TABLE + aliasSuffix;
      businessKey = pf + BsiDelivery_.businessKey;
      displayName = pf + BsiDelivery_.displayName;
      evtActual = pf + BsiDelivery_.evtActual;
      evtPlanned = pf + BsiDelivery_.evtPlanned;
      key = pf + BsiDelivery_.key;
      netPrice = pf + BsiDelivery_.netPrice;
      text = pf + BsiDelivery_.text;
      versionId = pf + BsiDelivery_.versionId;
      joinBusiness = pf + BsiDelivery_.joinBusiness;
    }

    @Override
    public String toString() {
      return TABLE;
    }
}
