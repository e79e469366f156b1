/*
 * Constants for the BsiUcTemplate entity name and its property names, including joinUc, for use in
 * queries; each value equals its own name.
 */
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUcTemplate_ {

  String TABLE = "BsiUcTemplate";

  String documentDescriptor = "documentDescriptor";

  String documentTypeUid = "documentTypeUid";

  String itemKeyDescriptor = "itemKeyDescriptor";

  String key = "key";

  String placeholder = "placeholder";

  String preferredAddressUsageUid = "preferredAddressUsageUid";

  String senderRecipientRequired = "senderRecipientRequired";

  String versionId = "versionId";

  String joinUc = "joinUc";
}
