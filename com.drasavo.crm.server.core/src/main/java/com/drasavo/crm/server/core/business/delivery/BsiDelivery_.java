/*
 * Holds the entity name and the property names of BsiDelivery as string constants, so queries can
 * be built without literal names. BsiDelivery_aliased prefixes these names with an alias.
 */
package com.drasavo.crm.server.core.business.delivery;

public interface BsiDelivery_ {
    String TABLE = "BsiDelivery";
    String businessKey = "businessKey";
    String displayName = "displayName";
    String evtActual = "evtActual";
    String evtPlanned = "evtPlanned";
    String key = "key";
    String netPrice = "netPrice";
    String text = "text";
    String versionId = "versionId";
    String joinBusiness = "joinBusiness";
}
