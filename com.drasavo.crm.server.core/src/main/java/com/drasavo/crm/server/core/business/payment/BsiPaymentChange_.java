package com.drasavo.crm.server.core.business.payment;

/**
 * Attribute description
 *
 */
public interface BsiPaymentChange_ {

/**
 * table BsiPaymentChange
 */
 String TABLE="BsiPaymentChange";

/**
 * table attribute BsiPaymentChange.changeUid
 */
 String changeUid = "changeUid";

/**
 * table attribute BsiPaymentChange.changeUserKey
 */
 String changeUserKey = "changeUserKey";

/**
 * table attribute BsiPaymentChange.completeFormdata
 */
 String completeFormdata = "completeFormdata";

/**
 * table attribute BsiPaymentChange.evtChange
 */
 String evtChange = "evtChange";

/**
 * table attribute BsiPaymentChange.formdataSer
 */
 String formdataSer = "formdataSer";

/**
 * table attribute BsiPaymentChange.itemKey
 */
 String itemKey = "itemKey";

/**
 * table attribute BsiPaymentChange.key
 */
 String key = "key";

/**
 * table attribute BsiPaymentChange.versionId
 */
 String versionId = "versionId";

/**
 * table attribute BsiPaymentChange.joinChangePerson
 */
 String joinChangePerson = "joinChangePerson";

/**
 * table attribute BsiPaymentChange.joinChangeUser
 */
 String joinChangeUser = "joinChangeUser";

/**
 * table attribute BsiPaymentChange.joinItem
 */
 String joinItem = "joinItem";

}
